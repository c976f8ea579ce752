/*
 * Course search result: three counts stored as strings, and the matching course entries.
 */
package com.veldavio.qixing.teacher.module.enity;

import java.util.List;

public class HomeSearchCoursesBean {
    public String teacherTotalNum;
    public String courseTotalNum;
    public String institutionTotalNum;
    public List<HomeIndexBean.CourseListBean> courseList;
}
