package com.veldavio.qixing.teacher.module.login.utils;

import android.text.TextUtils;
import android.view.View;

import java.util.regex.Pattern;

/**
 * 登录、注册相关页面共用的按钮状态与密码规则
 */
public class SignAboutUtil {

    /** 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * Enables or disables the button and shows it at alpha out of 255: 255 is fully opaque, 153
     * the dimmed look of a disabled button.
     */
    public static void setLoginEnabledAndAlpha(View button, int alpha, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(alpha / 255f);
    }

    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
