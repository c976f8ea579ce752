/*
 * Connects a CenterView to its layout. The constructor looks up the three text views by id, stores
 * them in the popup's fields, and wires the cancel and confirm views to onViewClicked through
 * debounced click listeners. unbind reverses this once, clearing the fields and the listeners; a
 * second call throws IllegalStateException.
 */
package com.veldavio.qixing.teacher.widget.pop;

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
    // With one argument, the popup itself is the view root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public CenterView_ViewBinding(final CenterView target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'mTvSuccess' and method 'onViewClicked'");
    target.mTvSuccess = Utils.castView(view, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    tvSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterView target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so any later unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvSuccess = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
  }
}
