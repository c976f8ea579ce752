/*
 * Plain data holder for one activity summary: public fields only, no behaviour.
 */
package com.veldavio.qixing.teacher.module.movable.bean;

public class MovableBean {
    public int activityId;
    public String activityTitle;
    public String activityDesc;
    public String activityType;
    public String activityImage;
    public String activityStatus;
    public String endTime;
    public String activityUserStatus;
}
