/*
 * Attaches and detaches the activity's two @BindView fields: the constructors look both views up
 * by id and assign them, and unbind clears them again.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyMovableActivity_ViewBinding implements Unbinder {
  private MyMovableActivity target;

  @UiThread
  public MyMovableActivity_ViewBinding(MyMovableActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMovableActivity_ViewBinding(MyMovableActivity target, View source) {
    this.target = target;

    target.mIndicatorMovable = Utils.findRequiredViewAsType(source, R.id.indicator_movable, "field 'mIndicatorMovable'", MagicIndicator.class);
    target.mVpMovable = Utils.findRequiredViewAsType(source, R.id.vp_movable, "field 'mVpMovable'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMovableActivity target = this.target;
    // A second unbind throws because the first one nulled target; nulling the fields drops the
    // activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorMovable = null;
    target.mVpMovable = null;
  }
}
