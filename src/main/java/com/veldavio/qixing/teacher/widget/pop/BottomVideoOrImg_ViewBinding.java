/*
 * Attaches click handling for BottomVideoOrImg. Each of five ids (image icon, image label, video
 * icon, video label and close icon) is looked up as a required view and given a listener that
 * forwards to onViewClicked. The views are kept in private fields only so that unbind can remove
 * those listeners. The popup has no bound view fields, so unbind clears nothing on the target
 * itself.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class BottomVideoOrImg_ViewBinding implements Unbinder {
  private BottomVideoOrImg target;

  private View view2131296839;

  private View view2131297566;

  private View view2131296925;

  private View view2131297718;

  private View view2131296872;

  @UiThread
  public BottomVideoOrImg_ViewBinding(BottomVideoOrImg target) {
    // Passing the target as the source searches the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public BottomVideoOrImg_ViewBinding(final BottomVideoOrImg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the handler method.
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onViewClicked'");
    view2131296839 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap cannot send the
    // type twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "method 'onViewClicked'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296872 = view;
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
    BottomVideoOrImg target = this.target;
    // A second unbind throws here, before it reaches listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the anonymous listener that references the target.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
  }
}
