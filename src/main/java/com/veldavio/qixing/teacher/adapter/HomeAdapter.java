/*
 * Shows each string of its list as one row of the platform's simple one-line layout.
 */
package com.veldavio.qixing.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页列表的占位适配器：每行一段文字，数据到来前由分区适配器替换
 */
public class HomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * A null list is handed to BaseQuickAdapter, which treats it as empty, so rows can be supplied
     * later.
     */
    public HomeAdapter(@Nullable List<String> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        holder.setText(android.R.id.text1, item);
    }
}
