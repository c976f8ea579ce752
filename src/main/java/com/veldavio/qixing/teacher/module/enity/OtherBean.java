/*
 * Section list row that is either a header, using head and image, or a course entry, using bean.
 * The constructor sets all four fields, and isHeader reports the public flag.
 */
package com.veldavio.qixing.teacher.module.enity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class OtherBean extends JSectionEntity {

    public boolean isHeader;
    public String head;
    public int image;
    public HomeIndexBean.CourseListBean bean;

    public OtherBean(boolean isHeader, String head, int image, HomeIndexBean.CourseListBean bean) {
        this.isHeader = isHeader;
        this.head = head;
        this.image = image;
        this.bean = bean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
