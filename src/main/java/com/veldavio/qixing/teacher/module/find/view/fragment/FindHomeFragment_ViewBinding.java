/*
 * Looks up the feed's RecyclerView and SmartRefreshLayout by id, casts them to their declared
 * types and assigns them to FindHomeFragment's fields.
 */
package com.veldavio.qixing.teacher.module.find.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;

public class FindHomeFragment_ViewBinding implements Unbinder {
  private FindHomeFragment target;

  @UiThread
  public FindHomeFragment_ViewBinding(FindHomeFragment target, View source) {
    this.target = target;

    target.mRvFindHome = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvFindHome'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeFragment target = this.target;
    // As with every Unbinder here, a second unbind throws, because target is cleared after the
    // first call; the view fields are nulled so the fragment no longer holds the destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFindHome = null;
    target.mRefreshLayout = null;
  }
}
