/*
 * Single-row vlayout delegate adapter that shows a section title. The title text is chosen from
 * the view type passed to the constructor, and the context is captured when the row is created.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

public class FindAttentionTopAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private int mViewItemType;
    private Context mContext;
    private RecyclerView mRvCharacter;
    private int position;
    private int xOffset;

    public FindAttentionTopAdapter(int viewItemType) {
        mViewItemType = viewItemType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View inflateView = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_find_attention_top,
                parent, false);
        return new BaseViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // View type 1 shows the hot topics title. Any other value, for example 2, shows the system
        // recommendation title.
        if (mViewItemType == 1) {
            holder.setText(R.id.tv_title,"热门话题");
        } else {
            holder.setText(R.id.tv_title,"系统推荐");
        }
    }


    @Override
    public int getItemCount() {
        // Always one row, holding just the title.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the constructor's view type, which is the same value used to pick the title.
        return mViewItemType;
    }
}
