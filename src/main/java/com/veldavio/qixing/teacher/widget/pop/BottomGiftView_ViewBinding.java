/*
 * Connects BottomGiftView's annotated fields and its click handler to the inflated layout. The
 * constructor finds iv_close, tv_num, vp_gif, tv_price and tv_number under the source view and
 * stores them in the popup's fields. It then attaches debouncing click listeners to iv_close,
 * tv_send, iv_add and iv_reduce, all calling onViewClicked with the clicked view, which tells them
 * apart by id. unbind reverses this and may run only once.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class BottomGiftView_ViewBinding implements Unbinder {
  private BottomGiftView target;

  /**
   * The four click-target views are kept so that unbind can detach their listeners; tv_send,
   * iv_add and iv_reduce have no field on the popup.
   */
  private View ivCloseView;

  private View tvSendView;

  private View ivAddView;

  private View ivReduceView;

  @UiThread
  public BottomGiftView_ViewBinding(BottomGiftView target) {
    // Searches for the views inside the popup itself.
    this(target, target);
  }

  @UiThread
  public BottomGiftView_ViewBinding(final BottomGiftView target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method from this description, when the layout has no iv_close.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // Every bound button goes through this same kind of listener to the single onViewClicked
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // vp_gif is bound only as a field, with no click handler.
    target.mVpGift = Utils.findRequiredViewAsType(source, R.id.vp_gif, "field 'mVpGift'", ViewPager.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onViewClicked'");
    ivReduceView = view;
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
    BottomGiftView target = this.target;
    // target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvNum = null;
    target.mVpGift = null;
    target.mTvPrice = null;
    target.mTvNumber = null;

    // Removing the listeners drops the references to the popup that the anonymous listener classes
    // hold.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
  }
}
