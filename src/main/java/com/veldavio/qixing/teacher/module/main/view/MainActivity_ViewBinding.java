/*
 * Connects MainActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up every required view and assigns the typed fields. It routes clicks on the
 * four tab labels and the add button to onViewClicked, and keeps those five views so unbind can
 * detach their listeners. unbind undoes all of this and can run only once per binding.
 */
package com.veldavio.qixing.teacher.module.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeView;

  private View tvFindView;

  private View tvMessageView;

  private View tvMeView;

  private View riv_addView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, views are searched from the window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onViewClicked'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // Kept so that unbind can clear the listener after the activity's field has been nulled.
    tvHomeView = view;
    // The debouncing wrapper filters rapid repeated clicks before the activity's handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'mTvFind' and method 'onViewClicked'");
    target.mTvFind = Utils.castView(view, R.id.tv_find, "field 'mTvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'mTvMessage' and method 'onViewClicked'");
    target.mTvMessage = Utils.castView(view, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'mTvMe' and method 'onViewClicked'");
    target.mTvMe = Utils.castView(view, R.id.tv_me, "field 'mTvMe'", TextView.class);
    tvMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'mIvMe'", ImageView.class);
    // The add button has no field on the activity, so only its view is kept here, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.riv_add, "method 'onViewClicked'");
    riv_addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity.
    this.target = null;
    target.mFlMain = null;
    target.mTvHome = null;
    target.mIvHome = null;
    target.mTvFind = null;
    target.mIvFind = null;
    target.mTvMessage = null;
    target.mIvMessage = null;
    target.mTvMe = null;
    target.mIvMe = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvMeView.setOnClickListener(null);
    tvMeView = null;
    riv_addView.setOnClickListener(null);
    riv_addView = null;
  }
}
