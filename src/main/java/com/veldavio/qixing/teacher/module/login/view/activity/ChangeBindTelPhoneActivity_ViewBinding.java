/*
 * Wires ChangeBindTelPhoneActivity's views: the constructor fills five fields by id and routes
 * taps on the send label and next button to onViewClicked. unbind() clears those fields and
 * detaches both listeners.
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

public class ChangeBindTelPhoneActivity_ViewBinding implements Unbinder {
    private ChangeBindTelPhoneActivity target;

    /**
     * Holding the two clickable views lets unbind() remove their listeners after the activity
     * fields are nulled.
     */
    private View view7f090587;
    private View view7f0900b2;

    @UiThread
    public ChangeBindTelPhoneActivity_ViewBinding(ChangeBindTelPhoneActivity target) {
        // The decor view is the search root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeBindTelPhoneActivity_ViewBinding(final ChangeBindTelPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent or has the wrong view type, so a layout
        // missing any of the five views fails here.
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        target.etOldTelPhone = Utils.findRequiredViewAsType(source, R.id.et_old_tel_phone, "field 'etOldTelPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f090587 = view;
        // Debounced, so clicks arriving before the first one's re-enable runs on the main thread
        // are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0900b2 = view;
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
        ChangeBindTelPhoneActivity target = this.target;
        // target is cleared on the first call, so unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntroduction = null;
        target.etOldTelPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.btnNext = null;

        // Removing the listeners releases the references to the activity captured through the
        // target parameter.
        view7f090587.setOnClickListener(null);
        view7f090587 = null;
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;
    }
}
