/*
 * Wires CenterView's annotated view fields and its click handler: it looks up the three text views
 * in the popup's view tree, sends clicks on both buttons to onViewClicked, and unbind clears those
 * links.
 */
package com.veldavio.qixing.teacher.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class CenterView_ViewBinding implements Unbinder {
  private CenterView target;

  private View tvCancelView;

  private View tvSuccessView;

  @UiThread
  public CenterView_ViewBinding(CenterView target) {
    // Uses the popup itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public CenterView_ViewBinding(final CenterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener guards against rapid repeated taps before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'mTvSuccess' and method 'onViewClicked'");
    target.mTvSuccess = Utils.castView(view, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    tvSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterView target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvSuccess = null;

    // Removing the listeners stops the buttons from calling back into a popup whose fields are now
    // null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
  }
}
