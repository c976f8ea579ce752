/*
 * Binds the brush and rv_course_schedule layout ids to CourseScheduleFragment's fields and nulls
 * them on unbind.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.BrushView;

public class CourseScheduleFragment_ViewBinding implements Unbinder {
  private CourseScheduleFragment target;

  @UiThread
  public CourseScheduleFragment_ViewBinding(CourseScheduleFragment target, View source) {
    this.target = target;

    // Required lookups with a type check: a missing id or a mismatched view class throws during
    // binding.
    target.brush = Utils.findRequiredViewAsType(source, R.id.brush, "field 'brush'", BrushView.class);
    target.rvCourseSchedule = Utils.findRequiredViewAsType(source, R.id.rv_course_schedule, "field 'rvCourseSchedule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brush = null;
    target.rvCourseSchedule = null;
  }
}
