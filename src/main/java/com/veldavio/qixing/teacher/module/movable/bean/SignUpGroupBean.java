/*
 * Per-player state that SignUpGroupAdapter binds and edits; gender defaults to 男.
 */
package com.veldavio.qixing.teacher.module.movable.bean;

public class SignUpGroupBean {
    public EntryFormBean.TeamObjBean mBean;
    public String url;
    public String name;
    public String gender="男";
    public String code;//身份证
}
