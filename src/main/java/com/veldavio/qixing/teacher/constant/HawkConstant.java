/*
 * Shared key strings for persisted values such as search history, the first-launch guide and login
 * flags, user info, the access token, and remembered organization ids.
 */
package com.veldavio.qixing.teacher.constant;

public interface HawkConstant {
    String HAWK_HOME_SEARCH_HISTORY = "hawk_home_search_history";
    String HAWK_IS_GUIDE = "hawk_is_guide";//首次进入app的向导页面
    String HAWK_IS_LOGIN = "hawk_is_login";//是否登录
    /**
     * These two keys lack the hawk_ prefix, so their entries are stored under the bare names
     * userInfo and accessToken.
     */
    String HAWK_USER_INFO = "userInfo";
    String HAWK_ACCESS_TOKEN = "accessToken";
    String HAWK_MY_ORGANIZATION = "hawk_my_organization";//记录机构id
    String HAWK_MY_ORGANIZATION_FRAGMENT_CURRICULUM = "hawk_my_organization_fragment_curriculum";//记录机构id
    String HAWK_MY_ORGANIZATION_FRAGMENT_TEACHER = "hawk_my_organization_fragment_teacher";//记录机构id
}
