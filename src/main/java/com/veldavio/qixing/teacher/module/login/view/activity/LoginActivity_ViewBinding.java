/*
 * Wires LoginActivity's views by id. Twelve fields are filled, nine of them on views whose clicks
 * all go to onViewClicked. Unbind clears the fields and detaches the nine listeners. The
 * constructor must run on the UI thread after the layout is set, and unbind may run only once.
 */
package com.veldavio.qixing.teacher.module.login.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and then refuses any further call.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept apart from the activity's fields, so unbind can still reach them
   * after nulling those fields.
   */
  private View tvSwitchLoginModeView;

  private View tvGetVerificationCodeView;

  private View btnLoginView;

  private View tvForgetView;

  private View ivHideView;

  private View rivWeChatView;

  private View rivQqView;

  private View tvCodeHintView;

  private View tvProtocolValueView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Also usable with any other root view, as long as it contains every id below.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler are just looked up and cast; a missing id or a wrong type
    // throws here rather than failing later.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // Each clickable view is fetched once, cast into the activity field, remembered for unbind and
    // given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_protocol_value, "field 'mTvProtocolValue' and method 'onViewClicked'");
    target.mTvProtocolValue = Utils.castView(view, R.id.tv_protocol_value, "field 'mTvProtocolValue'", TextView.class);
    tvProtocolValueView = view;
    // The debouncing listener drops a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here, so onViewClicked must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'mIvHide' and method 'onViewClicked'");
    target.mIvHide = Utils.castView(view, R.id.iv_hide, "field 'mIvHide'", ImageView.class);
    ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field sits between click bindings but is bound the same way as the phone field.
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
    // Both round image entries are cast to RoundedImageView, so the layout must declare them as
    // that type or a subclass.
    view = Utils.findRequiredView(source, R.id.riv_we_chat, "field 'mRivWeChat' and method 'onViewClicked'");
    target.mRivWeChat = Utils.castView(view, R.id.riv_we_chat, "field 'mRivWeChat'", RoundedImageView.class);
    rivWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_qq, "field 'mRivQq' and method 'onViewClicked'");
    target.mRivQq = Utils.castView(view, R.id.riv_qq, "field 'mRivQq'", RoundedImageView.class);
    rivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_hint, "field 'tvCodeHint' and method 'onViewClicked'");
    target.tvCodeHint = Utils.castView(view, R.id.tv_code_hint, "field 'tvCodeHint'", TextView.class);
    tvCodeHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch-mode and code-request views follow the same pattern; what their clicks mean is
    // decided only in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_switch_login_mode, "field 'tvSwitchLoginMode' and method 'onViewClicked'");
    target.tvSwitchLoginMode = Utils.castView(view, R.id.tv_switch_login_mode, "field 'tvSwitchLoginMode'", TextView.class);
    tvSwitchLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPwd is bound without a click listener, unlike iv_hide.
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, twelve in all.
    target.mEtPhone = null;
    target.mTvProtocolValue = null;
    target.mIvHide = null;
    target.mBtnLogin = null;
    target.mEtPsw = null;
    target.mRivWeChat = null;
    target.mRivQq = null;
    target.tvCodeHint = null;
    target.tvSwitchLoginMode = null;
    target.tvGetVerificationCode = null;
    target.ivPwd = null;
    target.tvForget = null;

    // Listeners are detached in a different order from binding, which does not matter because each
    // view is handled on its own.
    tvSwitchLoginModeView.setOnClickListener(null);
    tvSwitchLoginModeView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    rivWeChatView.setOnClickListener(null);
    rivWeChatView = null;
    rivQqView.setOnClickListener(null);
    rivQqView = null;
    tvCodeHintView.setOnClickListener(null);
    tvCodeHintView = null;
    tvProtocolValueView.setOnClickListener(null);
    tvProtocolValueView = null;
  }
}
