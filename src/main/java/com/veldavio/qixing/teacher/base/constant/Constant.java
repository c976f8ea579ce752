/*
 * Holds shared string keys and codes for account types, validation methods, login modes and the
 * field names of a common server response.
 */
package com.veldavio.qixing.teacher.base.constant;

/**
 * describe:常量类.
 */
public interface Constant {

    String USER = "USER";

    String ACCOUNT = "ACCOUNT";

    String ACCOUNT_TYPE = "ACCOUNT_TYPE";

    String ACCOUNT_TYPE_PHONE = "PHONE";

    String ACCOUNT_TYPE_EMAIL = "EMAIL";

    String VALIDATE_METHOD = "VALIDATE_METHOD";

    String VALIDATE_METHOD_PHONE = "PHONE";

    String VALIDATE_METHOD_EMAIL = "EMAIL";

    String VALIDATE_CODE = "VALIDATE_CODE";

    String LOGIN_TYPE_PASSWORD = "PASSWORD";

    String LOGIN_TYPE_VALIDATE_CODE = "VALIDATE_CODE";

    /**
     * Numeric login modes pair account type with credential: phone uses 1 for code and 2 for
     * password, email 3 for code and 4 for password.
     */
    int LOGIN_TYPE_PHONE_PASSWORD = 2;

    int LOGIN_TYPE_PHONE_CODE = 1;

    int LOGIN_TYPE_EMAIL_CODE = 3;

    int LOGIN_TYPE_EMAIL_PASSWORD = 4;

    String COMMON_RESPONE_RESULT_STATUS = "resultStatus";

    String COMMON_RESPONE_RESULT_DATA = "resultData";

    String COMMON_RESPONE_ERROR_CODE = "errorCode";

    String COMMON_RESPONE_ERROR_MESSAGE = "errorMessage";
}
