/*
 * Binds each user into a card: avatar, name, a badge and a follow button styled from followStatus.
 * It also sets the card's right margin from its position, so only the last card gets extra space
 * on its right.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.FindFollowBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FindCharacterAdapter extends BaseQuickAdapter<FindFollowBean.FollowListBean, BaseViewHolder> {
    public FindCharacterAdapter(@Nullable List<FindFollowBean.FollowListBean> data) {
        super(R.layout.recycle_item_find_character, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FindFollowBean.FollowListBean bean) {
        GlideUtils.setImageView(getContext(), bean.avatar, (ImageView) helper.getView(R.id.riv_head));
        // The badge is hidden unless isPick is true and userType is not "USER". For example,
        // isPick true with "TEACHER" shows it. The button text, background and text color all
        // follow followStatus.
        helper.setText(R.id.tv_name, bean.nickname)
                .setGone(R.id.riv_vip, !bean.isPick || TextUtils.equals("USER", bean.userType))
                .setText(R.id.tv_on, bean.followStatus ? "✓已关注" : "+关注")
                .setBackgroundResource(R.id.tv_on, bean.followStatus ? R.drawable.attention_then_shape:R.drawable.movable_status_on_shape)
                .setTextColorRes(R.id.tv_on, bean.followStatus ? R.color.color66 : R.color.colorWhite);
        // The card's root must be a ConstraintLayout inside a RecyclerView, or these casts fail.
        ConstraintLayout constraintLayout = (ConstraintLayout) helper.itemView;
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
        // the last item gets extra space on its right edge
        if (helper.getLayoutPosition() == getData().size() - 1) {
            // With 5 users, only position 4 gets the 12 dp margin, converted to pixels by
            // SizeUtils.
            layoutParams2.rightMargin = SizeUtils.dp2px(12);
        } else {
            // Resetting to 0 is needed because holders are recycled: a card bound as last before
            // the list grew would otherwise keep its 12 dp.
            layoutParams2.rightMargin = 0;
        }
        // Setting the params again applies the changed margin to the card.
        constraintLayout.setLayoutParams(layoutParams2);
    }
}
