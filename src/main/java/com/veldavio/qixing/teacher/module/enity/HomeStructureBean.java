/*
 * Institution search result: three counts stored as strings, and institutions held as TeacherBean
 * entries.
 */
package com.veldavio.qixing.teacher.module.enity;

import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;

import java.util.List;

public class HomeStructureBean {
    public String teacherTotalNum;
    public String courseTotalNum;
    public String institutionTotalNum;
    public List<TeacherBean> institutionList;
}
