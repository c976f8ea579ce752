/*
 * Fills BottomSpeakView's text field, expression icon and emoji container from the popup's view
 * tree, and clears them again on unbind. No click listeners are attached here, because
 * BottomSpeakView sets its own in onCreate.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class BottomSpeakView_ViewBinding implements Unbinder {
  private BottomSpeakView target;

  @UiThread
  public BottomSpeakView_ViewBinding(BottomSpeakView target) {
    this(target, target);
  }

  @UiThread
  public BottomSpeakView_ViewBinding(BottomSpeakView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mEtSpeak = Utils.findRequiredViewAsType(source, R.id.et_speak, "field 'mEtSpeak'", EditText.class);
    target.mIvExpression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'mIvExpression'", ImageView.class);
    target.mRlGroups = Utils.findRequiredViewAsType(source, R.id.rl_groups, "field 'mRlGroups'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSpeakView target = this.target;
    // unbind may run only once, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSpeak = null;
    target.mIvExpression = null;
    target.mRlGroups = null;
  }
}
