/*
 * Supplies a vertical list section of a vlayout DelegateAdapter, with one row per
 * MovableDetailsBean showing a picture, title and description. Tapping a row builds a
 * LiveParamBean from that bean's push address, title, description and group id, then opens
 * LiveRoomActivity with it. Unlike the sibling adapters, its view type is fixed rather than passed
 * in.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.module.live.view.LiveRoomActivity;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

/**
 * VLayout使用，活动直播
 */
public class FindMovableLiveAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Activity mActivity;
    private List<MovableDetailsBean> mList;

    /**
     * The list may be null; getItemCount then reports zero, so no row is bound.
     */
    public FindMovableLiveAdapter(Activity activity, List<MovableDetailsBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_find_movable_live, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MovableDetailsBean bean = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again at tap time from whichever list is current, using the
                // position captured at bind.
                MovableDetailsBean movableDetailsBean = mList.get(position);
                LiveParamBean paramBean = new LiveParamBean();
                // The activity's push address is passed on as the live stream URL.
                paramBean.liveStreamUrl = movableDetailsBean.pushAddressUrl;
                paramBean.title = movableDetailsBean.activityTitle;
                paramBean.desc = movableDetailsBean.activityDesc;
                paramBean.groupId = movableDetailsBean.groupImId;
                LiveRoomActivity.start(mActivity, paramBean);
            }
        });
        GlideUtils.setImageView(mActivity, bean.activityImage, (ImageView) holder.getView(R.id.riv_url));
        holder.setText(R.id.tv_title, bean.activityTitle)
                .setText(R.id.tv_name, bean.activityDesc);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<MovableDetailsBean> list) {
        // Replaces the list reference and redraws every row.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 根据位置前面给定不同的类型，可以使用不同的样式
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Constant for every row, so any other section that returns 6 would share recycled holders
        // with this one.
        return 6;
    }
}
