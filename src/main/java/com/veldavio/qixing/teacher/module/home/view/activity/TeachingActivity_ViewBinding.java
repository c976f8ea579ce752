/*
 * Looks up the teaching screen's four required views under a root view and stores them in the
 * activity's bound fields; unbind nulls those fields and may run only once. No click listeners are
 * set up here, so unbind has nothing else to detach.
 */
package com.veldavio.qixing.teacher.module.home.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.BrushView;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class TeachingActivity_ViewBinding implements Unbinder {
  private TeachingActivity target;

  @UiThread
  public TeachingActivity_ViewBinding(TeachingActivity target) {
    // The decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingActivity_ViewBinding(TeachingActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the field in the
    // message.
    target.mBrush = Utils.findRequiredViewAsType(source, R.id.brush, "field 'mBrush'", BrushView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrush = null;
    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
  }
}
