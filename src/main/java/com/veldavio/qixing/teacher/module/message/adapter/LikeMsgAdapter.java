/*
 * Binds like notifications to list rows: avatar, nickname and time first, then the liked content
 * chosen by likeType. "IMAGE" and "VIDEO" show a thumbnail from the first address in imageUrl,
 * with the video icon shown only for "VIDEO". "COMMENT" hides the thumbnail and shows the liked
 * comment's text with emoji rendered. Glide loads use the Context stored when a view holder is
 * created.
 */
package com.veldavio.qixing.teacher.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeLikeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LikeMsgAdapter extends BaseQuickAdapter<UserNoticeLikeBean, BaseViewHolder> {

    private static final String TAG = "LikeMsgAdapter";
    /**
     * Also used as a switch case label, which Java allows because it is a compile-time constant.
     */
    private static final String VIDEO = "VIDEO";
    private Context mContext;

    public LikeMsgAdapter(int layoutResId, @Nullable List<UserNoticeLikeBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Stored for the Glide calls in convert, which runs only on holders created here.
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserNoticeLikeBean userNoticeLikeBean) {

        RoundedImageView riv_head = helper.getView(R.id.riv_head);

        RequestOptions circleOptionsHead = RequestOptions.bitmapTransform(new CircleCrop());

        if (userNoticeLikeBean != null) {

            if (!TextUtils.isEmpty(userNoticeLikeBean.avatar)) {
                Glide.with(mContext).load(userNoticeLikeBean.avatar).apply(circleOptionsHead).into(riv_head);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(circleOptionsHead).into(riv_head);
            }

            if (!TextUtils.isEmpty(userNoticeLikeBean.nickname)) {
                helper.setText(R.id.tv_msg_like_title, userNoticeLikeBean.nickname);
            } else {
                helper.setText(R.id.tv_msg_like_title, "");
            }

            if (!TextUtils.isEmpty(userNoticeLikeBean.createTime)) {
                helper.setText(R.id.tv_msg_like_date, userNoticeLikeBean.createTime);
            } else {
                helper.setText(R.id.tv_msg_like_date, "");
            }

        } else {
            Log.e(TAG, "LikeMsgAdapter userNoticeLikeBean is null");
            // The return is required because the switch below reads likeType from the bean and
            // would throw on a null bean.
            return;
        }

        ImageView iv_msg_attention_content = helper.getView(R.id.iv_msg_attention_content);

        // Switching on a null String throws NullPointerException, so null is mapped to "". That
        // matches no case and falls through to default.
        switch (userNoticeLikeBean.likeType == null ? "" : userNoticeLikeBean.likeType) {
            case "IMAGE":
                iv_msg_attention_content.setVisibility(View.VISIBLE);
                // Same first-address rule as the comments adapter: "a.jpg;b.jpg" shows "a.jpg",
                // and a null or empty value shows the launcher icon.
                if (userNoticeLikeBean.imageUrl != null && !TextUtils.isEmpty(userNoticeLikeBean.imageUrl)) {
                    String[] imageList = userNoticeLikeBean.imageUrl.split(";");
                    String image = "";
                    if (imageList.length > 0) {
                        image = imageList[0];
                    }
                    Glide.with(mContext).load(image).into(iv_msg_attention_content);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_launcher).into(iv_msg_attention_content);
                }
                // setGone(id, true) hides a view, so an image like shows only the thumbnail, with
                // both the comment text and the video icon hidden.
                helper.setGone(R.id.tv_commnet, true)
                        .setGone(R.id.iv_msg_like_content_type, true);
                break;
            case VIDEO:
                iv_msg_attention_content.setVisibility(View.VISIBLE);
                if (userNoticeLikeBean.imageUrl != null && !TextUtils.isEmpty(userNoticeLikeBean.imageUrl)) {
                    String[] imageList = userNoticeLikeBean.imageUrl.split(";");
                    String image = "";
                    if (imageList.length > 0) {
                        image = imageList[0];
                    }
                    Glide.with(mContext).load(image).into(iv_msg_attention_content);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_launcher).into(iv_msg_attention_content);
                }
                // Same as the image case, except the video icon is shown over the thumbnail.
                helper.setGone(R.id.tv_commnet, true)
                        .setGone(R.id.iv_msg_like_content_type, false);
                break;
            case "COMMENT":
                // The thumbnail is set to GONE here and back to VISIBLE in the image and video
                // cases, because a recycled row may arrive in either state.
                iv_msg_attention_content.setVisibility(View.GONE);
                helper.setGone(R.id.tv_commnet, false)
                        .setGone(R.id.iv_msg_like_content_type, true);
                FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_commnet), userNoticeLikeBean.commentTitle, false);
                break;
            // Any other likeType, including null, changes none of the three content views, so they
            // keep the state the recycled row last had.
            default:
                break;
        }

    }


}
