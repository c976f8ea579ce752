/* Stand-in for Umeng share's context holder (com.umeng.socialize: a share service, not rebuilt here). */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
