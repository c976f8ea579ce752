/*
 * Shows a horizontal strip of image URLs and marks the one chosen by index with a colored 1dp
 * border; the rest get none. The first item gets a 16dp left margin and the last a 16dp right
 * margin, insetting the strip from the screen edges.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 动态图片列表，选中项加边框
 */
public class MovingImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout position of the bordered item. It starts at 0, so the first image is marked until
     * setIndex is called.
     */
    private int index = 0;

    public MovingImgAdapter(@Nullable List<String> data) {
        super(R.layout.recycle_item_moving_img, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        // This cast holds only if the layout's root view is the RoundedImageView itself.
        RoundedImageView riv = (RoundedImageView) helper.itemView;
        GlideUtils.setImageView(getContext(), item, riv);

        if (helper.getLayoutPosition() == index) {
            riv.setBorderColor(Color.parseColor("#FD1648"));
            riv.setBorderWidth((float) SizeUtils.dp2px(1));
        } else {
            riv.setBorderColor(Color.parseColor("#ffffff"));
            riv.setBorderWidth(0.0F);
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) riv.getLayoutParams();
        // A single-item list takes this first branch, getting 16dp on the left and 4dp on the
        // right.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.leftMargin = SizeUtils.dp2px(16);
            layoutParams.rightMargin = SizeUtils.dp2px(4);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = SizeUtils.dp2px(16);
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = SizeUtils.dp2px(4);
        }
        riv.setLayoutParams(layoutParams);

    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinds every item, so the old selection loses its border and the new one gains it.
        notifyDataSetChanged();
    }
}
