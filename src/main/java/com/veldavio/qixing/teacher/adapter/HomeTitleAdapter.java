/*
 * Shows a single home-screen section header whose text and icon come from one title bean. On tap,
 * it opens TeachingActivity, but only when the adapter was built with the "my course" title type;
 * for any other type the tap does nothing.
 */
package com.veldavio.qixing.teacher.adapter;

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
import com.veldavio.qixing.teacher.module.enity.HomeTitleBean;
import com.veldavio.qixing.teacher.module.home.view.HomeFragment;
import com.veldavio.qixing.teacher.module.home.view.activity.TeachingActivity;

public class HomeTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private HomeTitleBean mBean;
    private int mItemViewType;

    public HomeTitleAdapter(HomeTitleBean bean, int itemViewType) {
        this.mBean = bean;
        this.mItemViewType = itemViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is kept here because the click handler later needs it to start the
        // activity.
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_home_title, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_value, mBean.value)
                .setImageResource(R.id.iv_icon, mBean.image);
        // Only the my-course title type navigates. It passes the bean's value and two empty
        // strings to TeachingActivity.start.
        holder.itemView.setOnClickListener(v -> {
            int itemViewType = mItemViewType;
            if (itemViewType == HomeFragment.ADAPTER_MY_COURSE_TITLE_TYPE) {
                TeachingActivity.start(mContext, mBean.value, "", "");
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        // A header section always has exactly one row, whatever the bean holds.
        return 1;
    }

}
