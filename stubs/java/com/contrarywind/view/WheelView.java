/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, not served by any registry): the
 * platform NumberPicker shows the adapter's items and keeps the chosen position.
 */
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> currentItem = newVal);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setCurrentItem(Math.min(currentItem, texts.length - 1));
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** A wheel always stands on one of its items: a position before the first selects the first. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, currentItem);
        if (this.currentItem <= getMaxValue()) setValue(this.currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) super.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Below API 29 the center color and text size are dropped, and the outside color always is,
     * while Android-PickerView's WheelView paints both itself.
     */
    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= 29) setTextColor(color);
    }

    public void setTextColorOut(int color) {
    }
}
