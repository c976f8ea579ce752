/*
 * Binds the three views that AttentionActivity uses to its package-private fields, looking each
 * one up by id under a root view. The single-argument constructor uses the window's decor view as
 * that root. unbind clears both the target and the fields, and a second call throws.
 */
package com.veldavio.qixing.teacher.module.message.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class AttentionActivity_ViewBinding implements Unbinder {
  /**
   * The target.
   */
  private AttentionActivity target;

  /**
   * Instantiates a new Attention activity _view binding.
   *
   * @param target the target
   */
  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    // Requires the activity's content to be set already, since the lookup runs under its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Instantiates a new Attention activity _view binding.
   *
   * @param target the target
   * @param source the source
   */
  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.activityMsgAttentionTitle = Utils.findRequiredViewAsType(source, R.id.activity_msg_attention_title, "field 'activityMsgAttentionTitle'", TitleToolBar.class);
    target.rvAttentionMsg = Utils.findRequiredViewAsType(source, R.id.rv_attention_msg, "field 'rvAttentionMsg'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    // A null target means unbind already ran; the guard reports that instead of clearing fields a
    // second time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.activityMsgAttentionTitle = null;
    target.rvAttentionMsg = null;
    target.smRefreshLayout = null;
  }
}
