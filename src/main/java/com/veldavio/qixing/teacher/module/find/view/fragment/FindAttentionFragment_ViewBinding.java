/*
 * Butter Knife binding for the following feed fragment. It looks up the list and refresh layout
 * under the fragment's root view and throws if either is missing. unbind nulls both fields and
 * throws when called a second time.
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

public class FindAttentionFragment_ViewBinding implements Unbinder {
  private FindAttentionFragment target;

  @UiThread
  public FindAttentionFragment_ViewBinding(FindAttentionFragment target, View source) {
    this.target = target;

    // The message text names the field in the error thrown when the id is not found.
    target.mRvAttention = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvAttention'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAttention = null;
    target.mRefreshLayout = null;
  }
}
