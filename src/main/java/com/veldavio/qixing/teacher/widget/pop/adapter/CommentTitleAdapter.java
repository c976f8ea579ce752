/*
 * Shows a single header row in a vlayout section: the total comment count followed by "条评论"
 * (comments), and a tv_more view whose tap is forwarded to an OnItemClickListener. The count is
 * kept as a string; setText replaces it and redraws the row.
 */
package com.veldavio.qixing.teacher.widget.pop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

public class CommentTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder>{

    private Context mContext;
    /**
     * Shown as-is before the suffix, e.g. "12" shows "12条评论".
     */
    private String mTotalNum;
    private int mItemViewType;
    private OnItemClickListener mListener;

    public CommentTitleAdapter(int itemViewType,String totalNum) {
        super();
        mItemViewType = itemViewType;
        mTotalNum = totalNum;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setListener(OnItemClickListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_comment_title, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvNum = holder.getView(R.id.tv_num);
        tvNum.setText(mTotalNum+"条评论");

        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    // Passes null for the adapter argument, so the listener must not rely on it;
                    // position is always 0 because the section has one row.
                    mListener.onItemClick(null,v,position);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }


    public void setText(String num ){
        this.mTotalNum = num;
        // Redraws the single row so the new count appears.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the count.
        return 1;
    }



}
