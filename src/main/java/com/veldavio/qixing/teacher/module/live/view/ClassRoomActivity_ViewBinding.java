/*
 * Wires ClassRoomActivity's views by id. Seven fields are filled from the layout, and four views
 * forward their clicks to the activity's onViewClicked. Unbind reverses all of it, and only once.
 */
package com.veldavio.qixing.teacher.module.live.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class ClassRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private ClassRoomActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; btn_send is kept only here,
   * since the activity has no field for it.
   */
  private View btnSendView;

  private View ivMikeView;

  private View ivCamareView;

  private View ivFullView;

  @UiThread
  public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomActivity_ViewBinding(final ClassRoomActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleToolBar.class);
    view = Utils.findRequiredView(source, R.id.iv_mike, "field 'mIvMike' and method 'onViewClicked'");
    target.mIvMike = Utils.castView(view, R.id.iv_mike, "field 'mIvMike'", ImageView.class);
    ivMikeView = view;
    // The debouncing listener drops a click that follows another too closely. All four clicks
    // share onViewClicked, which has to tell them apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camare, "field 'mIvCamare' and method 'onViewClicked'");
    target.mIvCamare = Utils.castView(view, R.id.iv_camare, "field 'mIvCamare'", ImageView.class);
    ivCamareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBoardView = Utils.findRequiredViewAsType(source, R.id.board_view_container, "field 'mBoardView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'mIvFull' and method 'onViewClicked'");
    target.mIvFull = Utils.castView(view, R.id.iv_full, "field 'mIvFull'", ImageView.class);
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group_direction, "field 'mGroup'", Group.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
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
    ClassRoomActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvMike = null;
    target.mIvCamare = null;
    target.mBoardView = null;
    target.mIvFull = null;
    target.mGroup = null;
    target.mRvVideo = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // callbacks.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivMikeView.setOnClickListener(null);
    ivMikeView = null;
    ivCamareView.setOnClickListener(null);
    ivCamareView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
  }
}
