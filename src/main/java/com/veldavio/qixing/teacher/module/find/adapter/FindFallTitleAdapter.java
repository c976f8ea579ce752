/*
 * Supplies a single-row header section for a vlayout DelegateAdapter, showing an icon resource and
 * a text fixed at construction; its constant view type keeps its holder apart from other sections.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

/**
 * VLayout使用，瀑布流标题
 * 每种样式的布局或功能区可以使用不同的Adapter
 */
public class FindFallTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private int mDrawable;
    private String mText;
    private int mItemViewType;

    public FindFallTitleAdapter(int itemViewType, int drawable, String text) {

        mItemViewType = itemViewType;
        mDrawable = drawable;
        mText = text;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent on creation because the constructor receives no context; it is
        // used here only for inflation.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_find_fall_title, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Every bind sets the same values, since the icon and text never change after
        // construction.
        holder.setImageResource(R.id.iv_icon, mDrawable)
                .setText(R.id.tv_title, mText);
    }

    /**
     * 根据位置前面给定不同的类型，可以使用不同的样式
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, independent of any data.
        return 1;
    }
}
