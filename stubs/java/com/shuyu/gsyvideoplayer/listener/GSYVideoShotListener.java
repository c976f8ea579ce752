/* Stand-in for GSYVideoPlayer's frame capture listener (com.shuyu.gsyvideoplayer, not served by any registry). */
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
