/*
 * Stand-in for Android-PickerView's date and time picker (com.bigkoo.pickerview, not served by any
 * registry): a wheel for each of year, month, day, hour, minute and second that the type shows.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The day wheel always offers 1 to 31, unlike Android-PickerView, which fits it to the chosen
     * month and year; here 31 February passes through the lenient Calendar as 3 March, or 2 March
     * in a leap year.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final OnTimeSelectListener listener;
    private final WheelView[] columns = new WheelView[6];

    public TimePickerView(Context context, Options options, boolean[] type, String[] labels, OnTimeSelectListener listener) {
        super(context, options);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (type != null && !type[i]) continue;
            final int start = RANGES[i][0];
            final int count = RANGES[i][1] - start + 1;
            final String label = labels == null ? "" : labels[i];
            columns[i] = addWheel();
            columns[i].setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return count;
                }

                @Override
                public String getItem(int index) {
                    return (start + index) + label;
                }

                @Override
                public int indexOf(String o) {
                    return 0;
                }
            });
            int value = now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            columns[i].setCurrentItem(value - start);
        }
    }

    @Override
    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(Calendar.getInstance().get(Calendar.YEAR), 0, 1);
        for (int i = 0; i < 6; i++) {
            if (columns[i] == null) continue;
            int value = RANGES[i][0] + columns[i].getCurrentItem();
            date.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
        }
        if (listener != null) listener.onTimeSelect(date.getTime(), getClickView());
    }
}
