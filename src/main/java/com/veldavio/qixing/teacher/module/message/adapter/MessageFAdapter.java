/*
 * Adapts a list of strings to rows of the layout passed to either constructor. convert writes
 * nothing into the row, so every row shows the layout as inflated, and the list only sets how many
 * rows appear.
 */
package com.veldavio.qixing.teacher.module.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageFAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MessageFAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MessageFAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {

    }

}
