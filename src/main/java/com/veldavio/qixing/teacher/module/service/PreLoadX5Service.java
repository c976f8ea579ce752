/*
 * A started service that initialises the Tencent X5 web engine when it is created. It stops itself
 * once the web view setup reports done, logging whether X5 is in use.
 */
package com.veldavio.qixing.teacher.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 预加载 X5 内核，加载完成后自行停止
 */
public class PreLoadX5Service extends Service {

    private static final String TAG = "PreLoadX5Service";

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.d(TAG, "web core ready, x5: " + isX5);
                stopSelf();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
