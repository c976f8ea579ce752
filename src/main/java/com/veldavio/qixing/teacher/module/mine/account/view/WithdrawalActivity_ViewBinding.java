/*
 * Binds the withdrawal screen's toolbar, amount field, submit button and two balance text views
 * onto a WithdrawalActivity by id. The button's clicks are routed to the activity's no-argument
 * onViewClicked. unbind nulls every field and detaches that listener through a reference kept
 * here.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept so that unbind can detach the button's listener even after target.btnWithdrawal has been
   * cleared.
   */
  private View btnWithdrawalView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches from the decor view, so all five ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.activityWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_title, "field 'activityWithdrawalTitle'", TitleToolBar.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // The button is looked up once, then used both for the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btnWithdrawal' and method 'onViewClicked'");
    target.btnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    // The debouncing wrapper ignores a click that arrives while a previous one is still being
    // handled, which limits duplicate submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTotalAmountFirstHalf = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_first_half, "field 'tvTotalAmountFirstHalf'", TextView.class);
    target.tvTotalAmountSecondHalf = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_second_half, "field 'tvTotalAmountSecondHalf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Throws on a second unbind, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWithdrawalTitle = null;
    target.etMoney = null;
    target.btnWithdrawal = null;
    target.tvTotalAmountFirstHalf = null;
    target.tvTotalAmountSecondHalf = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
  }
}
