/*
 * Binds the help center activity's title bar and RecyclerView fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.veldavio.qixing.teacher.module.mine.help.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.activityHelpCenterTitle = Utils.findRequiredViewAsType(source, R.id.activity_help_center_title, "field 'activityHelpCenterTitle'", TitleToolBar.class);
    target.rvCommonProblem = Utils.findRequiredViewAsType(source, R.id.rv_common_problem, "field 'rvCommonProblem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Unbinding works once per binding; a second call throws because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.activityHelpCenterTitle = null;
    target.rvCommonProblem = null;
  }
}
