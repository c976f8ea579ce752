/*
 * Connects MovingActivity's view fields to the views in its layout and routes taps on twelve views
 * to target.onViewClicked. The constructor looks up each view by id, stores it in the activity's
 * field with a type check, and keeps every clickable view in a private field. unbind later nulls
 * the activity fields and detaches those listeners, and it can run only once. Construct this only
 * after the layout is in place, because a missing view fails the lookup.
 */
package com.veldavio.qixing.teacher.module.find.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;

public class MovingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings are already cleared.
   */
  private MovingActivity target;

  /**
   * These private references to the clickable views exist only so unbind can remove their
   * listeners; ivBackView and ivShareView have no matching activity field.
   */
  private View ivBackView;

  private View tvPayView;

  private View ivLikeView;

  private View tvLikeView;

  private View ivShareView;

  private View ivKeepView;

  private View tvKeepView;

  private View ivCommentView;

  private View tvCommentView;

  private View ivGiftView;

  private View tvGiftView;

  private View tvSendView;

  @UiThread
  public MovingActivity_ViewBinding(MovingActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovingActivity_ViewBinding(final MovingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied to its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType throws when the id isn't found or the view has the wrong class; the
    // quoted text names the field in that error.
    target.clRootContentView = Utils.findRequiredViewAsType(source, R.id.cl_root_content_view, "field 'clRootContentView'", ConstraintLayout.class);
    target.mRivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Clickable views are bound in two steps: findRequiredView gets the view and castView checks
    // its type, so one object both fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener collapses rapid repeat taps. All clickable views report to the
    // same onViewClicked, which receives the tapped view p0 and can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern follows for the like icon and, in the blocks after it, for the like text
    // and the keep, comment, gift and send views.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onViewClicked'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keep, "field 'mIvKeep' and method 'onViewClicked'");
    target.mIvKeep = Utils.castView(view, R.id.iv_keep, "field 'mIvKeep'", ImageView.class);
    ivKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep, "field 'mTvKeep' and method 'onViewClicked'");
    target.mTvKeep = Utils.castView(view, R.id.tv_keep, "field 'mTvKeep'", TextView.class);
    tvKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
    target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onViewClicked'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift, "field 'mTvGift' and method 'onViewClicked'");
    target.mTvGift = Utils.castView(view, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    tvGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two ViewStubs and the toolbar view are bound without listeners.
    target.mVsImg = Utils.findRequiredViewAsType(source, R.id.vs_img, "field 'mVsImg'", ViewStub.class);
    target.mVsVideo = Utils.findRequiredViewAsType(source, R.id.vs_video, "field 'mVsVideo'", ViewStub.class);
    target.mVToobar = Utils.findRequiredViewAsType(source, R.id.v_toobar, "field 'mVToobar'", View.class);
    // Back and share are bound only for their clicks; the activity holds no field for either.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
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
    MovingActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any repeat call fail at the check above.
    this.target = null;

    // Drops the activity's references to all sixteen bound views.
    target.clRootContentView = null;
    target.mRivHead = null;
    target.mTvName = null;
    target.mTvPay = null;
    target.mIvLike = null;
    target.mTvLike = null;
    target.mIvKeep = null;
    target.mTvKeep = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mIvGift = null;
    target.mTvGift = null;
    target.mTvSend = null;
    target.mVsImg = null;
    target.mVsVideo = null;
    target.mVToobar = null;

    // Each listener is an anonymous class that holds the activity, so detaching them keeps the
    // views from keeping the activity reachable; the field is then nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivKeepView.setOnClickListener(null);
    ivKeepView = null;
    tvKeepView.setOnClickListener(null);
    tvKeepView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    tvGiftView.setOnClickListener(null);
    tvGiftView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
