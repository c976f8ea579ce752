/*
 * Supplies a vertical list section of a vlayout DelegateAdapter, with one row per FindHomeBean
 * topic showing a picture, a name wrapped in # marks and a description. The layout helper spaces
 * rows 12dp apart. Taps go to a BaseQuickAdapter OnItemClickListener with a null adapter argument,
 * so the receiver can rely only on the view and position. The host can replace, extend or read
 * back the list.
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
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

/**
 * VLayout使用，热门话题
 */
public class FindTopicAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Activity mActivity;
    private List<FindHomeBean.TopicListBean> mList;
    private int mItemViewType;

    /**
     * Must be set before the first tap, because the click handler calls it unconditionally.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public FindTopicAdapter(Activity activity, List<FindHomeBean.TopicListBean> list, int itemViewType) {
        mActivity = activity;
        mList = list;
        mItemViewType = itemViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        //设置各项间隙
        layoutHelper.setDividerHeight(SizeUtils.dp2px(12));
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_find_topic, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mList != null) {
            FindHomeBean.TopicListBean bean = mList.get(position);
            GlideUtils.setImageView(mActivity, bean.topicImage, (ImageView) holder.getView(R.id.riv_url));
            // A name "math" is shown as "#math#"; by Java string concatenation, a null name
            // appears as the text null between the marks.
            holder.setText(R.id.tv_name, "#" + bean.topicName + "#")
                    .setText(R.id.tv_content, bean.topicDesc);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter argument is null because this class is not a BaseQuickAdapter,
                    // and position is the one captured at bind.
                    mListener.onItemClick(null, holder.itemView, position);
                }
            });
        }
    }

    public void setList(List<FindHomeBean.TopicListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<FindHomeBean.TopicListBean> list) {
        // The current list must be non-null and mutable, because items are appended to it in
        // place.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the list this adapter holds, so changes made through it appear after the next notify
     * call.
     */
    public List<FindHomeBean.TopicListBean> getList() {
        return mList;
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
}
