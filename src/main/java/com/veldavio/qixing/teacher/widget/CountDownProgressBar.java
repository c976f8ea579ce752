/*
 * A text view that counts down whole seconds after a skip label, while a ring drawn in onDraw
 * shrinks over the same span. setDuration records the start and posts tick. Each tick recomputes
 * the time left from the uptime clock, redraws, and reschedules at the next second boundary until
 * the listener is called.
 */
package com.veldavio.qixing.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时跳过按钮：显示剩余秒数，外圈进度随时间走完，结束时回调
 */
public class CountDownProgressBar extends AppCompatTextView {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private long duration;
    private long startTime;
    private OnFinishListener listener;
    /**
     * Stays true until setDuration starts a count, so no ring is drawn before a count starts or
     * after it ends.
     */
    private boolean finished = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = duration - (SystemClock.uptimeMillis() - startTime);
            if (left <= 0) {
                finished = true;
                setText("跳过");
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            // Rounds up: 2500 ms left shows 3, while exactly 2000 shows 2.
            setText("跳过 " + (left + 999) / 1000);
            invalidate();
            // Waits until the shown number next changes: with a duration of 5000 and 3700 left,
            // 1300 ms have passed, so the next tick comes 700 ms later, when 3000 remain.
            postDelayed(this, Math.min(left, 1000 - (duration - left) % 1000));
        }
    };

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("跳过");
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(Color.parseColor("#F8593B"));
    }

    /**
     * Starts counting down duration ms from now; listener hears when it ends.
     */
    public void setDuration(int duration, OnFinishListener listener) {
        this.duration = duration;
        this.listener = listener;
        // Removing any pending tick first keeps a restart from running two tick chains.
        removeCallbacks(tick);
        startTime = SystemClock.uptimeMillis();
        finished = false;
        post(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!finished && duration > 0) {
            float inset = arcPaint.getStrokeWidth() / 2;
            arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            float done = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
            // The arc starts at twelve o'clock and its sweep shrinks as done grows; done is capped
            // at 1, so a late frame draws a zero sweep.
            canvas.drawArc(arcBounds, -90, 360 * (1 - done), false, arcPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain, so a detached view neither keeps counting nor calls the listener.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
