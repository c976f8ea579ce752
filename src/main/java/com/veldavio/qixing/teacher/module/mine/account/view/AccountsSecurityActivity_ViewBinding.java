/*
 * Connects the account-security activity to its layout. The constructor looks up six views in the
 * source view, stores them in the activity's fields and gives the three rows (phone, WeChat, reset
 * password) click listeners that all forward to onViewClicked. unbind reverses this: it nulls the
 * activity fields, detaches the listeners and drops its own references. A second unbind throws.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

/**
 * Unbinder for AccountsSecurityActivity. It holds the target until unbind so that the references
 * can be cleared.
 */
public class AccountsSecurityActivity_ViewBinding implements Unbinder {
  private AccountsSecurityActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this row; the same applies to the
   * next two fields.
   */
  private View rlBindTelView;

  private View rlBindWxView;

  private View rlResetPwdView;

  @UiThread
  public AccountsSecurityActivity_ViewBinding(AccountsSecurityActivity target) {
    // With no source given, the lookup root is the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountsSecurityActivity_ViewBinding(final AccountsSecurityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the quoted string names the field in that
    // error message.
    target.tvBindTelTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_tel_title, "field 'tvBindTelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_tel, "field 'rlBindTel' and method 'onViewClicked'");
    target.rlBindTel = Utils.castView(view, R.id.rl_bind_tel, "field 'rlBindTel'", RelativeLayout.class);
    rlBindTelView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'rlBindWx' and method 'onViewClicked'");
    target.rlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'rlBindWx'", RelativeLayout.class);
    rlBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset_pwd, "field 'rlResetPwd' and method 'onViewClicked'");
    target.rlResetPwd = Utils.castView(view, R.id.rl_reset_pwd, "field 'rlResetPwd'", RelativeLayout.class);
    rlResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindTel = Utils.findRequiredViewAsType(source, R.id.tv_bind_tel, "field 'tvBindTel'", TextView.class);
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsSecurityActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails fast even though the local copy is still
    // used below.
    this.target = null;

    target.tvBindTelTitle = null;
    target.rlBindTel = null;
    target.rlBindWx = null;
    target.rlResetPwd = null;
    target.tvBindTel = null;
    target.tvBindWx = null;

    // Detaching listeners stops the activity's onViewClicked from being called after unbind.
    rlBindTelView.setOnClickListener(null);
    rlBindTelView = null;
    rlBindWxView.setOnClickListener(null);
    rlBindWxView = null;
    rlResetPwdView.setOnClickListener(null);
    rlResetPwdView = null;
  }
}
