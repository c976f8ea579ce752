/*
 * Builds a PopupWindow through the nested builder, which writes straight into a private
 * CustomPopWindow's fields before create() calls build(). showAtLocation anchors the popup on the
 * activity window's decor view. When dimming is on, it also lowers that window's alpha and sets
 * FLAG_DIM_BEHIND. The dismiss listener installed in build sets alpha back to 1 and clears the
 * flag, reading the window stored at show time. So create() must come before showAtLocation, and
 * the popup shows whatever setView inflated before create().
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的构建与显示；可在显示时把页面调暗，关闭时恢复
 */
public class CustomPopWindow {

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Both sizes stay WRAP_CONTENT unless size() sets them.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean outsideTouchable = true;
    private boolean backgroundDark;
    /**
     * The window's alpha while the popup shows with dimming on; restoreBackground puts it back to
     * 1.0.
     */
    private float bgDarkAlpha = 0.7f;
    /**
     * Stored by showAtLocation and read by restoreBackground. It stays null when the context is
     * not an Activity, and then restoring does nothing.
     */
    private Window window;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private CustomPopWindow build() {
        // The last argument makes the popup focusable, so it takes key events and the back key
        // dismisses it.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // The transparent background leaves the content's own look unchanged while giving
        // PopupWindow a background to handle outside touches with.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches, the back key and dissmiss() all end in this listener, so dimming is
        // undone however the popup closes.
        popupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    /**
     * Shows the popup over the current activity's window at the given gravity and offset.
     */
    public CustomPopWindow showAtLocation(int gravity, int x, int y) {
        // Only an Activity provides a window to anchor on. With any other context nothing is shown
        // and this is returned unchanged.
        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
            if (backgroundDark && window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = bgDarkAlpha;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
            }
            popupWindow.showAtLocation(window.getDecorView(), gravity, x, y);
        }
        return this;
    }

    /**
     * Does nothing if the popup was never built or is already hidden.
     */
    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void restoreBackground() {
        if (backgroundDark && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow popWindow;

        public PopupWindowBuilder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(int layoutId) {
            // Inflated without a parent, so the layout root's own layout params are not applied;
            // the popup's size comes from width and height.
            popWindow.contentView = LayoutInflater.from(popWindow.context).inflate(layoutId, null);
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            popWindow.width = width;
            popWindow.height = height;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            popWindow.outsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            popWindow.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            popWindow.bgDarkAlpha = alpha;
            return this;
        }

        /**
         * Each builder wraps a single CustomPopWindow, so calling create again builds a new
         * PopupWindow on the same object.
         */
        public CustomPopWindow create() {
            return popWindow.build();
        }
    }
}
