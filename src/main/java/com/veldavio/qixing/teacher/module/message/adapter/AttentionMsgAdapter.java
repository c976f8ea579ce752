/*
 * Binds each follow notification bean to one list row: a circle-cropped avatar, the follower's
 * nickname and time, fan and follow counts, and a follow-button image chosen from two follow
 * flags. onCreateViewHolder stores the parent's Context, and convert passes it to every Glide
 * load, so rows are bound only after a holder has been created. A null bean is logged and nothing
 * is bound.
 */
package com.veldavio.qixing.teacher.module.message.adapter;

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
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeAttentionBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AttentionMsgAdapter extends BaseQuickAdapter<UserNoticeAttentionBean, BaseViewHolder> {

    private static final String TAG = "AttentionMsgAdapter";
    /**
     * Taken from the parent view in onCreateViewHolder. It stays null until the first holder is
     * created, and every Glide call in convert depends on it.
     */
    private Context mContext;

    public AttentionMsgAdapter(int layoutResId, @Nullable List<UserNoticeAttentionBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserNoticeAttentionBean userNoticeAttentionBean) {

        RoundedImageView riv_head = helper.getView(R.id.riv_head);
        RequestOptions circleOptionsHead = RequestOptions.bitmapTransform(new CircleCrop());

        if (userNoticeAttentionBean != null) {

            // TextUtils.isEmpty is true for both null and "", so a missing avatar falls back to
            // the launcher icon, still circle-cropped.
            if (!TextUtils.isEmpty(userNoticeAttentionBean.avatar)) {
                Glide.with(mContext).load(userNoticeAttentionBean.avatar).apply(circleOptionsHead).into(riv_head);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(circleOptionsHead).into(riv_head);
            }

            if (!TextUtils.isEmpty(userNoticeAttentionBean.nickname)) {
                helper.setText(R.id.tv_msg_attention_title, userNoticeAttentionBean.nickname);
            } else {
                // Rows are recycled, so an empty field is written as "" explicitly. Without this
                // branch the previous row's nickname would stay visible.
                helper.setText(R.id.tv_msg_attention_title, "");
            }

            if (!TextUtils.isEmpty(userNoticeAttentionBean.createTime)) {
                helper.setText(R.id.tv_msg_attention_date, userNoticeAttentionBean.createTime);
            } else {
                helper.setText(R.id.tv_msg_attention_date, "");
            }

            //设置粉丝数量
            helper.setText(R.id.tv_fans, "粉丝 " + userNoticeAttentionBean.fanNum);
            //设置关注数量
            helper.setText(R.id.tv_attention, "关注 " + userNoticeAttentionBean.followNum);
            //关注按钮 互相关注、已关注、添加关注
            if (userNoticeAttentionBean.followMe && userNoticeAttentionBean.meFollow) {
                //互相关注
                helper.setImageResource(R.id.iv_msg_attention_content, R.mipmap.btn_mutual_attention);
            } else if (userNoticeAttentionBean.meFollow) {
                //已关注
                helper.setImageResource(R.id.iv_msg_attention_content, R.mipmap.btn_attentioned);
            } else {
                helper.setImageResource(R.id.iv_msg_attention_content, R.mipmap.btn_attention);
            }

        } else {
            // The views are not touched for a null bean, so the row keeps whatever the recycled
            // holder last showed.
            Log.e(TAG, "AttentionMsgAdapter userNoticeAttentionBean is null");
        }

    }
}
