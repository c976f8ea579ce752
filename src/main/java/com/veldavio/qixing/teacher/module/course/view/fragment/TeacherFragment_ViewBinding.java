/*
 * Binds two views of a TeacherFragment from its layout into the fragment's fields and clears them
 * again. The constructor looks each one up by id and throws if it is missing or of another type.
 * unbind nulls both fields and the stored target, so a second call throws instead of silently
 * succeeding.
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

public class TeacherFragment_ViewBinding implements Unbinder {
  private TeacherFragment target;

  @UiThread
  public TeacherFragment_ViewBinding(TeacherFragment target, View source) {
    this.target = target;

    target.mRvAgencyCourse= Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvAgencyCourse'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAgencyCourse = null;
    target.mRefreshLayout = null;
  }
}
