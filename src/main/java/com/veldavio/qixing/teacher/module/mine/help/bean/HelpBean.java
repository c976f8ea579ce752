/*
 * Holds one help entry's title and page address, read-only through getters and Serializable.
 */
package com.veldavio.qixing.teacher.module.mine.help.bean;

import java.io.Serializable;

/**
 * 帮助中心的一个问题：标题与说明页地址
 */
public class HelpBean implements Serializable {
    private String title;
    private String helpH5Url;

    public String getTitle() {
        return title;
    }

    public String getHelpH5Url() {
        return helpH5Url;
    }
}
