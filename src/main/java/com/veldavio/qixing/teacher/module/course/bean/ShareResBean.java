/*
 * Holds one share card: title and dec text, thume, imageUrl, qrCode and h5Url strings, the owning
 * userId and a creation time.
 */
package com.veldavio.qixing.teacher.module.course.bean;

public class ShareResBean {

    /**
     * userShareImageId : 1
     * title : 关于教练：教练是什么？教练可以秒杀心理咨询？
     * dec :
     * userId : 1
     * createTime : 2020-10-24 11:15:31
     */


    public int userShareImageId;
    public String title;
    public String dec;
    public String thume;
    public String imageUrl;
    public String qrCode;
    public String h5Url;
    public int userId;
    public String createTime;
}
