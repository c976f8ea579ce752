/*
 * Connects FindFragment's four view fields to layout views by id and routes clicks on both tab
 * labels to onViewClicked. The two clickable views are also kept here so unbind can detach their
 * listeners and clear every field it set.
 */
package com.veldavio.qixing.teacher.module.find.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * These references exist only so unbind can remove the click listeners set in the constructor.
   */
  private View tvHomeView;
  private View tvAttentionView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onViewClicked'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    tvHomeView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onViewClicked,
    // which then branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVHome = Utils.findRequiredView(source, R.id.v_home, "field 'mVHome'");
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onViewClicked'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVAttention = Utils.findRequiredView(source, R.id.v_attention, "field 'mVAttention'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Bindings can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHome = null;
    target.mVHome = null;
    target.mTvAttention = null;
    target.mVAttention = null;

    // Removing the listeners drops their hold on the fragment, since each anonymous listener
    // captures target.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
  }
}
