/*
 * Stand-in for Android-PickerView's linked option picker (com.bigkoo.pickerview, not served by any
 * registry): up to three wheels, the second and third following the choice in the one before.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        // A new first choice sets the second wheel back to its first item, and a new second choice
        // sets the third; Android-PickerView by default keeps the old positions, cut to the new
        // list's length.
        wheel1.setOnValueChangedListener((p, o, n) -> {
            wheel1.setCurrentItem(n);
            wheel2.setCurrentItem(0);
            refreshLinked();
        });
        wheel2.setOnValueChangedListener((p, o, n) -> {
            wheel2.setCurrentItem(n);
            wheel3.setCurrentItem(0);
            refreshLinked();
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setAdapter(adapter(options1));
        refreshLinked();
    }

    private void refreshLinked() {
        int i1 = wheel1.getCurrentItem();
        List<T> second = options2 != null && i1 < options2.size() ? options2.get(i1) : null;
        wheel2.setAdapter(adapter(second));
        wheel2.setVisibility(options2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        int i2 = wheel2.getCurrentItem();
        List<T> third = options3 != null && i1 < options3.size() && i2 < options3.get(i1).size()
                ? options3.get(i1).get(i2) : null;
        wheel3.setAdapter(adapter(third));
        wheel3.setVisibility(options3 == null ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private WheelAdapter<T> adapter(final List<T> items) {
        final List<T> list = items == null ? Collections.<T>emptyList() : items;
        return new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public T getItem(int index) {
                return list.get(index);
            }

            @Override
            public int indexOf(T o) {
                return list.indexOf(o);
            }
        };
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), getClickView());
        }
    }
}
