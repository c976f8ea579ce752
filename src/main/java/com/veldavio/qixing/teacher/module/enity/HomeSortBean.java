/*
 * Five course lists grouped by level or kind, all using the home index course entry type.
 */
package com.veldavio.qixing.teacher.module.enity;

import java.util.List;

public class HomeSortBean {
    public List<HomeIndexBean.CourseListBean> liveCourseList;
    public List<HomeIndexBean.CourseListBean> zeroBasedCourseList;
    public List<HomeIndexBean.CourseListBean> advancedCourseList;
    public List<HomeIndexBean.CourseListBean> proficientCourseList;
    public List<HomeIndexBean.CourseListBean> primaryCourseList;
}
