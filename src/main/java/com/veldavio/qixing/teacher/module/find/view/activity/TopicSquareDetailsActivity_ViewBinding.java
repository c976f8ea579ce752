/*
 * Butter Knife binding for the topic details activity. It looks up the list, send button, title
 * bar and refresh layout, throwing if any is missing, and sends debounced clicks on the send
 * button to onViewClicked. unbind nulls these fields and detaches the click listener, and may only
 * be called once.
 */
package com.veldavio.qixing.teacher.module.find.view.activity;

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

public class TopicSquareDetailsActivity_ViewBinding implements Unbinder {
  private TopicSquareDetailsActivity target;

  /**
   * Keeps the send button so unbind can detach its listener.
   */
  private View view7f0900b7;

  @UiThread
  public TopicSquareDetailsActivity_ViewBinding(TopicSquareDetailsActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSquareDetailsActivity_ViewBinding(final TopicSquareDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    // The message names both the field and the click method, for the error thrown when the id is
    // not found.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view7f0900b7 = view;
    // The debouncing listener ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ttbTopicSquareDetailsTitle = Utils.findRequiredViewAsType(source, R.id.ttb_topic_square_details_title, "field 'ttbTopicSquareDetailsTitle'", TitleToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSquareDetailsActivity target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDetails = null;
    target.btnSend = null;
    target.ttbTopicSquareDetailsTitle = null;
    target.mRefreshLayout = null;

    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
