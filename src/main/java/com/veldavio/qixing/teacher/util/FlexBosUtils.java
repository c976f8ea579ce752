/*
 * Fills a FlexboxLayout with one inflated text chip per string, in list order; every chip shares
 * one click listener.
 */
package com.veldavio.qixing.teacher.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.veldavio.qixing.teacher.R;

import java.util.List;

public class FlexBosUtils {

    public static void addView(Activity context, List<String> data, FlexboxLayout layout,View.OnClickListener clickListener) {
        for (String datum : data) {
            // Inflating with the parent but without attaching gives the view the flexbox's layout
            // params; addView then adds it once. Existing children stay, so repeated calls append.
            TextView textView = (TextView) context.getLayoutInflater().inflate(R.layout.flex_box_textview, layout, false);
            textView.setText(datum);
            layout.addView(textView);
            textView.setOnClickListener(clickListener);
        }
    }
}
