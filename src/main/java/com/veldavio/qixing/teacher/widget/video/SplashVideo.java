/*
 * A GSY standard player for the splash screen that hides its fullscreen button as soon as it is
 * built.
 */
package com.veldavio.qixing.teacher.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 启动页广告视频：不显示全屏按钮
 */
public class SplashVideo extends StandardGSYVideoPlayer {

    public SplashVideo(Context context) {
        this(context, null);
    }

    public SplashVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach this line, because the one-argument constructor delegates with
        // null attributes.
        getFullscreenButton().setVisibility(GONE);
    }
}
