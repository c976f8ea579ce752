/*
 * Supplies a three-column grid section of a vlayout DelegateAdapter, with one cell per
 * FindHomeBean activity showing its picture, participant count and title. The host passes the list
 * and a view type at construction and replaces the list through setList. It also sets an
 * onMovableListener, which receives the tapped bean and its position.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

/**
 * VLayout使用，活动列表
 */
public class FindMovableAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Activity mActivity;
    private List<FindHomeBean.ActiveListBean> mList;
    private int mItemViewType;
    /**
     * Must be set before the first tap, because the click handler calls it unconditionally.
     */
    private onMovableListener mListener;

    public FindMovableAdapter(Activity activity, List<FindHomeBean.ActiveListBean> list, int itemViewType) {
        mActivity = activity;
        mList = list;
        mItemViewType = itemViewType;
    }

    public void setListener(onMovableListener listener) {
        mListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three equal columns with 12dp side margins and a 12dp gap between columns; rows are 4dp
        // apart.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setMarginLeft(SizeUtils.dp2px(12));
        layoutHelper.setMarginRight(SizeUtils.dp2px(12));
        layoutHelper.setHGap(SizeUtils.dp2px(12));
        layoutHelper.setVGap(SizeUtils.dp2px(4));
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_find_movable, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mList != null) {
            FindHomeBean.ActiveListBean bean = mList.get(position);
            RoundedImageView riv = holder.getView(R.id.riv_item_url);
            GlideUtils.setImageView(mActivity, bean.activityImage, riv);
            // The count is concatenated with a fixed text suffix, so a joinNum of 25 shows as 25
            // directly followed by that suffix.
            holder.setText(R.id.tv_num, (bean.joinNum + "人参与"))
                    .setText(R.id.tv_name, bean.activityTitle);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean and position passed on are the ones captured when this row was
                    // bound.
                    mListener.onMovableOnClick(bean, position);
                }
            });
        }
    }

    public void setList(List<FindHomeBean.ActiveListBean> list) {
        // Stores the caller's list itself and redraws the whole section; passing null empties it.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 根据位置前面给定不同的类型，可以使用不同的样式
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Same value for every cell, so they share one holder pool.
        return mItemViewType;
    }

    public interface onMovableListener {
        void onMovableOnClick(FindHomeBean.ActiveListBean listBean, int position);
    }
}
