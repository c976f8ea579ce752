/*
 * Holds one invited user's record as delivered in the list from the invite-friends request; all
 * fields are public and mutable. The list adapter reads only avatar, nickname, userType and
 * createTime, and each falls back to an empty string when null or empty.
 */
package com.veldavio.qixing.teacher.module.mine.invite.bean;

public class InviteFriendBean {
    public int acedemicScore;
    public String accessToken;
    public String applyTime;
    public String area;
    public String avatar;
    public int balance;
    public String birthday;
    public String city;
    public int commentUnReadNum;
    public String createTime;
    public int cumulativeStudyRate;
    public String detail;
    public boolean enabledStatus;
    public int fanNum;
    public int followNum;
    public int followUnReadNum;
    public int institutionId;
    public String introduction;
    public int inviteUserId;
    public boolean isPick;
    public int likeUnReadNum;
    public String loginTime;
    public String nickname;
    public String password;
    public String phone;
    public int price;
    public boolean privateNoticeStatus;
    public String province;
    public String registerType;
    public int sendGiftPrice;
    public String sex;
    public boolean systemNoticeStatus;
    public int todayStudyRate;
    public int todayStudyTime;
    public String updateTime;
    public int userId;
    /**
     * The adapter maps this to a role label only for "USER", "TEACHER" and "institution", matched
     * case-sensitively; any other value shows no label.
     */
    public String userType;
    public String verifyRemark;
    public String verifyStatus;
    public int weekStudyTime;
}
