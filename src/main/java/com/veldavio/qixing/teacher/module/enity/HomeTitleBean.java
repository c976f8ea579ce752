/*
 * Holds a text value and an int image value for a title.
 */
package com.veldavio.qixing.teacher.module.enity;

public class HomeTitleBean {
    public String value;
    public int image;
}
