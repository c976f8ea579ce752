/*
 * Looks up the activity's three views by id, stores them in its fields, and clears those fields
 * again on unbind.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class MovableActivity_ViewBinding implements Unbinder {
  private MovableActivity target;

  @UiThread
  public MovableActivity_ViewBinding(MovableActivity target) {
    // With no root given, the search runs over the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovableActivity_ViewBinding(MovableActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the quoted field name
    // goes into the error message if it does not.
    target.mRvMovable = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvMovable'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovableActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMovable = null;
    target.mRefreshLayout = null;
    target.mToolBar = null;
  }
}
