/*
 * Connects a LivePayRoomActivity to its layout. The constructor looks up each required view under
 * a root view and stores most of them in the activity's fields. It also routes clicks on six
 * buttons to the activity's onViewClicked(View), and unbind reverses all of it. The constructor
 * must run after the activity's content view is set, because every lookup is required and fails on
 * a missing id. The six button views are also kept here, because unbind needs them to detach their
 * listeners after the activity's fields are cleared.
 */
package com.veldavio.qixing.teacher.module.live.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.veldavio.qixing.teacher.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LivePayRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private LivePayRoomActivity target;

  /**
   * Each of the six View fields holds a clickable button only so that unbind can remove its
   * listener later.
   */
  private View btnCloseBeforeLiveView;

  private View btnSwitchCamBeforeLiveView;

  private View btnStartRoomView;

  private View btnCloseView;

  private View btnMessageInputView;

  private View btnSwitchCameraView;

  @UiThread
  public LivePayRoomActivity_ViewBinding(LivePayRoomActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePayRoomActivity_ViewBinding(final LivePayRoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TXCloudVideoView; the
    // quoted text only feeds that error message.
    target.mVideoViewAnchor = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'mVideoViewAnchor'", TXCloudVideoView.class);
    View view;
    // The button is looked up once as a plain View and then cast for the field, so the field and
    // the click listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_close_before_live, "field 'mBtnCloseBeforeLive' and method 'onViewClicked'");
    target.mBtnCloseBeforeLive = Utils.castView(view, R.id.btn_close_before_live, "field 'mBtnCloseBeforeLive'", Button.class);
    btnCloseBeforeLiveView = view;
    // Clicks are debounced by Butterknife and passed to onViewClicked with the clicked view, so
    // one handler serves all six buttons and can tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_cam_before_live, "field 'mBtnSwitchCamBeforeLive' and method 'onViewClicked'");
    target.mBtnSwitchCamBeforeLive = Utils.castView(view, R.id.btn_switch_cam_before_live, "field 'mBtnSwitchCamBeforeLive'", Button.class);
    btnSwitchCamBeforeLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_room, "field 'mBtnStartRoom' and method 'onViewClicked'");
    target.mBtnStartRoom = Utils.castView(view, R.id.btn_start_room, "field 'mBtnStartRoom'", Button.class);
    btnStartRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupPlay = Utils.findRequiredViewAsType(source, R.id.group_play, "field 'mGroupPlay'", Group.class);
    target.mGroupStart = Utils.findRequiredViewAsType(source, R.id.group_start, "field 'mGroupStart'", Group.class);
    target.mLvImMsg = Utils.findRequiredViewAsType(source, R.id.rv_im_msg, "field 'mLvImMsg'", ListView.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmakuView'", DanmakuView.class);
    // btn_message_input and btn_switch_camera get only a click listener; the activity has no field
    // for either of them.
    view = Utils.findRequiredView(source, R.id.btn_message_input, "method 'onViewClicked'");
    btnMessageInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "method 'onViewClicked'");
    btnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. Clears target first, then nulls the ten view
   * fields on the activity. Last, it detaches each click listener so the buttons no longer hold
   * the listeners that reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivePayRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoViewAnchor = null;
    target.mBtnCloseBeforeLive = null;
    target.mBtnSwitchCamBeforeLive = null;
    target.mBtnStartRoom = null;
    target.mGroupPlay = null;
    target.mGroupStart = null;
    target.mLvImMsg = null;
    target.mRvVideo = null;
    target.mBtnClose = null;
    target.mDanmakuView = null;

    btnCloseBeforeLiveView.setOnClickListener(null);
    btnCloseBeforeLiveView = null;
    btnSwitchCamBeforeLiveView.setOnClickListener(null);
    btnSwitchCamBeforeLiveView = null;
    btnStartRoomView.setOnClickListener(null);
    btnStartRoomView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnMessageInputView.setOnClickListener(null);
    btnMessageInputView = null;
    btnSwitchCameraView.setOnClickListener(null);
    btnSwitchCameraView = null;
  }
}
