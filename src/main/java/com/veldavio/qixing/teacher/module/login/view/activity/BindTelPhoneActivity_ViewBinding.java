/*
 * Wires BindTelPhoneActivity's views: the constructor finds six views by id and stores them in the
 * activity's fields, routing taps on the send label and confirm button to onViewClicked. unbind()
 * undoes all of this.
 */
package com.veldavio.qixing.teacher.module.login.view.activity;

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

public class BindTelPhoneActivity_ViewBinding implements Unbinder {
    private BindTelPhoneActivity target;

    /**
     * The two clickable views are kept here so unbind() can still remove their listeners after the
     * activity's fields are nulled.
     */
    private View view7f090587;
    private View view7f0900a5;

    @UiThread
    public BindTelPhoneActivity_ViewBinding(BindTelPhoneActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindTelPhoneActivity_ViewBinding(final BindTelPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing or has another view type, so the
        // layout must contain all six views.
        target.etNewTelPhone = Utils.findRequiredViewAsType(source, R.id.et_new_tel_phone, "field 'etNewTelPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f090587 = view;
        // The debouncing listener ignores clicks that arrive before the main thread has re-enabled
        // clicks after the first one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btnConfirmChange' and method 'onViewClicked'");
        target.btnConfirmChange = Utils.castView(view, R.id.btn_confirm_change, "field 'btnConfirmChange'", Button.class);
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_tel_title, "field 'mTvTitle'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindTelPhoneActivity target = this.target;
        // The first call clears target, so a second call throws here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewTelPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.btnConfirmChange = null;
        target.mTvTitle = null;
        target.mTvIntroduction = null;

        // Detaching the listeners drops their references to the activity held through the final
        // target parameter.
        view7f090587.setOnClickListener(null);
        view7f090587 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }
}
