/*
 * Connects AttentionListFragment's RecyclerView and SmartRefreshLayout fields to views found under
 * source, throwing if either id is missing or of another type. unbind later nulls both fields.
 * There is no single-argument constructor, so the caller must pass the fragment's inflated root
 * view.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;

public class AttentionListFragment_ViewBinding implements Unbinder {
  private AttentionListFragment target;

  @UiThread
  public AttentionListFragment_ViewBinding(AttentionListFragment target, View source) {
    this.target = target;

    target.rvAttentionList = Utils.findRequiredViewAsType(source, R.id.rv_attention_list, "field 'rvAttentionList'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttentionList = null;
    target.smRefreshLayout = null;
  }
}
