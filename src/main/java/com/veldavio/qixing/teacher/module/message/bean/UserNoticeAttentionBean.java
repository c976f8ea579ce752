/*
 * Plain mutable data holder for one follow notice entry, with follow counts and three
 * follow-relation flags; userNoticeFollow returns lists of these.
 */
package com.veldavio.qixing.teacher.module.message.bean;

public class UserNoticeAttentionBean {

    public int userId;
    public String nickname;
    public String avatar;
    public String userType;
    public String commentTitle;
    public String createTime;
    public int userNoticeId;
    public int followNum;
    public int fanNum;
    public boolean mutualStatus;
    public boolean followMe;
    public boolean meFollow;
}
