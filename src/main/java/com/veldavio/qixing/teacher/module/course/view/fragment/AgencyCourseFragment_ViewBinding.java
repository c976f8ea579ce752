/*
 * Binds AgencyCourseFragment's list and refresh-layout fields to the views with ids recyclerView
 * and refresh in the given root view, and clears them again on unbind.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;

public class AgencyCourseFragment_ViewBinding implements Unbinder {
  private AgencyCourseFragment target;

  @UiThread
  public AgencyCourseFragment_ViewBinding(AgencyCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and names the field
    // in the message.
    target.mRvAgencyCourse = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvAgencyCourse'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyCourseFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAgencyCourse = null;
    target.mRefreshLayout = null;
  }
}
