/*
 * Binds CenterInputOtherMoneyView's cancel label, confirm label, amount field and price label, and
 * sends clicks on the two labels to onViewClicked. The two clickable views are also kept in their
 * own fields, so unbind can detach their listeners after it nulls the target's four view fields. A
 * second unbind throws.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class CenterInputOtherMoneyView_ViewBinding implements Unbinder {
  private CenterInputOtherMoneyView target;

  private View view2131296830;

  private View view2131297091;

  @UiThread
  public CenterInputOtherMoneyView_ViewBinding(CenterInputOtherMoneyView target) {
    // Passing the target as the source searches the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public CenterInputOtherMoneyView_ViewBinding(final CenterInputOtherMoneyView target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. If the id is missing, the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131296830 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm calls
    // the pay listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'mTvSuccess' and method 'onViewClicked'");
    target.mTvSuccess = Utils.castView(view, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field has no listener here, because the popup attaches its own TextWatcher in
    // onCreate.
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tvSellingPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterInputOtherMoneyView target = this.target;
    // A second unbind throws here, before it reaches listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSuccess = null;
    target.etInputMoney = null;
    target.tvSellingPrice = null;

    // Removing each listener releases the anonymous listener that references the target.
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
