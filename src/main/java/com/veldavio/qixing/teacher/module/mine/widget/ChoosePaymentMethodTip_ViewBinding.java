/*
 * Binds ChoosePaymentMethodTip's three image and button fields and sends clicks on four of its
 * views to its onViewClicked method. Every click listener is debounced and kept in a private
 * field, and unbind clears the target's fields and detaches each of those listeners.
 */
package com.veldavio.qixing.teacher.module.mine.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class ChoosePaymentMethodTip_ViewBinding implements Unbinder {
  private ChoosePaymentMethodTip target;

  private View btnPayNowView;

  private View ivCloseView;

  private View tvWeChatView;

  private View tvAlipayView;

  @UiThread
  public ChoosePaymentMethodTip_ViewBinding(ChoosePaymentMethodTip target) {
    // The popup is itself the root of its own views, so it acts as both target and source. Its
    // content must therefore be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public ChoosePaymentMethodTip_ViewBinding(final ChoosePaymentMethodTip target, View source) {
    this.target = target;

    View view;
    // The two radio icons are bound as fields only; clicks on them are not handled.
    target.mIvWechatPayment = Utils.findRequiredViewAsType(source, R.id.iv_wechat_payment, "field 'mIvWechatPayment'", ImageView.class);
    target.mIvAlipayPayment = Utils.findRequiredViewAsType(source, R.id.iv_alipay_payment, "field 'mIvAlipayPayment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'mBtnPayNow' and method 'onViewClicked'");
    target.mBtnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'mBtnPayNow'", Button.class);
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view and the two option labels are bound for clicks alone, so none of them sets a
    // field on the target.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "method 'onViewClicked'");
    tvWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onViewClicked'");
    tvAlipayView = view;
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
    ChoosePaymentMethodTip target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the popup that reads these fields gets null.
    target.mIvWechatPayment = null;
    target.mIvAlipayPayment = null;
    target.mBtnPayNow = null;

    // Detaching the listeners drops their references to the popup.
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvWeChatView.setOnClickListener(null);
    tvWeChatView = null;
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
  }
}
