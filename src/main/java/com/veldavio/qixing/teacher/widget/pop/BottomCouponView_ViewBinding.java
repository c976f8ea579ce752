/*
 * Connects BottomCouponView's annotated fields and close handler to its inflated views. The
 * constructor finds iv_close and rv_data under the source view, stores them in the popup's fields
 * and routes clicks on iv_close to onViewClicked through a debouncing listener. unbind clears
 * those fields and the click listener, and may run only once.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class BottomCouponView_ViewBinding implements Unbinder {
  private BottomCouponView target;

  private View ivCloseView;

  @UiThread
  public BottomCouponView_ViewBinding(BottomCouponView target) {
    // Uses the popup itself as the root in which the views are searched.
    this(target, target);
  }

  @UiThread
  public BottomCouponView_ViewBinding(final BottomCouponView target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when no view with this id
    // exists.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomCouponView target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRvData = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
