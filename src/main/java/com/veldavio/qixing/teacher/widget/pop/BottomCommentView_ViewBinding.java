/*
 * Binds BottomCommentView's two ViewStub fields by id from a source view and clears them on
 * unbind. The one-argument constructor uses the popup itself as the source.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class BottomCommentView_ViewBinding implements Unbinder {
    private BottomCommentView target;

    @UiThread
    public BottomCommentView_ViewBinding(BottomCommentView target) {
        this(target, target);
    }

    @UiThread
    public BottomCommentView_ViewBinding(BottomCommentView target, View source) {
        this.target = target;

        target.mVsGiftComment = Utils.findRequiredViewAsType(source, R.id.vs_gift_comment, "field 'mVsGiftComment'", ViewStub.class);
        target.mVsGift = Utils.findRequiredViewAsType(source, R.id.vs_gift, "field 'mVsGift'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomCommentView target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVsGiftComment = null;
        target.mVsGift = null;
    }
}
