package com.veldavio.qixing.teacher.module.message.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;

/**
 * Binds CommentsAndResponsesActivity's list and refresh-layout fields to views in its layout.
 */
public class CommentsAndResponsesActivity_ViewBinding implements Unbinder {
  /**
   * The target.
   */
  private CommentsAndResponsesActivity target;

  /**
   * Instantiates a new Comments and responses activity _view binding.
   *
   * @param target the target
   */
  @UiThread
  public CommentsAndResponsesActivity_ViewBinding(CommentsAndResponsesActivity target) {
    // With no root view given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Instantiates a new Comments and responses activity _view binding.
   *
   * @param target the target
   * @param source the source
   */
  @UiThread
  public CommentsAndResponsesActivity_ViewBinding(CommentsAndResponsesActivity target, View source) {
    this.target = target;

    // This throws if the id is absent or the view has a different type. The quoted field name
    // appears in that error.
    target.rvCommentsAndResponsesMsg = Utils.findRequiredViewAsType(source, R.id.rv_comments_and_responses_msg, "field 'rvCommentsAndResponsesMsg'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAndResponsesActivity target = this.target;
    // unbind works only once, and a second call throws an IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.rvCommentsAndResponsesMsg = null;
    target.smRefreshLayout = null;
  }
}
