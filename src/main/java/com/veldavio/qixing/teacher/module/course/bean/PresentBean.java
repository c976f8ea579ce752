package com.veldavio.qixing.teacher.module.course.bean;

public class PresentBean {

    /**
     * paragraphId : 49
     * sort : 5.2
     * paragraphContent : 6汪e科学的冥想
     * activityId : null
     * courseId : 37
     * helpId : null
     * paragraphType : 1
     * createTime : 2020-11-13 14:36:06
     */


    public int paragraphId;
    /**
     * Text such as 5.2; compare it numerically, since as text "10" orders before "9".
     */
    public String sort;
    public String paragraphContent;
    public String activityId;
    public int courseId;
    public String helpId;
    public String paragraphType;
    public String createTime;
}
