package com.veldavio.qixing.teacher.module.course.bean;

public class OrderStatusBean {


    /**
     * orderNo : 20201102376833
     * orderStatus : 1
     */

    public String orderNo;

    /**
     * -1 已关闭 0 待支付 1 已支付待授课 2 已支付已授课 3 申请退款待审核 4 同意退款（如是直播课对应剩余课时大于0且未退款的） 5 不同意退款
     */
    public String orderStatus;
}
