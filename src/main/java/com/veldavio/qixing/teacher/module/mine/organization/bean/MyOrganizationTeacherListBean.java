/*
 * Holds an organization's profile as parsed from a reply, together with its teachers, in public
 * fields with no behavior.
 */
package com.veldavio.qixing.teacher.module.mine.organization.bean;

import java.util.List;

public class MyOrganizationTeacherListBean {

    public int userId;
    public String nickname;
    public String avatar;
    public int fanNum;
    public int followNum;
    public String institutionVerifyStatus;
    public String introduction;
    public String auditOption;
    public boolean followStatus;
    public int follow_status_count;
    public String phone;
    public boolean privateNoticeStatus;
    public boolean isPick;
    public List<TeacherListBean> teacherList;

    /**
     * One teacher of the organization, with profile counts, the number of courses they have, and
     * follow flags that mirror the outer profile's fields.
     */
    public static class TeacherListBean {

        public int userId;
        public String nickname;
        public String avatar;
        public int fanNum;
        public int followNum;
        public String introduction;
        public int courseTotalNum;
        public boolean isPick;
        public boolean followStatus;
        public int follow_status_count;
    }
}
