/*
 * Profile page data: name, id, avatar, introduction, follow counts and flags, plus the listed
 * courses and teachers. Counts are strings. Serializable, like the course entry it lists.
 */
package com.veldavio.qixing.teacher.module.enity;

import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;

import java.io.Serializable;
import java.util.List;

public class StructureBean implements Serializable {

    public String teacherTotal;
    public String nickname;
    public int userId;
    public String fanNum;
    public String courseTotal;
    public String followNum;
    public boolean followStatus;
    public boolean privateNoticeStatus;
    public String avatar;
    public String introduction;
    public List<HomeIndexBean.CourseListBean> courseList;
    public List<TeacherBean> teacherList;
}
