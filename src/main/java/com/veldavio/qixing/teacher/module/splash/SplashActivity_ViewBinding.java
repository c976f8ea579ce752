/*
 * Binds SplashActivity's three annotated fields to their views by id and clears them on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType requires
 * each view to exist with the expected type.
 */
package com.veldavio.qixing.teacher.module.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.CountDownProgressBar;
import com.veldavio.qixing.teacher.widget.video.SplashVideo;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mVideo'", SplashVideo.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", CountDownProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding is allowed once; target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSplash = null;
    target.mVideo = null;
    target.mBar = null;
  }
}
