/*
 * Masks the middle of a phone number for display and checks whether a string fits a mainland China
 * mobile pattern; every method is static and no state is kept.
 */
package com.veldavio.qixing.teacher.util;

import android.text.TextUtils;

public class MobileFormatUtil {

    /**
     * 隐藏手机号中间4位显示****
     *
     * @param mobile
     * @return
     */
    public static String convertMobileDisplayFormat(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // Masking needs at least 11 characters: indexes 3 to 6 become four stars and indexes 0
            // to 2 and 7 onward are kept, so "13812345678" becomes "138****5678"; shorter input
            // comes back unmasked, and null or empty gives "".
            if (mobile.length() >= 11) {
                String str1 = mobile.substring(0, 3);
                String str2 = mobile.substring(7, mobile.length());
                String mid = "****";
                return str1 + mid + str2;
            } else {
                return mobile;
            }
        } else {
            return "";
        }
    }

    /**
     * 将手机号自动切换成138****0000的形式
     *
     * @param mobile 手机号
     * @return
     */
    public static String getStarMobile(String mobile) {
        // Same masking as convertMobileDisplayFormat, so the two give equal results for every
        // input.
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 11) {
                String str1 = mobile.substring(0, 3);
                String str2 = mobile.substring(7, mobile.length());
                String mid = "****";
                return str1 + mid + str2;
            } else {
                return mobile;
            }
        } else {
            return "";
        }
    }

    /**
     * 验证手机号是否是中国的.
     *
     * @param mobNum
     * @return false 不是一个合格的手机号, true 是一个合格的手机号
     */
    public static boolean isMobileNum(String mobNum) {
        if (TextUtils.isEmpty(mobNum)) {
            return false;
        } else {
            // matches() must cover the whole string: exactly 11 digits, a leading 1, then one of
            // 3, 5, 7 or 8, so "14712345678", "+8613812345678" or a number with spaces returns
            // false.
            return mobNum.matches("[1][3578]\\d{9}");
        }
    }
}
