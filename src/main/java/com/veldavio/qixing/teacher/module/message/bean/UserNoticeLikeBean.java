/*
 * Plain mutable data holder for one like notice entry; userNoticeLike returns lists of these.
 */
package com.veldavio.qixing.teacher.module.message.bean;

public class UserNoticeLikeBean {

    public int userNoticeId;
    public String avatar;
    public String nickname;
    public int likeNum;
    public String commentTitle;
    public String createTime;
    public String imageUrl;
    public String likeType;
    public int postId;
}
