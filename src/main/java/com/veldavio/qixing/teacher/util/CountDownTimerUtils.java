/*
 * Turns a text view into a countdown label for a verification-code button. Call start(), inherited
 * from CountDownTimer, to begin. While ticking, the label cannot be clicked and shows the
 * remaining seconds in grey. On finish it becomes clickable again and shows its prompt in red.
 */
package com.veldavio.qixing.teacher.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false);
        // Integer division floors the seconds, so 59500 ms left shows "59s后获取".
        mTextView.setText((millisUntilFinished / 1000) + "s后获取");
        mTextView.setTextColor(Color.parseColor("#D9D9D9"));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString()); //获取按钮上的文字
        mTextView.setText(spannableString);

    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#E84755"));
    }

}
