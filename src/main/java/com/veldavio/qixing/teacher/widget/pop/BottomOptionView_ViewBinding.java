/*
 * Connects BottomOptionView's wheel field and its cancel and confirm clicks to the inflated
 * layout, and undoes this in unbind. The constructor stores wheel_option in the popup's field and
 * sends debounced clicks on tv_cancel and tv_success to onViewClicked, which picks the action by
 * view id.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.veldavio.qixing.teacher.R;

public class BottomOptionView_ViewBinding implements Unbinder {
  private BottomOptionView target;

  /**
   * Kept only so that unbind can remove their click listeners; the popup has no fields for these
   * two views.
   */
  private View tvCancelView;

  private View tvSuccessView;

  @UiThread
  public BottomOptionView_ViewBinding(BottomOptionView target) {
    this(target, target);
  }

  @UiThread
  public BottomOptionView_ViewBinding(final BottomOptionView target, View source) {
    this.target = target;

    View view;
    // Throws when wheel_option is absent from the layout or is not a WheelView; the string names
    // the field in that message.
    target.mWheelOption = Utils.findRequiredViewAsType(source, R.id.wheel_option, "field 'mWheelOption'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success, "method 'onViewClicked'");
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
    BottomOptionView target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelOption = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
  }
}
