/*
 * Payload of the sendAgain response that Register2Presenter passes to the view's showRegisBean,
 * holding the earlier registration data as public fields.
 */
package com.veldavio.qixing.teacher.module.register.bean;

public class RegisterAgainBean {

    public String area;
    public String avatar;
    public String city;
    public String idCard;
    public String idCardFront;
    public String idCardback;

    /**
     * 驾校ID
     */
    public String institutionId;
    /**
     * 驾校名称
     */
    public String institutionName;
    public String province;
    public String sex;
    public String teacherCertificate;
    /**
     * The only non-String field.
     */
    public int userId;
    public String userName;
    public String detail;

}
