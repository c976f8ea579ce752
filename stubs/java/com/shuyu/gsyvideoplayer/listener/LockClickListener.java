/* Stand-in for GSYVideoPlayer's lock button listener (com.shuyu.gsyvideoplayer, not served by any registry). */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
