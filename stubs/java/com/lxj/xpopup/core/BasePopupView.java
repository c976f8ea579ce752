/*
 * Stand-in for XPopup's popup base (com.lxj.xpopup, not served by any registry): the popup is a
 * FrameLayout holding its own layout, laid over its activity's window at the gravity of its kind,
 * so that fragments the popup hosts find their containers through the activity.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private boolean hasShadowBg = true;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private XPopupCallback callback;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    public void setup(boolean hasShadowBg, boolean dismissOnBackPressed, boolean dismissOnTouchOutside,
                      XPopupCallback callback) {
        this.hasShadowBg = hasShadowBg;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.callback = callback;
    }

    protected abstract int getImplLayoutId();

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Unlike XPopup, which animates the popup in and calls onShow when that ends, this stub adds
     * the popup at once with no show or dismiss animation, so onShow and the callback's onShow run
     * inside this call.
     */
    public BasePopupView show() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            View content = getChildAt(0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            params.gravity = getGravity();
            if (getGravity() == Gravity.BOTTOM) params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A positive getMaxHeight sets the content's height outright here, whereas in XPopup
            // it only caps content that would be taller.
            if (getMaxHeight() > 0) params.height = getMaxHeight();
            content.setClickable(true);
            setOnClickListener(v -> {
                if (dismissOnTouchOutside) dismiss();
            });
            setFocusableInTouchMode(true);
            setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
                if (callback != null && callback.onBackPressed()) return true;
                if (dismissOnBackPressed) dismiss();
                return true;
            });
            onCreate();
            if (callback != null) callback.onCreated();
        }
        if (isShow()) return this;
        setBackgroundColor(hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        if (callback != null) callback.beforeShow();
        ((ViewGroup) activity(getContext()).getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        onShow();
        if (callback != null) callback.onShow();
        return this;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (isShow()) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
            // The library tells of the dismissal after its closing animation, not at once.
            if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onDismiss);
        }
    }
}
