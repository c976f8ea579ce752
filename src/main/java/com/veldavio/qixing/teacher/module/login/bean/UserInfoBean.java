package com.veldavio.qixing.teacher.module.login.bean;

import java.util.List;

/**
 * Plain holder for the signed-in user. Every field is public and mutable, and ints and booleans
 * read 0 or false until set, so a 0 count looks the same as a missing one.
 */
public class UserInfoBean {

    public String accessToken;//前后端交互时用到的token
    public int userId;//用户id
    public String nickname;//昵称
    public String avatar;//头像url
    public String userType;//用户类型（TEACHER）
    /**
     * Decides whether the invitation-code page must be shown after login.
     */
    public boolean isPick;//当前用户是否受邀请加入机构的 true    已经验证过邀请码  false   需要去输入邀请机构的验证码页面
    public String verifyStatus;//认证状态  VERIFYING：审核中 VERIFY_SUCC： 已认证 VERIFY_FAIL：未通过认证  NO_VERIFIED:未进行过认证
    public String verifyRemark;//认证备注
    public String userSign;//用户签名
    public String sex;//性别
    public String birthday;//生日
    public String area;//所属区域
    public String phone;//手机号
    public String openid;//openid
    public boolean enabledStatus;//是否禁用
    public String createTime;//创建时间
    public String updateTime;//跟新时间
    public String loginTime;//登录时间
    public String province;//省
    public String city;//市
    public String applyTime;//提交认证申请的时间
    public int institutionId;//机构id
    /**
     * Balance is a double while sendGiftPrice below is an int, so the two money values use
     * different numeric types.
     */
    public double balance;//余额
    public int sendGiftPrice;//送出去的礼物转化成人民币的价格
    public int cumulativeStudyRate;//累计学习时长
    public int todayStudyTime;//今日学习时长
    public int todayStudyRate;//今日学习进度，完课率
    public int weekStudyTime;//周学习时长
    public int acedemicScore;//学业成绩
    public String detail;//详细介绍
    public String introduction;//个人简介
    public String password;//登录密码，未设置时为空
    public int followNum;//关注人数
    public int fanNum;//粉丝人数
    public int likeUnReadNum;//点赞量未读消息数
    public int commentUnReadNum;//评论未读数量
    public int followUnReadNum;//关注未读量
    /**
     * Only -1 and values from 1000 up have a meaning stated here.
     */
    public int inviteUserId;//与登录（注册）时填写的邀请人相关  -1 为没填邀请人 从1000开始为有邀请人（判断是否要给邀请人加钱）
    public boolean privateNoticeStatus;//是否开启私信通知
    public boolean systemNoticeStatus;//是否开启系统消息
    public Object registerType;

    /**
     * Null until assigned; check before iterating.
     */
    public List<CourseListBean> courseList;

    /**
     * One course entry in courseList.
     */
    public static class CourseListBean {

        public int courseId;
        public int teacherId;//讲师ID
        public String userName;//讲师姓名
        public String courseImage;//封面
        public String courseTitle;//课程名称
        public int courseCategoryId;//分类ID
        public int currentPrice;//现价
        public int originalPrice;//原价
        public String startTime;//上课时间
        public int agentStatus;//代理标志：0普通；1二级代理；2一级代理；3合伙人
        public int agencyRate;//代理费率
        public int institutionId;//机构ID
        public int effectiveDay;//有效时间
        public int limitNum;//限制人数
        public Object courseLabel;//关键字
        public boolean allowOrderStatus;//是否允许下单
        public boolean saleStatus;//是否允许转让
        public boolean autoStatus;//是否允许自动上课
        public boolean publishStatus;//是否上架
        public String courseType;//课程类型   ORDINARY:普通课程    PREMIUM：精品课程    LIVE：直播课程
        public Object collectNum;//指定查询某个用户收藏课程时，代表收藏时间
        public Object courseStatus;//课程状态
        public String createTime;//创建时间
        public String updateTime;//修改时间
        public String score;//课程评分
        public int isMaster;//是否是主讲  1-是  0-不是
        public int orderNum;//购课人数
        public int isDay;//上课时间距离今天的天数
    }
}
