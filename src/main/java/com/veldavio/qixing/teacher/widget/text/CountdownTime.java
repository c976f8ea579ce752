/*
 * Holds the two callback types used around the countdown, plus a static slot for the listener told
 * when a countdown reaches zero. Being static, that slot keeps one listener for the whole process,
 * and setting it replaces any earlier one.
 */
package com.veldavio.qixing.teacher.widget.text;

/**
 * 倒计时及其监听
 */
public class CountdownTime {

    /** Hears that a countdown reached zero. */
    public static OnTimeCountdownOverListener onTimeCountdownOverListener;

    public interface OnTimeCountdownOverListener {
        void onTimeCountdownOver();
    }

    public interface OnCountdownTimeListener {
        void onCountdownTimeDraw(CountdownTime countdownTime);
    }
}
