/*
 * Tells whether the current process is the app's main one: the running entry with its pid must be
 * named after the package.
 */
package com.veldavio.qixing.teacher.module.live.core.core.impl.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 进程判断：音视频与白板只在主进程初始化
 */
public class SdkUtil {

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without a process list, or with no entry matching the pid, the answer is true.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return true;
    }
}
