/*
 * Sets up app-wide libraries when the process starts: key-value storage, the default
 * pull-to-refresh header and footer, Umeng, the sharing config, instant messaging, the X5 browser
 * core and the push service. onCreate publishes the instance in the static myApp before the
 * sharing setup reads it back, then runs the initialisers in a fixed order. Push setup is wrapped
 * so that any Throwable, Errors included, is caught and shown as a toast instead of ending
 * onCreate.
 */
package com.veldavio.qixing.teacher.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.smtt.sdk.QbSdk;
import com.veldavio.pushservice.PushManager;
import com.veldavio.qixing.teacher.PushMessageHandler;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.BaseApplication;
import com.veldavio.qixing.teacher.module.live.core.core.TICManager;
import com.veldavio.qixing.teacher.module.live.core.core.impl.utils.SdkUtil;
import com.veldavio.qixing.teacher.module.service.PreLoadX5Service;
import com.veldavio.qixing.teacher.util.UmengUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.HashMap;

public class MyApp extends BaseApplication {

    // Tencent IM SDK app id
    public static int TX_SDK_APPID = 0;

    private TICManager mTicManager;

    /**
     * Holds the running Application once onCreate has run; other code reads it as a global
     * context.
     */
    public static MyApp myApp = null;
    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before UMShareAPI.get(MyApp.myApp) and the toasts below, which use the
        // static field.
        myApp = this;
        // Hawk has to be built before any storage read or write, which is why this runs first
        // among the initialisers.
        Hawk.init(this).build();
        initRefresh();
        UmengUtils.initUmeng(this);

        UMShareConfig config = new UMShareConfig();
        // Makes fetching user info through the share API go through authorisation.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(MyApp.myApp).setShareConfig(config);

        initTIC();
        initIM();
        initQQTask();

        // Catching Throwable lets the push service fail, for example because of a missing native
        // library or class, without stopping the rest of startup.
        try {

            PushManager.init(this, new PushManager.PushTokenListener() {
                @Override
                public void onPushTokenChanged(int i, String s) {
                    // Each token change is both logged and shown to the user as a toast.
                    Log.e("TAG","token"+s);
                    Toast.makeText(myApp,"token"+s,Toast.LENGTH_SHORT).show();
                }
            });

            PushManager.getInstance().setDebug(false);
            // Incoming push messages are routed to PushMessageHandler.
            PushManager.getInstance().setMessageHandler(new PushMessageHandler());
        } catch (Throwable e) {
            Toast.makeText(myApp, "000000" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void initQQTask() {
        // Lets the X5 core download on any network, not just Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        // Starts PreLoadX5Service on each launch, before the core check below.
        Intent intent = new Intent(this, PreLoadX5Service.class);
        startService(intent);
        // preInit runs only when the core is not yet initialised, and it passes no callback, so
        // its outcome is not observed here.
        boolean isInit=QbSdk.isTbsCoreInited();
        if(!isInit){
            QbSdk.preInit(this.getApplicationContext(),null);
        }

    }

    public TICManager getTICManager() {
        return mTicManager;
    }


    private void initTIC() {
        // The returned value is discarded; only the call itself happens.
        SdkUtil.isMainProcess(this);
    }


    private void initRefresh() {
        // These creators are static defaults, so every SmartRefreshLayout built afterwards uses
        // them. That is why they are set in Application.onCreate, before any layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The first colour is the app's primary colour and the second is white.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    private void initIM() {
        // 配置初始化
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // The configs passed here are new default instances of the SDK, face and general configs,
        // used with TX_SDK_APPID.
        TUIKit.init(this, TX_SDK_APPID, configs);
    }

}
