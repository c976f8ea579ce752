/*
 * Sets the WeChat, Sina Weibo and QQ share keys with Umeng and then initializes the Umeng common
 * SDK for a phone device, with logging on; initUmeng always sets the platform keys before
 * UMConfigure.init.
 */
package com.veldavio.qixing.teacher.util;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * Umeng工具类
 */
public class UmengUtils {
    public static void initUmeng(Context context) {
        initPlatForm();
        // Arguments are the app key, channel name "Channel", phone device type and an empty push
        // secret.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Channel", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);//设置打印umeng的log日志
    }


    /**
     * 初始化第三方分享平台的appid和appsecret
     */
    private static void initPlatForm() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
