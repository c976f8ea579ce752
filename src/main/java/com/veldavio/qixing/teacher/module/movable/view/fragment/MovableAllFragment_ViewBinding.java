/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout under a root view passed in by the
 * caller, and unbind releases them.
 */
package com.veldavio.qixing.teacher.module.movable.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;

public class MovableAllFragment_ViewBinding implements Unbinder {
  private MovableAllFragment target;

  /**
   * Only this two-argument form exists, so the caller must supply the root, and both ids must be
   * present or the lookup throws.
   */
  @UiThread
  public MovableAllFragment_ViewBinding(MovableAllFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovableAllFragment target = this.target;
    // Throws on a second unbind; the fields are nulled so the fragment stops referencing its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
