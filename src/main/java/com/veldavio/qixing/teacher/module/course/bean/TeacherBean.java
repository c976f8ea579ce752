/*
 * Holds a user's profile, counters and settings as public fields, and is serializable so it can
 * travel inside CourseDetailsBean. teacherList nests further TeacherBean instances, so the data
 * forms a tree whose depth only the input limits, and courseList holds course entries of the
 * HomeIndexBean.CourseListBean type. Counters mix types: followNum and fanNum are Strings that
 * need parsing before arithmetic, while likeUnReadNum and followUnReadNum are ints.
 */
package com.veldavio.qixing.teacher.module.course.bean;

import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;

import java.io.Serializable;
import java.util.List;

public class TeacherBean implements Serializable {


    public String cumulativeStudyRate;
    public String teacherTotal;
    public String accessToken;
    public String avatar;
    public String sendGiftPrice;
    public String todayStudyRate;
    public int todayStudyTime;
    public int weekStudyTime;
    public int likeUnReadNum;
    public String sex;
    public String area;
    public String phone;
    public String password;
    public String userType;
    public String introduction;
    public boolean isPick;
    public String followNum;
    public String detail;
    public String fanNum;
    public boolean privateNoticeStatus;
    public String inviteUserId;
    public String acedemicScore;
    public String city;
    public String openid;
    public int balance;
    public String updateTime;
    public String verifyRemark;
    public int followUnReadNum;
    public String verifyStatus;
    public boolean systemNoticeStatus;
    public boolean followStatus;
    public boolean enabledStatus;
    public String courseTotal;
    public String createTime;
    public int commentUnReadNum;
    public int userId;
    public String institutionId;
    public String nickname;
    public String applyTime;
    public String birthday;
    public String loginTime;
    public String province;
    /**
     * courseNum : 2
     * courseTotalNum : 40
     */

    public String courseNum;
    public String courseTotalNum;

    /**
     * Children of the same type; serializing a long chain recurses once per level.
     */
    public List<TeacherBean> teacherList;


    public List<HomeIndexBean.CourseListBean> courseList;

}
