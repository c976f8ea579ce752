/*
 * Renders the single header row of a topic detail list inside a vlayout DelegateAdapter. The row
 * shows the topic image, the description, the topic name as a hash-wrapped tag, and two tabs.
 * setBean stores the data and asks for a rebind. Until setBean is called, binding leaves the
 * inflated layout untouched. Each tab toggles bold text and its indicator view in the bound
 * holder, then reports the chosen tab to the listener given through setListener: 0 for tv_new and
 * 1 for tv_ranking.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.teacher.util.FlexBosUtils;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicSquareDetailsTopAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created. onBindViewHolder casts it to Activity, which throws ClassCastException if the list
     * does not sit in an Activity context.
     */
    private Context mContext;
    private TopicSquareDetailBean mBean;
    /**
     * Reusable buffer for tag texts. It is cleared on every bind, so it only ever holds the
     * current tag.
     */
    private List<String> flexs = new ArrayList<>();
    private int mItemViewType;
    private OnItemClickListener mListener;
    /**
     * Starts true so the first bind highlights tv_new. A click on either tab sets it false; after
     * that, binds no longer reset the tab styling and the holder keeps the tab state it shows.
     */
    private boolean isNew = true;

    public TopicSquareDetailsTopAdapter(int itemViewType) {
        this.mItemViewType = itemViewType;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single LinearLayoutHelper is enough because getItemCount always returns 1.
        return new LinearLayoutHelper();
    }


    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_topic_square_details_top, parent, false);
        return new BaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        if (mBean != null) {
            GlideUtils.setImageView(mContext, mBean.topicImage, (ImageView) holder.getView(R.id.iv_url));
            holder.setText(R.id.tv_content, mBean.topicDesc);

            FlexboxLayout flexboxLayout = holder.getView(R.id.flex_box);

            // Clearing both the list and the flexbox keeps a rebind after setBean from adding a
            // second tag; for example, topicName "Art" yields exactly one "#Art#" view.
            flexs.clear();
            flexboxLayout.removeAllViews();
            flexs.add("#" + mBean.topicName + "#");
            FlexBosUtils.addView((Activity) mContext, flexs, flexboxLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            final TextView tvNew = holder.getView(R.id.tv_new);
            final TextView tvRanking = holder.getView(R.id.tv_ranking);

            // With isNew false this block is skipped, so a rebind does not reset which tab is
            // shown as active.
            if (isNew) {
                tvNew.getPaint().setFakeBoldText(true);
                tvRanking.getPaint().setFakeBoldText(false);

                holder.setVisible(R.id.v_new, true).setVisible(R.id.v_ranking, false);
            }

            holder.getView(R.id.tv_new).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The indicator's visibility acts as the guard, so tapping the tab that is
                    // already active does nothing and sends no callback.
                    if (holder.getView(R.id.v_new).getVisibility() != View.VISIBLE) {
                        isNew = false;
                        tvNew.getPaint().setFakeBoldText(true);
                        tvRanking.getPaint().setFakeBoldText(false);

                        holder.setVisible(R.id.v_new, true).setVisible(R.id.v_ranking, false);

                        if (mListener != null) {
                            // The adapter argument is null and the position is a tab index, not an
                            // adapter position, so listeners should read only the position.
                            mListener.onItemClick(null, holder.itemView, 0);
                        }
                    }
                }
            });

            holder.getView(R.id.tv_ranking).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getView(R.id.v_ranking).getVisibility() != View.VISIBLE) {
                        isNew = false;
                        tvNew.getPaint().setFakeBoldText(false);
                        tvRanking.getPaint().setFakeBoldText(true);

                        holder.setVisible(R.id.v_new, false).setVisible(R.id.v_ranking, true);

                        if (mListener != null) {
                            mListener.onItemClick(null, holder.itemView, 1);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row, even before setBean; while mBean is null that row binds
        // nothing.
        return 1;
    }

    //后台数据刷新数据
    public void setBean(TopicSquareDetailBean bean) {
        this.mBean = bean;
        // Reruns onBindViewHolder for the header row, which reloads the image, text and tag from
        // the new bean.
        notifyDataSetChanged();
    }
}
