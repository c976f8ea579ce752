/*
 * Holds a repeat-registration record as public mutable fields: personal details, address parts,
 * institution, and ID card and certificate values, with toString rendering all fourteen fields on
 * one line.
 */
package com.veldavio.qixing.teacher.module.register.bean;

public class RegisAginPostBean {

    /**
     * area :
     * avatar : string
     * city :
     * idCard : string
     * institutionId : 0
     * sex : string
     * userId : 0
     * userName : string
     */

    public String area;
    public String avatar;
    public String city;
    public String idCard;
    public String sex;
    /**
     * userId is the only numeric field; institutionId is a String here, so a numeric id has to be
     * converted before it is assigned.
     */
    public int userId;
    public String userName;
    public String idCardFront;
    public String idCardback;
    public String province;
    public String detail;
    public String institutionName;
    public String institutionId;
    public String teacherCertificate;

    @Override
    public String toString() {
        // Fields are printed in a different order than they are declared. userId is printed bare
        // while every other value is quoted, and a null field prints as null.
        return "RegisAginPostBean{" +
                "area='" + area + '\'' +
                ", institutionId='" + institutionId + '\'' +
                ", city='" + city + '\'' +
                ", idCard='" + idCard + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userName='" + userName + '\'' +
                ", idCardFront='" + idCardFront + '\'' +
                ", userId=" + userId +
                ", idCardback='" + idCardback + '\'' +
                ", province='" + province + '\'' +
                ", institutionName='" + institutionName + '\'' +
                ", teacherCertificate='" + teacherCertificate + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}
