/*
 * Holds one payment order's signing fields, ids, timestamp, order number and an ali string.
 */
package com.veldavio.qixing.teacher.module.course.bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {


    /**
     * signType : MD5
     * timeStamp : 1604301771
     * package : Sign=WXPay
     * createTime : 2020-11-02 10:42:53
     * orderNo : 20201102376841
     */

    public String ali;
    public String appId;
    public String signType;
    public String timeStamp;
    /**
     * Gson reads the JSON key package into this field, since package is a reserved Java word.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;
    public String createTime;
    public String orderNo;

    public String mchId;
    public String prepay_id;
    public String nonceStr;
}
