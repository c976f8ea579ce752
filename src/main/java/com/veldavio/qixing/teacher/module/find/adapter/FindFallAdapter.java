/*
 * Supplies one two-column staggered section of a vlayout DelegateAdapter, with a card per
 * PostListBean showing a cover picture, a pick badge, a label, the author's avatar and name, and a
 * like count. The label joins the title with an activity or topic name. The host passes the list
 * and a view type at construction and may later swap or extend the list through setNewData or
 * addData. It registers an onFallOnClickListener that receives the tapped position for a card
 * click or a like-icon click. A partial rebind with a PostListBean payload refreshes only the like
 * count.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

/**
 * VLayout使用，瀑布流
 */
public class FindFallAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Used both as the Glide load context and to resolve the label color, so it must outlive the
     * bound rows.
     */
    private Activity mActivity;
    private List<PostListBean> mList;
    private onFallOnClickListener mClickListener;
    /**
     * Returned for every position, so all cards in this section share one holder pool.
     */
    private int mItemViewType;

    public FindFallAdapter(Activity activity, List<PostListBean> list, int itemViewType) {
        mActivity = activity;
        mList = list;
        this.mItemViewType = itemViewType;
    }

    public void setClickListener(onFallOnClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns. The 11dp horizontal gap and 12dp side margins set here are the same values
        // subtracted when onBindViewHolder computes each picture's width, so changing one without
        // the other misaligns the cards.
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
        layoutHelper.setHGap(SizeUtils.dp2px(11));
        layoutHelper.setVGap(SizeUtils.dp2px(12));
        layoutHelper.setMarginLeft(SizeUtils.dp2px(12));
        layoutHelper.setMarginRight(SizeUtils.dp2px(12));
        layoutHelper.setMarginBottom(SizeUtils.dp2px(12));
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movable_details, parent, false);
        return new BaseViewHolder(view);
    }

    public void setNewData(List<PostListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list last passed in, so that list must be non-null and mutable.
     */
    public void addData(List<PostListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mList != null) {
            PostListBean postListBean = mList.get(position);
            String url = "";
            // Only the first ;-separated entry is used as the cover, and url keeps its initial
            // value when imageUrl is null.
            if (mList.get(position).imageUrl != null) {
                String[] array = mList.get(position).imageUrl.split(";");
                if (array.length > 0) {
                    url = array[0];
                }
            }
            RoundedImageView riv = holder.getView(R.id.riv_url);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) riv.getLayoutParams();
            //图片宽度
            double imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) - SizeUtils.dp2px(12) - SizeUtils.dp2px(11)) / 2;
            // Without both dimensions the picture is shown as a column-wide square, cropped to
            // fill it.
            if (postListBean.imageH == 0 || postListBean.imageW == 0) {
                //不用拉伸填充
                layoutParams.width = layoutParams.height = (int) imageWidth;
                riv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                //该比值
                double proportion = imageWidth / postListBean.imageW;
                layoutParams.width = (int) imageWidth;
                layoutParams.height = (int) (postListBean.imageH * proportion);
                riv.setScaleType(ImageView.ScaleType.MATRIX);
            }
            riv.setLayoutParams(layoutParams);
            riv.setMaxWidth((int) imageWidth);
            GlideUtils.setImageView(mActivity, url, holder.getView(R.id.riv_url));
            holder.setVisible(R.id.iv_vip, postListBean.isPick);

            // Activity posts show the activity tag and prefix the label with the activity title;
            // other posts remove the tag from layout and use the topic name instead.
            if (postListBean.is_activity) {
                holder.setVisible(R.id.tv_activity, true);
                setLabel(holder, postListBean.title, postListBean.activityTitle);
            } else {
                holder.setGone(R.id.tv_activity, true);
                setLabel(holder, postListBean.title, postListBean.topicName);
            }
            GlideUtils.setImageView(mActivity, mList.get(position).avatar, holder.getView(R.id.riv_head));
            holder.setText(R.id.tv_name, mList.get(position).nickname) //昵称
                    .setText(R.id.tv_like, mList.get(position).likeNum);
            // Both listeners report the position this row was bound at, and they do nothing until
            // a listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(position);
                    }
                }
            });
            holder.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onLike(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload list is taken to carry a PostListBean whose likeNum replaces the
        // shown count. An empty list falls back to a full bind through the superclass.
        if (!payloads.isEmpty() && payloads.size() > 0) {
            holder.setText(R.id.tv_like, ((PostListBean) payloads.get(0)).likeNum);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * 标签
     *
     * @param holder
     * @param title
     * @param topicName
     */
    private void setLabel(@NonNull BaseViewHolder holder, String title, String topicName) {
        // With no topic, the label is the plain title. Otherwise the topic is clipped to 8
        // characters, so "abcdefghij" becomes "#abcdefgh...#", shown in the accent color and
        // followed by the title in the default color.
        if (topicName == null || topicName.isEmpty()) {
            holder.setText(R.id.tv_label, title);
        } else {
            String topic = topicName.length() > 8 ? topicName.substring(0, 8) + "..." : topicName;
            SpanUtils.with((TextView) holder.getView(R.id.tv_label))
                    .append("#" + topic + "#")
                    .setForegroundColor(mActivity.getResources().getColor(R.color.colorF4))
                    .append(title)
                    .create();
        }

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
        return mItemViewType;
    }

    public interface onFallOnClickListener {
        void onClick(int position);

        void onLike(int position);
    }

    public List<PostListBean> getList() {
        return mList;
    }
}
