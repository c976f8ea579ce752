/*
 * A LinearLayout with no added behavior; the two constructors let it be built in code or inflated
 * from XML layouts.
 */
package com.veldavio.qixing.teacher.module.live.core.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 课堂视频画面的容器
 */
public class TICVideoRootView extends LinearLayout {

    public TICVideoRootView(Context context) {
        super(context);
    }

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
