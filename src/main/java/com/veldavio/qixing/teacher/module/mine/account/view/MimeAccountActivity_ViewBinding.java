/*
 * Binds the balance screen's toolbar, amount text views and two clickable panels onto the fields
 * of a MimeAccountActivity by looking each one up by id under a root view. Both panels forward
 * their clicks to the activity's single onViewClicked(View) handler. unbind() later clears every
 * field and removes both listeners, and the two private View fields exist so that unbind can still
 * reach the panels after the activity's own fields are nulled.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class MimeAccountActivity_ViewBinding implements Unbinder {
  private MimeAccountActivity target;

  /**
   * Kept separately from target.clWithdrawal so that unbind can remove this view's listener after
   * the activity field has already been set to null.
   */
  private View clWithdrawalView;

  private View clDistributionView;

  @UiThread
  public MimeAccountActivity_ViewBinding(MimeAccountActivity target) {
    // The window's decor view is used as the lookup root, so every id below must be somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MimeAccountActivity_ViewBinding(final MimeAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is absent or the view is not of the requested
    // class, so a layout change surfaces during binding rather than as a later null.
    target.activityMineAccountTitle = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_title, "field 'activityMineAccountTitle'", TitleToolBar.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tvUnfreezingFunds = Utils.findRequiredViewAsType(source, R.id.tv_unfreezing_funds, "field 'tvUnfreezingFunds'", TextView.class);
    target.tvDistributionRevenue = Utils.findRequiredViewAsType(source, R.id.tv_distribution_revenue, "field 'tvDistributionRevenue'", TextView.class);
    // A single lookup supplies both the typed field and the click target, so the field and the
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.cl_withdrawal, "field 'clWithdrawal' and method 'onViewClicked'");
    target.clWithdrawal = Utils.castView(view, R.id.cl_withdrawal, "field 'clWithdrawal'", ConstraintLayout.class);
    clWithdrawalView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // delivered, which keeps a double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's shared handler can tell this panel
        // from the distribution panel by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_distribution, "field 'clDistribution' and method 'onViewClicked'");
    target.clDistribution = Utils.castView(view, R.id.cl_distribution, "field 'clDistribution'", ConstraintLayout.class);
    clDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmountFirstHalf = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_first_half, "field 'tvTotalAmountFirstHalf'", TextView.class);
    target.tvTotalAmountSecondHalf = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_second_half, "field 'tvTotalAmountSecondHalf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MimeAccountActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMineAccountTitle = null;
    target.tvTotalRevenue = null;
    target.tvUnfreezingFunds = null;
    target.tvDistributionRevenue = null;
    target.clWithdrawal = null;
    target.clDistribution = null;
    target.tvTotalAmountFirstHalf = null;
    target.tvTotalAmountSecondHalf = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    clWithdrawalView.setOnClickListener(null);
    clWithdrawalView = null;
    clDistributionView.setOnClickListener(null);
    clDistributionView = null;
  }
}
