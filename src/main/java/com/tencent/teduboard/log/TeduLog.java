/*
 * Gives the rest of the program static logging calls that all end in invokeTxLog. The level
 * methods differ only in the number they pass to log. The reflective target is resolved once, in
 * the static initializer, so it stays fixed for the life of the class.
 */
package com.tencent.teduboard.log;

import android.util.Log;

import com.tencent.teduboard.callback.ReflectUtil;

import java.lang.reflect.Method;

public class TeduLog {

    static Method txLogMethod = null;

    static {
        txLogMethod = ReflectUtil.findMethod("com.tencent.liteav.basic.log.TXCLog", "i", new Class[]{String.class, String.class});
        // Printing the lookup result shows why output falls back to Log.i when it is null.
        Log.i("TEduBoard", "TXLog method:" + txLogMethod);
    }

    public static void logInfo(String tagInfo, String msg) {
        log(1, tagInfo, msg);
    }

    public static void logWarning(String tagInfo, String msg) {
        log(4, tagInfo, msg);
    }

    public static void logDebug(String tagInfo, String msg) {
        log(2, tagInfo, msg);
    }

    // Writes through TXCLog.i when it was found by reflection, otherwise through android Log.i
    private static void invokeTxLog(String tag, String log) {
        try {
            if (txLogMethod != null) {
                // The receiver is null because the method is invoked as static. A failure inside
                // the call is printed, and the line is lost rather than sent to Log.i.
                txLogMethod.invoke(null, tag, log);
            } else {
                Log.i(tag, log);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logError(String tagInfo, String msg) {
        log(3, tagInfo, msg);
    }

    // The priority is ignored; every level is written at info level
    static void log(int priority, String info, String msg) {
        invokeTxLog(info, msg);
    }
}
