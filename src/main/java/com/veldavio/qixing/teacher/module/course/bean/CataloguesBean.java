/*
 * Holds one course catalogue entry, a video URL, title and int id, each set by the only
 * constructor.
 */
package com.veldavio.qixing.teacher.module.course.bean;

public class CataloguesBean {

    public CataloguesBean(String videoUrl, String title, int id) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.id = id;
    }

    /**
     * id : 15
     * title : 什么是教练技术
     */


    public String videoUrl;
    public String title;
    public int id;

}
