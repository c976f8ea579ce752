/*
 * A bottom-anchored dialog that holds a year-and-month wheel picker. The picker is built from the
 * pickerview library inside the dialog's own layout and shown at construction time. Whatever the
 * user confirms goes straight to the OnTimeSelectListener passed in.
 */
package com.veldavio.qixing.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.veldavio.qixing.teacher.R;

/**
 * 时间滑轮
 */
public class PopTimePickerDialog extends Dialog {

    public PopTimePickerDialog(Context context, OnTimeSelectListener timeSelectListener) {
        super(context, R.style.my_dialog);

        // The window is fetched before setContentView. This works because a Dialog creates its
        // window in its constructor.
        getWindow().setGravity(Gravity.BOTTOM);//设置弹窗显示在底部

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_time_layout, null);
        FrameLayout frameLayout = inflate.findViewById(R.id.pop_time_layout);
        // The picker draws into frameLayout, not into its own window. The empty labels drop the
        // unit suffixes, and the x offsets of 20 and -20 pull the year and month columns toward
        // each other. Outside taps do not close the picker.
        new TimePickerBuilder(context, timeSelectListener)
                .setTitleBgColor(context.getResources().getColor(android.R.color.transparent))
                .setCancelColor(context.getResources().getColor(R.color.tw__composer_black))
                .setSubmitColor(context.getResources().getColor(R.color.colorFD))
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setLabel("", "", "", "", "", "")
                .setTextXOffset(20, -20, 0, 0, 0, 0)
                .setDecorView(frameLayout)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build()
                .show();
        // The inflated view already holds the shown picker, so setting it as content makes both
        // appear together.
        setContentView(inflate);
    }
}
