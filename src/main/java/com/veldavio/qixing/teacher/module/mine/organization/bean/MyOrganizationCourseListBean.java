/*
 * Holds an organization's profile as parsed from a reply, together with its courses, in public
 * fields with no behavior.
 */
package com.veldavio.qixing.teacher.module.mine.organization.bean;

import java.util.List;

public class MyOrganizationCourseListBean {

    public int userId;
    public String nickname;
    public String avatar;
    public int fanNum;
    public int followNum;
    public String institutionVerifyStatus;
    public String introduction;
    public String auditOption;
    /**
     * followStatus is a flag, while follow_status_count is a separate integer kept alongside it.
     */
    public boolean followStatus;
    public int follow_status_count;
    public String phone;
    public boolean privateNoticeStatus;
    public boolean isPick;
    public List<CourseListBean> courseList;

    /**
     * One course offered by the organization, carrying its title, image, prices, dates as strings,
     * order count and limits.
     */
    public static class CourseListBean {

        public String courseTitle;
        public String courseImage;
        public String courseType;
        public int currentPrice;
        public int courseId;
        public int teacherId;
        public String createTime;
        public String startTime;
        public String userName;
        public int orderNum;
        public int effectiveDay;
        public int limitNum;
        public int originalPrice;
        public boolean saleStatus;
    }
}
