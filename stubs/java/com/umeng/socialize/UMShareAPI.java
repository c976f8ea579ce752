/*
 * Stand-in for Umeng's share and sign-in entry (com.umeng.socialize). Signing in through WeChat,
 * QQ and the others needs their apps and servers, which are not here: a sign-in answers for the
 * platform account that this device is signed in with, which the system property
 * "umeng.account.<platform>" (for example umeng.account.WEIXIN) names by its id, and answers that
 * it could not sign in when none is set.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String account = System.getProperty("umeng.account." + platform.name());
        if (account == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " 客户端未安装，无法登录"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", account);
        data.put("unionid", account);
        data.put("openid", account);
        data.put("access_token", UUID.randomUUID().toString());
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
