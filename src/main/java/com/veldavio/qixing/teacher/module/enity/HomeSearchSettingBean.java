/*
 * Pairs a title string with a search string, with no logic.
 */
package com.veldavio.qixing.teacher.module.enity;

public class HomeSearchSettingBean {
    public String title;
    public String search;
}
