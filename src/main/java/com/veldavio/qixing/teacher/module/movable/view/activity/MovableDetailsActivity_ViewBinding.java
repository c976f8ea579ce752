/*
 * Binds MovableDetailsActivity's toolbar, list, refresh layout and send button by id, and routes
 * send-button taps to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and detaches the listener; a second
 * call throws because target is already null.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class MovableDetailsActivity_ViewBinding implements Unbinder {
  private MovableDetailsActivity target;

  /**
   * Keeps the send button so that unbind can remove its click listener.
   */
  private View view7f0900b7;

  @UiThread
  public MovableDetailsActivity_ViewBinding(MovableDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovableDetailsActivity_ViewBinding(final MovableDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click method; the description names both for lookup
    // errors.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovableDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with IllegalStateException.
    this.target = null;

    target.mToolbar = null;
    target.mRvDetails = null;
    target.mRefreshLayout = null;
    target.mBtnSend = null;

    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
