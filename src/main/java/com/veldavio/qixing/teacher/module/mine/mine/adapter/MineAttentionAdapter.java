/*
 * Binds one followed user per row of the "following" list: the avatar is circle-cropped, the
 * nickname and introduction are shown as text, and a mutual-follow icon, a VIP marker and a
 * private-letter view are set from the bean. The Context is captured when a holder is created and
 * then reused by Glide on each bind. The divider on the final row is hidden, so the list ends
 * without a trailing line.
 */
package com.veldavio.qixing.teacher.module.mine.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FollowListsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineAttentionAdapter extends BaseQuickAdapter<FollowListsBean.FollowListBean, BaseViewHolder> {
    /**
     * Set only in onCreateViewHolder, which RecyclerView always calls before any convert of that
     * holder, so it is non-null by the time Glide uses it.
     */
    private Context mContext;
    private static final String TAG = "MineAttentionAdapter";
    public MineAttentionAdapter(int layoutResId, @Nullable List<FollowListsBean.FollowListBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FollowListsBean.FollowListBean followListBean) {
        if (followListBean != null) {
            //赋值 图片 title 第四个图片
            RoundedImageView mIvHead = helper.getView(R.id.riv_head);
            // The same circle-crop options serve both branches, so the placeholder icon gets the
            // same round shape as a real avatar.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());//圆形
            if (!TextUtils.isEmpty(followListBean.getAvatar())) {
                Glide.with(mContext).load(followListBean.getAvatar()).apply(options).into(mIvHead);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(options).into(mIvHead);
            }

            // Empty nicknames are written as "" rather than skipped, so a recycled row never keeps
            // the previous user's text; the introduction below follows the same rule.
            if (!TextUtils.isEmpty(followListBean.getNickname())) {
                helper.setText(R.id.tv_msg_attention_title, followListBean.getNickname());
            } else {
                helper.setText(R.id.tv_msg_attention_title, "");
            }

            //个性签名 secondTitle
            if (!TextUtils.isEmpty(followListBean.getIntroduction())) {
                helper.setText(R.id.tv_user_autograph, followListBean.getIntroduction());
            } else {
                helper.setText(R.id.tv_user_autograph, "");
            }

            // 是否相互关注,true相互，false未相互
            if (followListBean.getMutualStatus()) {
                helper.setImageResource(R.id.iv_attention_status, R.mipmap.btn_mutual_attention);
            } else {
                helper.setImageResource(R.id.iv_attention_status, R.mipmap.btn_attentioned);
            }
            // Rows whose userType is "INSTITUTION" always hide the private-letter view; other
            // users show it only when privateNoticeStatus is true.
            if(TextUtils.equals("INSTITUTION", followListBean.userType)){
                helper.setGone(R.id.tv_private_letters, true);
            }else{
                helper.setGone(R.id.tv_private_letters, !followListBean.privateNoticeStatus);

            }




            // setVisible hides without collapsing, so the row keeps its width whether or not
            // isPick is 1.
            helper.setVisible(R.id.iv_vip, followListBean.isPick == 1);

        } else{
            Log.e(TAG, "followListBean data is null");
        }

        // Runs even when the bean is null; for example, with 5 items only position 4 hides v_line
        // and positions 0 to 3 show it.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_line, true);
        } else {
            helper.setGone(R.id.v_line, false);
        }
    }
}
