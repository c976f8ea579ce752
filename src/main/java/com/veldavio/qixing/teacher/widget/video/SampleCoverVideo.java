/*
 * Extends the GSY standard player with a cover image that sits behind its other children. The
 * cover is loaded by URL through Glide and hidden once playback is playing or preparing.
 */
package com.veldavio.qixing.teacher.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的播放器：播放前显示封面
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private final ImageView coverImage;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 places the cover beneath the player's own controls, so they stay above it.
        addView(coverImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadCoverImage(String url, int placeholder) {
        // Using the application context keeps the load from being tied to an activity's lifecycle.
        // The placeholder shows while loading and again if the load fails.
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(coverImage);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // Checked after super has started playback. If the player ends up in any other state, the
        // cover stays visible.
        if (getCurrentState() == CURRENT_STATE_PLAYING || getCurrentState() == CURRENT_STATE_PREPAREING) {
            coverImage.setVisibility(GONE);
        }
    }
}
