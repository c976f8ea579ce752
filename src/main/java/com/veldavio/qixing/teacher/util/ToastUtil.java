/*
 * Three entry points differ only in duration and centring. Each goes through show, which drops
 * empty text and posts the toast to the main looper using the application context.
 */
package com.veldavio.qixing.teacher.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.veldavio.qixing.teacher.base.BaseApplication;

/**
 * Toast 提示，可在任意线程调用，空消息不提示
 */
public class ToastUtil {

    /**
     * Bound to the main looper because a toast is created and shown on a looper thread; posting
     * also lets background callers use it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void toastLongMessage(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    public static void showCenterToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(final String msg, final int duration, final boolean center) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        HANDLER.post(() -> {
            Toast toast = Toast.makeText(BaseApplication.getApplication(), msg, duration);
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        });
    }
}
