package com.veldavio.qixing.teacher.module.mine.set.bean;

/**
 * 最新版本信息（接口 sendVersion 返回）
 */
public class VersionBean {
    public String version;
    public String desc;
    /** The apk's file name, without ".apk". */
    public String name;
    public String url;
    /** A forced update: the update dialog then closes neither on back nor on a tap outside. */
    public boolean isFlag;
}
