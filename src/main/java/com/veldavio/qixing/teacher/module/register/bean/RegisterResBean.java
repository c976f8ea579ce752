/*
 * Public fields holding a phone number, access token, numeric user id and user signature.
 */
package com.veldavio.qixing.teacher.module.register.bean;

public class RegisterResBean {
    public String phone;
    public String accessToken;
    public int userId;
    public String userSign;
}
