/*
 * Pairs a user id with whether that user's video shows.
 */
package com.veldavio.qixing.teacher.module.live.bean;

/**
 * 课堂里一路视频：用户 id 与其画面是否可用
 */
public class CameraBean {
    public String UserId;
    public boolean available;
}
