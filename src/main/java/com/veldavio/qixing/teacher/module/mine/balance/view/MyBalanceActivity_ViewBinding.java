/*
 * Assigns the four @BindView fields of MyBalanceActivity by looking up their ids under a root
 * view, then nulls them on unbind. Each field must be found with the declared type. A second
 * unbind throws, because the target is cleared on the first.
 */
package com.veldavio.qixing.teacher.module.mine.balance.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.activityMineBalanceTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_balance_title, "field 'activityMineBalanceTitle'", TitleToolBar.class);
    target.tvNumberOfMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_number_of_my_balance, "field 'tvNumberOfMyBalance'", TextView.class);
    target.rvRechargeAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.rv_recharge_amount_of_money, "field 'rvRechargeAmountOfMoney'", RecyclerView.class);
    target.tvRechargeNotice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_notice, "field 'tvRechargeNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // Clearing target below makes any repeat call end here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMineBalanceTitle = null;
    target.tvNumberOfMyBalance = null;
    target.rvRechargeAmountOfMoney = null;
    target.tvRechargeNotice = null;
  }
}
