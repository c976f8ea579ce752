/*
 * Carries a payment outcome flag, set through the constructor.
 */
package com.veldavio.qixing.teacher.module.course.bean;

public class PayEventBean {
    public PayEventBean(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess;
}
