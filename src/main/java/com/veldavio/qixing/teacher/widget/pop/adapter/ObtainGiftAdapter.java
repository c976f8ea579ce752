/*
 * Shows gift records as one vlayout section; each row has the giver's avatar, name, time, gift
 * icon and a count of "x" plus giftNum. The list is held by reference and replaced as a whole by
 * setList, which redraws the section. A null list gives no rows.
 */
package com.veldavio.qixing.teacher.widget.pop.adapter;

import android.content.Context;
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
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

public class ObtainGiftAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private int mItemViewType;
    private List<GiftBean> mList;
    /**
     * Captured when a view holder is created and used for image loading while binding.
     */
    private Context mContext;

    public ObtainGiftAdapter(List<GiftBean> list, int itemViewType) {
        this.mList = list;
        this.mItemViewType = itemViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_obtian_gift, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only a null check; positions come from getItemCount, which is zero for a null list.
        if (mList != null) {
            GiftBean item = mList.get(position);
            GlideUtils.setImageView(mContext, item.avatar, holder.getView(R.id.riv_head));
            GlideUtils.setImageView(mContext, item.giftIcon, holder.getView(R.id.iv_gift));
            holder.setText(R.id.tv_name, item.nickname)
                    .setText(R.id.tv_time, item.createTime)
                    .setText(R.id.tv_num, "x" + item.giftNum);
        }
    }

    /**
     * Stores the caller's list without copying, so later changes to it appear after the next
     * notify.
     */
    public void setList(List<GiftBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the view type passed to the constructor.
        return mItemViewType;
    }


}
