/*
 * Stand-in for GSYVideoPlayer's standard player (com.shuyu.gsyvideoplayer, not served by any
 * registry). Decoding and rendering video needs the device's media stack, so this is a plain dark
 * view with a fullscreen button: it keeps the url, the play and pause state, the play position
 * and fullscreen, and reports them to the callback.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private long seekOnStart;
    private boolean needLockFull;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;
    private int state = CURRENT_STATE_NORMAL;
    private long position;
    private long playingSince;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setBackgroundColor(Color.DKGRAY);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        GSYVideoManager.register(this);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        state = CURRENT_STATE_NORMAL;
        position = 0;
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public String getPlayUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getCurrentState() {
        return state;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * This is always this view here; the library returns the fullscreen player while one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Starts playing the url from seekOnStart; the callback hears it prepared on the next frame. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        if (callBack != null) callBack.onStartPrepared(url, title, this);
        position = seekOnStart;
        // No media is opened or decoded here, unlike the library, which reaches the playing state
        // only after preparing the source.
        state = CURRENT_STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
        post(() -> {
            if (state == CURRENT_STATE_PLAYING && callBack != null) callBack.onPrepared(url, title, this);
        });
    }

    public long getCurrentPositionWhenPlaying() {
        // The position is the stored one plus the uptime since playing began, not read from a
        // decoder, so it keeps growing past the video's length.
        if (state == CURRENT_STATE_PLAYING) return position + SystemClock.uptimeMillis() - playingSince;
        return position;
    }

    public void onVideoPause() {
        if (state != CURRENT_STATE_PLAYING) return;
        position = getCurrentPositionWhenPlaying();
        state = CURRENT_STATE_PAUSE;
        if (callBack != null) callBack.onClickStop(url, title, this);
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (state != CURRENT_STATE_PAUSE) return;
        state = CURRENT_STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
        if (callBack != null) callBack.onClickResume(url, title, this);
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
        position = 0;
    }

    /**
     * Only a flag changes here, and this same view is returned; the library builds a separate
     * fullscreen player in the window and returns that one.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        if (callBack != null) callBack.onEnterFullscreen(url, title, this);
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public void exitWindowFullscreen() {
        fullscreen = false;
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land && !fullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        else if (!land && fullscreen) exitWindowFullscreen();
    }

    /** Hands over the current frame: here the view as drawn. */
    public void taskShotPic(GSYVideoShotListener listener) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new android.graphics.Canvas(bitmap));
        listener.getBitmap(bitmap);
    }
}
