/*
 * Connects RegisterActivity's fields to the views in its layout and sends taps on Next, the head
 * image and the code label to the activity's single onViewClicked. The constructor finds each
 * required id under a root view, casts it into the activity field, and keeps the three tappable
 * views here. unbind() nulls the activity fields, then detaches those three listeners. It may run
 * only once, because it throws once target is cleared.
 */
package com.veldavio.qixing.teacher.module.register.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These keep the views that received listeners so unbind() can remove them. They are non-null
   * from construction until unbind.
   */
  private View btnNextView;

  private View rivMechanismHeadView;

  private View tvVerificationCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so this must run after the content view is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
    // The untyped lookup keeps the raw view for unbinding, and the cast then fills the typed
    // activity field. castView throws if the widget type does not match.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_mechanism_head, "field 'rivMechanismHead' and method 'onViewClicked'");
    target.rivMechanismHead = Utils.castView(view, R.id.riv_mechanism_head, "field 'rivMechanismHead'", RoundedImageView.class);
    rivMechanismHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    // Every forwarded tap reaches the same onViewClicked, which dispatches on the view id. Rapid
    // repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.activityWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_title, "field 'activityWithdrawalTitle'", TitleToolBar.class);
    target.rlVerificationCode = Utils.findRequiredViewAsType(source, R.id.rl_verification_code, "field 'rlVerificationCode'", RelativeLayout.class);
    // Bound as a plain View with no cast, because the activity only toggles its visibility.
    target.vVerificationCodeLine = Utils.findRequiredView(source, R.id.v_verification_code_line, "field 'vVerificationCodeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the other fields makes a second unbind fail with a clear state error
    // instead of a null dereference.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelephone = null;
    target.etPassWord = null;
    target.btnNext = null;
    target.rivMechanismHead = null;
    target.tvVerificationCode = null;
    target.etVerificationCode = null;
    target.activityWithdrawalTitle = null;
    target.rlVerificationCode = null;
    target.vVerificationCodeLine = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rivMechanismHeadView.setOnClickListener(null);
    rivMechanismHeadView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
  }
}
