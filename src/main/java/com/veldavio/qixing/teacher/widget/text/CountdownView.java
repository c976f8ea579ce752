/*
 * A text view that stores one countdown-draw listener. setListener replaces any earlier listener,
 * and passing null clears it.
 */
package com.veldavio.qixing.teacher.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示倒计时的文字控件，每次绘制剩余时间前通知监听
 */
public class CountdownView extends AppCompatTextView {

    /**
     * The listener last passed to setListener; null until one is set.
     */
    private CountdownTime.OnCountdownTimeListener listener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CountdownTime.OnCountdownTimeListener listener) {
        this.listener = listener;
    }
}
