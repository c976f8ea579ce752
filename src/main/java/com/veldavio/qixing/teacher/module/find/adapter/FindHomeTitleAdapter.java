/*
 * Supplies a single-row section header for a vlayout DelegateAdapter, showing a title and a "more"
 * text. Tapping the more text picks a destination by comparing the title against two literal
 * strings. One match opens the activity list screen and the other opens the topic square screen;
 * any other title leaves the tap with no effect. The more icon is hidden for one further literal
 * title.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableActivity;

/**
 * VLayout使用，活动、话题标题
 */
public class FindHomeTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private String mTitle;
    private String mContent;
    private int mItemViewType;

    /**
     * The context is used both to inflate the row and as the launch context passed to the
     * destination screens' start methods.
     */
    public FindHomeTitleAdapter(Context context, String title, String content, int itemViewType) {
        mContext = context;
        mTitle = title;
        mContent = content;
        mItemViewType = itemViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_find_home_title_adapter, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_title, mTitle)
                .setText(R.id.tv_more, mContent);
        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到话题、活动广场
                switch (mTitle) {
                    case "热门活动":
                        MovableActivity.start(mContext);
                        break;
                    case "热门话题":
                        TopicSquareActivity.start(mContext);
                        break;
                }
            }
        });
        //活动标题的子标题没有更多选项
        if (TextUtils.equals("热门活动直播", mTitle)) {
            holder.setGone(R.id.iv_more, true);
        }
        //TODO 更多操作
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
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

    @Override
    public int getItemCount() {
        // One row per instance.
        return 1;
    }
}
