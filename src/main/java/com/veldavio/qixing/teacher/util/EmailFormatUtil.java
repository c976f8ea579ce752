/*
 * Checks an email string against one pattern, rejecting null and empty input first.
 */
package com.veldavio.qixing.teacher.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 邮箱格式校验
 */
public class EmailFormatUtil {

    /**
     * The domain must end in a letters-only part of at least two characters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
