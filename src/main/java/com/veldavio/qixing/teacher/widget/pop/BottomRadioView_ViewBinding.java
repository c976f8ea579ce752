/*
 * Connects a BottomRadioView's layout to its view fields and its click handler, and can later undo
 * that connection. The two-argument constructor looks up each required child by resource id inside
 * source and stores it in the target. Clicks on the two option labels, the send button and the
 * close icon all go to the target's single onViewClicked method. The four clickable views are also
 * kept in private fields, so unbind can remove their listeners after it nulls the target's view
 * fields. unbind may run only once.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class BottomRadioView_ViewBinding implements Unbinder {
  private BottomRadioView target;

  private View view2131296777;

  private View view2131296791;

  private View view2131296422;

  private View view2131296731;

  @UiThread
  public BottomRadioView_ViewBinding(BottomRadioView target) {
    // Passing the target as the source means the ids are searched within the popup's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public BottomRadioView_ViewBinding(final BottomRadioView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click source is found once and then cast, so a single
    // lookup serves both. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'mTvOne' and method 'onViewClicked'");
    target.mTvOne = Utils.castView(view, R.id.tv_one, "field 'mTvOne'", TextView.class);
    // Kept only so that unbind can detach this view's listener.
    view2131296777 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'mTvTwo' and method 'onViewClicked'");
    target.mTvTwo = Utils.castView(view, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has a handler but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296731 = view;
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
    BottomRadioView target = this.target;
    // A second unbind fails here with a clear message, before it reaches the listener fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOne = null;
    target.mIvOne = null;
    target.mTvTwo = null;
    target.mIvTwo = null;
    target.mBtnSend = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // references the target.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
