/*
 * Wraps one danmaku view: setDanmakuView prepares it, addDanmu shows lines, and pause, resume and
 * destroy pass through to it. Each call made before a view is set, or after destroy, does nothing
 * because the view is then null.
 */
package com.veldavio.qixing.teacher.module.live.manager;

import android.content.Context;
import android.graphics.Color;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕：把直播间的弹幕消息显示到弹幕层上，随页面暂停与恢复
 */
public class TCDanmuMgr {

    private final Context context;
    private DanmakuView danmakuView;

    public TCDanmuMgr(Context context) {
        this.context = context;
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
        // The view must be non-null here, since prepare is called on it directly.
        danmakuView.prepare();
    }

    /**
     * Shows "name: text"; the avatar is not drawn on this layer.
     */
    public void addDanmu(String avatar, String name, String text) {
        if (danmakuView != null) {
            // For example name Li and text hi show as "Li：hi" with a full-width colon, in white.
            danmakuView.addDanmaku(name + "：" + text, Color.WHITE);
        }
    }

    public void pause() {
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    public void resume() {
        if (danmakuView != null) {
            danmakuView.resume();
        }
    }

    public void destroy() {
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }
}
