/*
 * Plain mutable data holder for one entry of the comment notice list; CommentsAndResponsesModel
 * gets a list of these from userNoticeComment.
 */
package com.veldavio.qixing.teacher.module.message.bean;

public class UserCommentsAndResponsesBean {

    public int commentId;
    public String nickname;
    public String imageUrl;
    public String avatar;
    public String commentTitle;
    public String postTitle;
    public int postId;
    public String postType;
    public String createTime;
    public String commentType;
    public String replayNickname;
    public int userNoticeId;
    public boolean is_show;
}
