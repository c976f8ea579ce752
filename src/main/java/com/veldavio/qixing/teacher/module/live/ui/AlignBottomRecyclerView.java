/*
 * Makes a RecyclerView fill from its bottom edge by turning on stack-from-end for linear layout
 * managers, and lets the caller jump to the newest item.
 */
package com.veldavio.qixing.teacher.module.live.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天列表：消息从底部排起，新消息到来时停在最后一条
 */
public class AlignBottomRecyclerView extends RecyclerView {

    public AlignBottomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AlignBottomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        // Other managers pass through unchanged, so they keep filling from the top.
        if (layout instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layout).setStackFromEnd(true);
        }
        super.setLayoutManager(layout);
    }

    /**
     * Keeps the message at lastIndex, the newest one, in view.
     */
    public void setCount(int lastIndex) {
        // A negative index, such as size() - 1 gives for an empty list, is ignored.
        if (lastIndex >= 0) {
            scrollToPosition(lastIndex);
        }
    }
}
