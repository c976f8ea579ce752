/*
 * Teacher search result: the same three string counts as the other search beans, plus a teacher
 * list.
 */
package com.veldavio.qixing.teacher.module.enity;

import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;

import java.util.List;

public class HomeTeacherBean {
    public String teacherTotalNum;
    public String courseTotalNum;
    public String institutionTotalNum;
    public List<TeacherBean> teacherList;
}
