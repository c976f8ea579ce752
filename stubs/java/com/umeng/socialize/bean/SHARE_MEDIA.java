/* Stand-in for Umeng share's platform list (com.umeng.socialize: a sign-in and share service, not rebuilt here). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, FACEBOOK, TWITTER
}
