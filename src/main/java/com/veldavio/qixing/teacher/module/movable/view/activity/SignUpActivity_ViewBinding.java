/*
 * Binds seven view fields of SignUpActivity and later releases them. Each view is looked up by id
 * under a root view, cast, and stored on the activity, and unbind nulls every field again.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the named class,
    // so the layout must contain all seven ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    target.mVsPersonal = Utils.findRequiredViewAsType(source, R.id.vs_personal, "field 'mVsPersonal'", ViewStub.class);
    target.mVsGroup = Utils.findRequiredViewAsType(source, R.id.vs_group, "field 'mVsGroup'", ViewStub.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    // No type is checked here, so mVStatus is held as a plain View.
    target.mVStatus = Utils.findRequiredView(source, R.id.v_status, "field 'mVStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mVsPersonal = null;
    target.mVsGroup = null;
    target.mTvReason = null;
    target.mTvStatus = null;
    target.mIvStatus = null;
    target.mVStatus = null;
  }
}
