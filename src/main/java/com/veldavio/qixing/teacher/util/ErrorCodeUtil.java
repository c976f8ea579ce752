/*
 * Maps a server error code string to a message from string resources; any code not listed gets the
 * generic unknown-error string.
 */
package com.veldavio.qixing.teacher.util;

import com.veldavio.qixing.teacher.R;

public class ErrorCodeUtil {

    public static String getErrorCodeDesc(String code){
        // A switch on a String throws NullPointerException when code is null.
        switch (code){
            case "000400":
                return StringUtil.getResString(R.string.user_error_code_000400);
            case "100108":
                return StringUtil.getResString(R.string.user_error_code_100108);
            case "100106":
                return StringUtil.getResString(R.string.user_error_code_100106);
            case "100105":
                return StringUtil.getResString(R.string.user_error_code_100105);
            case "200101":
                return StringUtil.getResString(R.string.user_error_code_200101);
            case "200108":
                return StringUtil.getResString(R.string.user_error_code_200108);
            default:
                return StringUtil.getResString(R.string.user_error_code_unknown);
        }
    }
}
