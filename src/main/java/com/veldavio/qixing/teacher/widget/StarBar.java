/*
 * A small-styled rating bar fixed at five stars with tenth-of-a-star steps; setStarMark and
 * getStarMark pass straight through to the rating.
 */
package com.veldavio.qixing.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 五星评分条
 */
public class StarBar extends AppCompatRatingBar {

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        // The small built-in rating bar style is applied even when attrs are given.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.1f);
    }

    public void setStarMark(float mark) {
        setRating(mark);
    }

    public float getStarMark() {
        return getRating();
    }

    /**
     * false makes the bar show its mark only, without taking touches.
     */
    public void setEnable(boolean enable) {
        setIsIndicator(!enable);
    }
}
