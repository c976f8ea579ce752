/* Stand-in for the LiteAV SDK's logger (com.tencent.rtmp: a video streaming SDK on native code, not rebuilt here). */
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
