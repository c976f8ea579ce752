/*
 * Binds gift records to a plain list; each row shows the giver's avatar, name and time, plus the
 * gift icon and a count such as "x3". It uses the same row layout as ObtainGiftAdapter.
 */
package com.veldavio.qixing.teacher.widget.pop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftAllAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    public GiftAllAdapter( @Nullable List<GiftBean> data) {
        super(R.layout.recycle_item_obtian_gift, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GiftBean item) {
        // The Context comes from the base adapter, so no field is needed.
        GlideUtils.setImageView(getContext(), item.avatar, holder.getView(R.id.riv_head));
        GlideUtils.setImageView(getContext(), item.giftIcon, holder.getView(R.id.iv_gift));
        holder.setText(R.id.tv_name,item.nickname)
                .setText(R.id.tv_time,item.createTime)
                .setText(R.id.tv_num,"x"+item.giftNum);

    }
}
