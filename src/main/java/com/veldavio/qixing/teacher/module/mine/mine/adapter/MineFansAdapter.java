/*
 * Binds one fan per row of the fans list, using the same Glide circle-crop avatar, text and icon
 * rules as the following list. Unlike that list, it shows the private-letter view whenever
 * privateNoticeStatus is true, with no user-type check, and it does not hide a divider on the last
 * row.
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
import com.veldavio.qixing.teacher.module.mine.mine.bean.FansListsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineFansAdapter extends BaseQuickAdapter<FansListsBean.FanListBean, BaseViewHolder> {
    private static final String TAG = "MineFansAdapter";
    /**
     * Captured in onCreateViewHolder so that convert can hand it to Glide.
     */
    private Context mContext;

    public MineFansAdapter(int layoutResId, @Nullable List<FansListsBean.FanListBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FansListsBean.FanListBean fanListBean) {
        if (fanListBean != null ) {
            //赋值 图片 title 第四个图片
            RoundedImageView mIvHead = helper.getView(R.id.riv_head);
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());//圆形
            if(!TextUtils.isEmpty(fanListBean.getAvatar())){
                Glide.with(mContext).load(fanListBean.getAvatar()).apply(options).into(mIvHead);
            }else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(options).into(mIvHead);
            }

            // Writing "" for missing text clears whatever a recycled holder showed before.
            if(!TextUtils.isEmpty(fanListBean.getNickname())){
                helper.setText(R.id.tv_msg_attention_title, fanListBean.getNickname());
            }else {
                helper.setText(R.id.tv_msg_attention_title, "");
            }

            //个性签名 secondTitle
            if(!TextUtils.isEmpty(fanListBean.getIntroduction())){
                helper.setText(R.id.tv_user_autograph, fanListBean.getIntroduction());
            }else {
                helper.setText(R.id.tv_user_autograph, "");
            }

            // 是否相互关注,true相互，false未相互
            if( fanListBean.getMutualStatus()){
                helper.setImageResource(R.id.iv_attention_status,R.mipmap.btn_mutual_attention);
            }else {
                // A fan who is not followed back gets btn_attention, the prompt icon, while the
                // following list uses btn_attentioned.
                helper.setImageResource(R.id.iv_attention_status,R.mipmap.btn_attention);
            }


            // Chained calls: iv_vip shows only when isPick is 1, and tv_private_letters is GONE
            // unless privateNoticeStatus is true.
            helper.setVisible(R.id.iv_vip,fanListBean.isPick == 1) .setGone(R.id.tv_private_letters, !fanListBean.privateNoticeStatus);

        } else{
            Log.e(TAG, "fanListBean data is null");
        }
    }
}
