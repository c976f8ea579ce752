/*
 * Holds a label and an int drawable value for one home button.
 */
package com.veldavio.qixing.teacher.module.enity;

public class HomeButtonBean {
    public HomeButtonBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String name;
    public int drawable;
}
