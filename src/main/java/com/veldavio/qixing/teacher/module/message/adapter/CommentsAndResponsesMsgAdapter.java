/*
 * Binds comment and reply notifications to list rows: avatar, nickname, comment text with emoji
 * rendered, time, a thumbnail from the first image address, and a video marker shown only for
 * video posts. commentType decides the text form: "COMMENT" shows the comment alone, and any other
 * value puts the replied-to nickname before it in a coloured span. As in the sibling message
 * adapters, the Context saved in onCreateViewHolder feeds every Glide load in convert.
 */
package com.veldavio.qixing.teacher.module.message.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.message.bean.UserCommentsAndResponsesBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentsAndResponsesMsgAdapter extends BaseQuickAdapter<UserCommentsAndResponsesBean, BaseViewHolder> {

    private static final String TAG = "CommentsAndResponsesMsgAdapter";
    /**
     * Compared with postType to decide whether the video type icon is shown.
     */
    private static final String VIDEO = "VIDEO";

    private Context mContext;

    public CommentsAndResponsesMsgAdapter(int layoutResId) {
        super(layoutResId);
    }


    public CommentsAndResponsesMsgAdapter(int layoutResId, @Nullable List<UserCommentsAndResponsesBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Saved here because convert receives no Context. A holder is always created before it is
        // bound, so mContext is set by the time convert runs.
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserCommentsAndResponsesBean userCommentsAndResponsesBean) {

        RoundedImageView riv_head = helper.getView(R.id.riv_head);

        ImageView iv_msg_comments_and_responses_content = helper.getView(R.id.iv_msg_comments_and_responses_content);

        RequestOptions circleOptionsHead = RequestOptions.bitmapTransform(new CircleCrop());

        if (userCommentsAndResponsesBean != null) {

            if (!TextUtils.isEmpty(userCommentsAndResponsesBean.avatar)) {
                Glide.with(mContext).load(userCommentsAndResponsesBean.avatar).apply(circleOptionsHead).into(riv_head);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(circleOptionsHead).into(riv_head);
            }

            if (!TextUtils.isEmpty(userCommentsAndResponsesBean.nickname)) {
                helper.setText(R.id.tv_msg_comments_and_responses_title, userCommentsAndResponsesBean.nickname);
            } else {
                helper.setText(R.id.tv_msg_comments_and_responses_title, "");
            }

            // The constant is the receiver of equals, so a null commentType does not throw and
            // takes the reply branch.
            if ("COMMENT".equals(userCommentsAndResponsesBean.commentType)) {
                // The overload that takes a TextView writes the converted text straight into the
                // view. The reply branch uses the overload that returns text, so the result can
                // follow the coloured prefix.
                FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_msg_comments_and_responses_content), userCommentsAndResponsesBean.commentTitle, false);
            } else {
                // With replayNickname "abc" and commentTitle "ok", the view shows "回复abc:ok", and
                // only "回复abc:" is drawn in colour #FD1648.
                SpanUtils.with((TextView) helper.getView(R.id.tv_msg_comments_and_responses_content))
                        .append("回复" + userCommentsAndResponsesBean.replayNickname + ":").setForegroundColor(Color.parseColor("#FD1648"))
                        .append(FaceManager.handlerEmojiText(userCommentsAndResponsesBean.commentTitle))
                        .create();
            }

            if (!TextUtils.isEmpty(userCommentsAndResponsesBean.createTime)) {
                helper.setText(R.id.tv_msg_comments_and_responses_content_date, userCommentsAndResponsesBean.createTime);
            } else {
                helper.setText(R.id.tv_msg_comments_and_responses_content_date, "");
            }

            // imageUrl holds addresses joined by ";", and only the first is shown: "a.jpg;b.jpg"
            // loads "a.jpg". A value of just ";" splits to an empty array, which leaves image as
            // "".
            if (userCommentsAndResponsesBean.imageUrl != null && !TextUtils.isEmpty(userCommentsAndResponsesBean.imageUrl)) {
                String[] imageList = userCommentsAndResponsesBean.imageUrl.split(";");
                String image = "";
                if (imageList.length > 0) {
                    image = imageList[0];
                }
                Glide.with(mContext).load(image).into(iv_msg_comments_and_responses_content);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).into(iv_msg_comments_and_responses_content);
            }

            // In this holder, setGone(id, false) shows a view. The type icon is visible only when
            // postType equals "VIDEO" and is hidden for any other or empty type.
            if (!TextUtils.isEmpty(userCommentsAndResponsesBean.postType)) {
                if (VIDEO.equals(userCommentsAndResponsesBean.postType)) {
                    helper.setGone(R.id.iv_msg_comments_and_responses_content_type, false);
                } else {
                    helper.setGone(R.id.iv_msg_comments_and_responses_content_type, true);
                }
            } else {
                helper.setGone(R.id.iv_msg_comments_and_responses_content_type, true);
            }

        } else {
            Log.e(TAG, "LikeMsgAdapter userNoticeLikeBean is null");
        }

    }

    /**
     * 设置评论或回复的内容
     */
    @NotNull
    private String setResponseInfoContent(UserCommentsAndResponsesBean userNoticeLikeBean, String string) {
        // The prefix goes in front of commentTitle: "回复" and "ok" return "回复ok". A null or empty
        // commentTitle returns the prefix alone.
        String issueTitle = "";
        if (!TextUtils.isEmpty(userNoticeLikeBean.commentTitle)) {
            issueTitle = string + userNoticeLikeBean.commentTitle;
        } else {
            issueTitle = issueTitle + string;
        }
        return issueTitle;
    }
}
