/*
 * Carries the full description of one course as public fields, with four nested Serializable types
 * for catalogue entries, the institution, text paragraphs and coupons, plus a TeacherBean. Because
 * the class implements Serializable, every object reached through its fields must also be
 * serializable, so the nested classes and TeacherBean each declare it.
 * CourseDetailsContract.View.showDetails receives a whole instance, and
 * ConfirmOrderContract.View.showCoupon receives the same CouponListBean type held in couponList.
 * No field has an initialiser, so numbers start at zero, booleans at false and references,
 * including the lists, at null until set.
 */
package com.veldavio.qixing.teacher.module.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseDetailsBean implements Serializable {

    /**
     * orderCourseStatus : 0
     * userCourseStatus : 0
     * allowOrderStatus : 2
     * collectStatus : false
     * saleStatus : true
     * courseId : 37
     * courseTitle : 教练技术进修班
     * score : 4.5
     * institutionId : 3
     * orderNum : 145
     * agencyRate : 0
     * isMaster : true
     * teacherId : 13
     * currentPrice : 2359
     * originalPrice : 3000
     * courseStatus : 0
     * autoStatus : 0
     * courseLabel : null
     * limitNum : 0
     * surplusNum : 0
     * plantType : null
     * studyTime : 0
     * collectNum: 10
     * updateTime: 2020-10-31 16:47:04
     * createTime: 2020-10-31 16:47:04
     * isShow : true
     */

    public int autoStatus;
    public int allowOrderStatus;
    public boolean collectStatus;
    public boolean saleStatus;
    public int courseId;
    public String courseImage;
    public String courseTitle;
    public String courseType;
    public float score;
    public String institutionId;
    public String courseLabel;
    public int limitNum;
    public int surplusNum;
    public String plantType;
    public int orderNum;
    public String orderCourseStatus;
    public boolean userCourseStatus;
    public int agencyRate;
    public boolean isMaster;
    public String teacherId;
    /**
     * Prices are doubles, so the sample values 2359 and 3000 arrive as 2359.0 and 3000.0;
     * arithmetic on fractional prices is binary floating point and can carry rounding error.
     */
    public double currentPrice;
    public double originalPrice;
    public String courseStatus;
    public String studyTime;
    public String updateTime;
    public String createTime;
    public boolean isDay;
    public boolean isShow;
    public int effectiveDay;
    public String isShowVodelUrl;
    /**
     * Coupons for this course, the same element type ConfirmOrderContract.View.showCoupon takes;
     * null rather than empty while unset.
     */
    public List<CouponListBean> couponList;
    /**
     * courseCatalogId : 15
     * title : 什么是教练技术
     * fileName : null
     * courseId : 17
     * duration : 0
     * liveAddress : 视频
     * startTime : 2020-01-01 00:00:00
     * endTime : 2020-01-01 00:00:00
     * isWaitLive : 0
     * createTime : 2020-08-19 13:30:01
     * updateTime : 2020-08-19 13:30:01
     * tryStatus : true
     */

    public List<CourseCatelogListBean> courseCatelogList;

    /**
     * Held as a single String, not as a list of the nested ParagraphsBean type.
     */
    public String paragraphs;

    /**
     * Kept as a String, so a count such as the sample's 10 must be parsed before any arithmetic.
     */
    public String collectNum;

    /**
     * Nested institution record; its institutionId is a String, the same type as the course's own
     * institutionId.
     */
    public InstitutionBean institution;

    public TeacherBean teacher;
    /**
     * 谁关注的
     */
    public String userName;
    /**
     * 分类id
     */
    public String courseCategoryId;

    /**
     * A course-level value, separate from the courseCatalogId carried by each
     * CourseCatelogListBean entry.
     */
    public int courseCatalogId;
    /**
     * 正式报名时间
     */
    public String startTime;
    public boolean publishStatus;
    public boolean agentStatus;

    /**
     * One catalogue entry; the sample above courseCatelogList shows its keys, with times as text
     * in year-month-day hour:minute:second form.
     */
    public static class CourseCatelogListBean implements Serializable {
        public int courseCatalogId;
        public String title;
        public String fileName;
        public int courseId;
        public String videoUrl;
        public long duration;
        public String liveAddress;
        public String startTime;
        public String endTime;
        public int isWaitLive;
        public String createTime;
        public String updateTime;
        public String plantType;
        public String courseLiveStatus;
        public boolean tryStatus;
    }

    /**
     * Account fields of the institution; followNum, fanNum and userId are ints and balance a
     * double, while most other values are Strings.
     */
    public static class InstitutionBean implements Serializable {
        public String institutionId;
        public String accessToken;
        public String avatar;
        public String nickname;
        public String sendGiftPrice;
        public String todayStudyRate;
        public String cumulativeStudyRate;
        public String sex;
        public String area;
        public String phone;
        public String password;
        public String userType;
        public String introduction;
        public boolean isPick;
        public int followNum;
        public String detail;
        public int fanNum;
        public boolean privateNoticeStatus;
        public String inviteUserId;
        public String acedemicScore;
        public String city;
        public String province;
        public String openid;
        public double balance;
        public String applyTime;
        public String likeUnReadNum;
        public String birthday;
        public String updateTime;
        public String verifyRemark;
        public String followUnReadNum;
        public String verifyStatus;
        public boolean systemNoticeStatus;
        public boolean enabledStatus;
        public String todayStudyTime;
        public String createTime;
        public String commentUnReadNum;
        public int userId;
        public String weekStudyTime;
        public String loginTime;
    }

    /**
     * Paragraph record in which sort is a String, so comparing it as text puts "10" before "9";
     * numeric ordering needs parsing first.
     */
    public static class ParagraphsBean implements Serializable {
        public String paragraphType;
        public String createTime;
        public String sort;
        public String paragraphContent;
        public String activityId;
        public int paragraphId;
        public String courseId;
    }

    /**
     * One coupon, with money amounts and couponTotal as doubles and startDate, endDate and
     * createTime as Strings.
     */
    public static class CouponListBean implements Serializable {
        /**
         * couponId : 1
         * couponTitle : 测试优惠券
         * couponPrice : 55
         * couponTotal : 0
         * surplusTotal : 5
         * createTime : 2020-10-31 16:47:31
         * updateTime : 2020-11-09 14:04:35
         */


        public int couponId;
        public String title;
        public double overPrice;
        public double couponPrice;
        public double couponTotal;
        public String startDate;
        public String endDate;
        public String courseCategory;
        public String courseCategoryId;
        public String sendTotal;
        public String createTime;
        public String institutionId;
        public String institutionName;
        public int userCouponId;
        public String couponStatus;
        public boolean userCouponStatus;

    }
}
