/*
 * A NestedScrollView whose interception of touches can be switched off at runtime, so that child
 * views such as inner lists receive drags that would otherwise scroll this view.
 */
package com.veldavio.qixing.teacher.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可关闭自身滚动的 NestedScrollView：setNeedScroll(false) 后不再拦截触摸，交给内部列表滚动
 */
public class CustomScrollView extends NestedScrollView {

    private boolean needScroll = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When needScroll is false, super is never consulted and false is returned, so this view
        // never takes a gesture away from a child that is handling it.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
