package com.veldavio.qixing.teacher.module.login.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * @ClassName: CountDownTimerUtils
 * @Description: 倒计时工具类
 */
public class CountDownTimerUtils extends CountDownTimer {

    /**
     * The timer holds this view and rewrites its text, clickability and color on each callback.
     */
    private TextView mTextView;

    /**
     * @param textView          The mTextView which needs to be counted down
     * @param millisInFuture    The total time of desired countdown in milliseconds(倒计时时长)
     * @param countDownInterval The interval along the way to receive onTick(int millisUntilFinished) callbacks(间隔多少秒)
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Re-applied on every tick so the view cannot start a second countdown until onFinish
        // makes it clickable again.
        mTextView.setClickable(false); //设置不可点击
        // Integer division truncates, e.g. 59,990 ms left shows "59s后获取", so a 60000 ms timer
        // usually starts its label at 59.
        mTextView.setText(millisUntilFinished / 1000 + "s后获取"); //设置倒计时时间

        mTextView.setTextColor(Color.parseColor("#D9D9D9"));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString()); //获取按钮上的文字
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Restores the label, clickability and color that onTick changed.
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);//重新获得点击

        mTextView.setTextColor(Color.parseColor("#E84755"));
    }
}
