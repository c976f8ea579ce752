/*
 * Binds the feedback screen's two text boxes and submit button into the activity's fields and
 * routes button clicks to onViewClicked. The button view is also kept here so that unbind can
 * remove its click listener. unbind clears the fields and the listener and can run only once.
 */
package com.veldavio.qixing.teacher.module.mine.feedback.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

/**
 * @description: 意见反馈页面的ViewBinding
 */

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept apart from the activity's field, so the listener can still be removed after that field
     * has been nulled.
     */
    private View btnSubmitFeedbackView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.etProblemOrSuggestion = Utils.findRequiredViewAsType(source, R.id.et_problem_or_suggestion, "field 'etProblemOrSuggestion'", EditText.class);
        target.etTelOrEmail = Utils.findRequiredViewAsType(source, R.id.et_tel_or_email, "field 'etTelOrEmail'", EditText.class);
        // A plain lookup followed by castView, because one view serves as both the field and the
        // click source; the message names both for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btnSubmitFeedback' and method 'onViewClicked'");
        target.btnSubmitFeedback = Utils.castView(view, R.id.btn_submit_feedback, "field 'btnSubmitFeedback'", Button.class);
        btnSubmitFeedbackView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etProblemOrSuggestion = null;
        target.etTelOrEmail = null;
        target.btnSubmitFeedback = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        btnSubmitFeedbackView.setOnClickListener(null);
        btnSubmitFeedbackView = null;
    }
}
