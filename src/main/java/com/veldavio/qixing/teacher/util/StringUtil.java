/*
 * Static helpers that read string resources from the application, treat null, empty or the text
 * "null" as empty, and return the yen/yuan sign.
 */
package com.veldavio.qixing.teacher.util;

import androidx.annotation.StringRes;

import com.veldavio.qixing.teacher.base.BaseApplication;

/**
 * StringUtil.
 *
 */
public class StringUtil {

  public static String getResString(@StringRes int resID) {
    return BaseApplication.getApplication().getResources().getString(resID);
  }

  public static boolean isEmpty(String str) {
    // "null" in any letter case counts as empty, so "Null" gives true, but " " gives false.
    return "null".equalsIgnoreCase(str) || null == str || "".equalsIgnoreCase(str);
  }

  public static String getChineseYuan() {
    return "\u00A5";
  }
}
