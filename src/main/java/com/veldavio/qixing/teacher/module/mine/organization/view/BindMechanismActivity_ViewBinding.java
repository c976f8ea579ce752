/*
 * Binds BindMechanismActivity's annotated fields to views in its layout and routes confirm-button
 * clicks to onViewClicked; unbind later clears all of this. The one-argument constructor searches
 * the activity window's decor view, so it must run after the content view has been set. Each
 * lookup throws if the view is missing or has the wrong type.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class BindMechanismActivity_ViewBinding implements Unbinder {
    private BindMechanismActivity target;

    private View btnDetermineView;

    @UiThread
    public BindMechanismActivity_ViewBinding(BindMechanismActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMechanismActivity_ViewBinding(final BindMechanismActivity target, View source) {
        this.target = target;

        target.activityWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_title, "field 'activityWithdrawalTitle'", TitleToolBar.class);
        target.etMechanismId = Utils.findRequiredViewAsType(source, R.id.et_mechanism_id, "field 'etMechanismId'", EditText.class);
        target.etMechanismName = Utils.findRequiredViewAsType(source, R.id.et_mechanism_name, "field 'etMechanismName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
        target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", Button.class);
        // Keeps the button view so that unbind can detach its click listener later.
        btnDetermineView = view;
        // The debouncing listener ignores a tap that arrives before the previous click has been
        // handled, which limits repeated bindAgency calls from quick double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMechanismActivity target = this.target;
        // Because target is nulled on the first call, a second unbind fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityWithdrawalTitle = null;
        target.etMechanismId = null;
        target.etMechanismName = null;
        target.btnDetermine = null;

        // Detaching the listener drops the anonymous listener's captured reference to the
        // activity.
        btnDetermineView.setOnClickListener(null);
        btnDetermineView = null;
    }
}
