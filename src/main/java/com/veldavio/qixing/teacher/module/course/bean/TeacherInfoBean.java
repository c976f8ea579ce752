/*
 * Holds a public profile for display: identity and contact fields, follow counts kept as Strings,
 * follow and notice flags, and lists of collected posts, own posts and courses. The lists stay
 * null until assigned, since no field has an initialiser.
 */
package com.veldavio.qixing.teacher.module.course.bean;

import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;

import java.io.Serializable;
import java.util.List;

public class TeacherInfoBean implements Serializable {

    public String city;
    public String fanNum;
    public String followNum;
    public boolean followStatus;
    public String avatar;
    public boolean privateNoticeStatus;
    public boolean isPick;
    public String sex;
    public int userId;
    public String nickname;
    public String phone;
    public String province;
    public String introduction;
    public String birthday;

    public List<PostListBean> collectList;
    public List<PostListBean> postList;
    public List<HomeIndexBean.CourseListBean> courseList;

}
