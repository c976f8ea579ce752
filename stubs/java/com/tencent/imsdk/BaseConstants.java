/* Stand-in for Tencent IM's error codes (com.tencent.imsdk: a cloud chat service, not rebuilt here): the codes the app checks. */
package com.tencent.imsdk;

public class BaseConstants {
    /** Joining a group that the user is already a member of. */
    public static final int ERR_SVR_GROUP_ALREADY_MEMBER = 10013;
}
