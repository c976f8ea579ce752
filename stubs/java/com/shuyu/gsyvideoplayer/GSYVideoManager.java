/*
 * Stand-in for GSYVideoPlayer's player manager (com.shuyu.gsyvideoplayer, not served by any
 * registry): it keeps the decoder options and the players in use, so that pausing, resuming,
 * releasing and leaving fullscreen reach them.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public static void register(StandardGSYVideoPlayer player) {
        if (!PLAYERS.contains(player)) PLAYERS.add(player);
    }

    /** Leaves window fullscreen if a player is in it; true when one was. */
    public static boolean backFromWindowFull(Context context) {
        for (StandardGSYVideoPlayer player : PLAYERS) {
            if (player.isIfCurrentIsFullscreen()) {
                player.exitWindowFullscreen();
                return true;
            }
        }
        return false;
    }

    public static void onPause() {
        for (StandardGSYVideoPlayer player : PLAYERS) player.onVideoPause();
    }

    public static void onResume() {
        for (StandardGSYVideoPlayer player : PLAYERS) player.onVideoResume();
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) player.release();
        PLAYERS.clear();
    }
}
