/*
 * Binds the five view fields of CurriculumFragment by id under the given root view, and clears
 * them again in unbind. Every lookup is a required one, so a missing id or a view of the wrong
 * type throws while the binding is being built. No listeners are attached, so unbind only has to
 * null the fields.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivEmptyAttention = Utils.findRequiredViewAsType(source, R.id.iv_empty_attention, "field 'ivEmptyAttention'", ImageView.class);
    target.tvEmptyAttention = Utils.findRequiredViewAsType(source, R.id.tv_empty_attention, "field 'tvEmptyAttention'", TextView.class);
    target.groupEmptyAttention = Utils.findRequiredViewAsType(source, R.id.group_empty_attention, "field 'groupEmptyAttention'", Group.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    // A second unbind throws because target was already cleared, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivEmptyAttention = null;
    target.tvEmptyAttention = null;
    target.groupEmptyAttention = null;
    target.smRefreshLayout = null;
  }
}
