/*
 * Builds one co-host video tile in code by stacking a TXCloudVideoView, a centred progress spinner
 * and a top-end kick button. Callers fill userId, mark the tile used or free, and drive the
 * spinner with startLoading and stopLoading. A kick tap reports userId through the listener.
 */
package com.veldavio.qixing.teacher.module.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 连麦者的小画面：视频、加载中提示与踢出按钮
 */
public class TCVideoView extends FrameLayout {

    public interface OnRoomViewListener {
        void onKickUser(String userId);
    }

    /** The user whose stream this view plays. */
    public String userId;
    private final TXCloudVideoView playerVideo;
    private final ProgressBar loading;
    private final Button kickout;
    /**
     * Slot flag; setUsed keeps it in step with the tile's visibility.
     */
    private boolean used;
    private OnRoomViewListener listener;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerVideo = new TXCloudVideoView(context);
        loading = new ProgressBar(context);
        kickout = new Button(context);
        kickout.setText("踢出");
        // Reads userId at click time, so the id reported is whatever was last assigned, possibly
        // null.
        kickout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKickUser(userId);
            }
        });
        // Added first so the spinner and the button draw on top of the video.
        addView(playerVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(kickout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Both overlays start hidden until loading starts or the kick button is asked for.
        loading.setVisibility(GONE);
        kickout.setVisibility(GONE);
    }

    public TXCloudVideoView getPlayerVideo() {
        return playerVideo;
    }

    public void setUsed(boolean used) {
        this.used = used;
        setVisibility(used ? VISIBLE : GONE);
    }

    public boolean isUsed() {
        return used;
    }

    public void showKickoutBtn(boolean show) {
        kickout.setVisibility(show ? VISIBLE : GONE);
    }

    public void startLoading() {
        loading.setVisibility(VISIBLE);
    }

    /**
     * Ends loading and sets the kick button in one call; for example, stopLoading(false) hides
     * both overlays.
     */
    public void stopLoading(boolean showKickout) {
        loading.setVisibility(GONE);
        kickout.setVisibility(showKickout ? View.VISIBLE : View.GONE);
    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        this.listener = listener;
    }
}
