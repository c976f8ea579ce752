/*
 * Response shape for a post's comment page: the gifts users sent, the comments, and a total count
 * held as a string.
 */
package com.veldavio.qixing.teacher.module.find.bean;

import java.util.List;

public class CommentsBean {


    public List<GiftBean> userGiftList;
    public List<CommentsListBean> commentList;

    public String totalNum;
    public static class CommentsListBean {

        public String avatar;
        public String nickname;
        public String createTime;

        /**
         * likeNum is an int while commentNum is a String, so counting replies needs parsing.
         */
        public int commentId;
        public String commentContent;
        public int likeNum;
        public String commentNum;
        public String userType;
        public boolean likeStatus;
        public boolean isDeploy;
        /**
         * Replies nested under one comment; each names its user and, through acceptUserId and
         * acceptNickname, the user being replied to.
         */
        public List<ReplyListBean> relayList;

        public boolean isPick;
    }


    public static class ReplyListBean {
        public String avatar;
        public String nickname;
        public String createTime;

        public int replyId;
        public int userId;
        public int acceptUserId;
        public String acceptNickname;
        public String commentContent;
        public String userType;//评论用户类型


    }

}
