/*
 * Connects a LiveRoomActivity to its layout. Five required views are looked up under a root and
 * stored in the activity's fields, and clicks on the send button go to onViewClicked(). unbind
 * clears all of it and may run only once.
 */
package com.veldavio.qixing.teacher.module.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.live.ui.AlignBottomRecyclerView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  private View btnSendView;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Searches from the window's decor view, so the content view must be set first; any missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", AlignBottomRecyclerView.class);
    target.etMessageInput = Utils.findRequiredViewAsType(source, R.id.et_message_input, "field 'etMessageInput'", EditText.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'mTvClassName'", TextView.class);
    target.mTvClassDesc = Utils.findRequiredViewAsType(source, R.id.tvClassDesc, "field 'mTvClassDesc'", TextView.class);
    View view;
    // Only a click listener is bound here; the button is not stored on the activity, just kept in
    // btnSendView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which reads the message field itself rather than
        // using the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.rvChat = null;
    target.etMessageInput = null;
    target.mTvClassName = null;
    target.mTvClassDesc = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
