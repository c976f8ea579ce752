/*
 * Pairs the image list string and the index that PresentJs.getImgList posts over EventBus.
 */
package com.veldavio.qixing.teacher.module.course.bean;

public class JsEvent {
    public int index;
    public String imgList;

    public JsEvent(String imgList, int index) {
        this.imgList = imgList;
        this.index = index;
    }
}
