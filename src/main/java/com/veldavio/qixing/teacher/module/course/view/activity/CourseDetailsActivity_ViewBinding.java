/*
 * Attaches the views of the course details layout to fields of a CourseDetailsActivity and sends
 * clicks on eight of them to the activity's onViewClicked(View). The constructor looks up each id
 * under a root view and stores it on the activity. For clickable views it also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this: it clears every activity
 * field, detaches each listener and drops its own references. An instance is used for one bind and
 * one unbind, since a second unbind throws.
 */
package com.veldavio.qixing.teacher.module.course.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.scroll.CustomScrollView;
import com.veldavio.qixing.teacher.widget.text.TagTextView;
import com.veldavio.qixing.teacher.widget.video.SampleCoverVideo;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CourseDetailsActivity target;

  /**
   * These eight references exist only so unbind can detach the listeners after the activity's own
   * fields have been cleared.
   */
  private View likeNumClickable;
  private View likeClickable;
  private View payClickable;
  private View agencyClickable;
  private View teacherClickable;
  private View couponClickable;
  private View learnClickable;
  private View offShelfClickable;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * before this runs.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed to each lookup only label the error that ButterKnife raises
   * when a required id is absent or has the wrong view type, so an edited layout fails here rather
   * than later with a null field.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is bound but gets no listener; only views marked with 'onViewClicked' in their
    // description receive one.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    // Clickable views are fetched as plain Views first so the same object can be cast for the
    // field, kept for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'mTvLikeNum' and method 'onViewClicked'");
    target.mTvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    likeNumClickable = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable it posts to
    // the main thread has run, so a fast double tap reaches onViewClicked once; every listener
    // calls that same method, and the activity must tell sources apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onViewClicked'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    likeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button follows the same pattern, and its clicks arrive at onViewClicked just like
    // the like count and like icon.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    payClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This run of views is display only: bound to fields, with no listener and no entry in the
    // clickable references.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.mIvUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'mIvUrl'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TagTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOlPrice = Utils.findRequiredViewAsType(source, R.id.tv_ol_price, "field 'mTvOlPrice'", TextView.class);
    target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mTvSignNum'", TextView.class);
    target.mPbSchedule = Utils.findRequiredViewAsType(source, R.id.pb_schedule, "field 'mPbSchedule'", ProgressBar.class);
    target.mTvLastNum = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'mTvLastNum'", TextView.class);
    // Divider views such as this one are kept as plain Views with no cast, since only generic View
    // methods are needed on them.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mVCouponLine = Utils.findRequiredView(source, R.id.v_coupon_line, "field 'mVCouponLine'");
    target.mTvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'mTvCouponLabel'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvCouponKey = Utils.findRequiredViewAsType(source, R.id.tv_coupon_key, "field 'mTvCouponKey'", TextView.class);
    target.mVCouponLine2 = Utils.findRequiredView(source, R.id.v_coupon_line2, "field 'mVCouponLine2'");
    target.mRivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mVBelongLine = Utils.findRequiredView(source, R.id.v_belong_line, "field 'mVBelongLine'");
    // The agency area is stored as a plain View yet is clickable, so it takes both a field and a
    // clickable reference without a cast.
    view = Utils.findRequiredView(source, R.id.v_agency, "field 'mVAgency' and method 'onViewClicked'");
    target.mVAgency = view;
    agencyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRivTeacher = Utils.findRequiredViewAsType(source, R.id.riv_teacher, "field 'mRivTeacher'", RoundedImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_content, "field 'mTvTeacherContent'", TextView.class);
    target.mVTeacherLine = Utils.findRequiredView(source, R.id.v_teacher_line, "field 'mVTeacherLine'");
    // The teacher area mirrors the agency area: plain View, own field, and clicks routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.v_teacher, "field 'mVTeacher' and method 'onViewClicked'");
    target.mVTeacher = view;
    teacherClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCollapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'mCollapse'", CollapsingToolbarLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mIndicatorTop = Utils.findRequiredViewAsType(source, R.id.indicator_top, "field 'mIndicatorTop'", MagicIndicator.class);
    // The video player is bound as SampleCoverVideo; a different view type at this id would make
    // the cast fail here.
    target.courseVideoPlayer = Utils.findRequiredViewAsType(source, R.id.course_video_player, "field 'courseVideoPlayer'", SampleCoverVideo.class);
    // The coupon block is a ConstraintLayout and is clickable as a whole, not only through its
    // child text views bound above.
    view = Utils.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon' and method 'onViewClicked'");
    target.clCoupon = Utils.castView(view, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    couponClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learn, "field 'btnLearn' and method 'onViewClicked'");
    target.btnLearn = Utils.castView(view, R.id.btn_learn, "field 'btnLearn'", Button.class);
    learnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupAgency = Utils.findRequiredViewAsType(source, R.id.group_agency, "field 'mGroupAgency'", Group.class);
    target.mGroupTeacher = Utils.findRequiredViewAsType(source, R.id.group_teacher, "field 'mGroupTeacher'", Group.class);
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'clRootView'", ConstraintLayout.class);
    // The off-shelf button is the last clickable view; its reference is the eighth one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_course_off_shelf, "field 'btnCourseOffShelf' and method 'onViewClicked'");
    target.btnCourseOffShelf = Utils.castView(view, R.id.btn_course_off_shelf, "field 'btnCourseOffShelf'", Button.class);
    offShelfClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound last but plays no part in click handling.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // target is read into a local and the field cleared first, so a second call finds null and
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared here, so the activity keeps no views
    // after unbinding; a field added to the constructor must also be added to this list.
    target.mToolbar = null;
    target.mTvLikeNum = null;
    target.mIvLike = null;
    target.mBtnPay = null;
    target.mScrollView = null;
    target.mIvUrl = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvOlPrice = null;
    target.mTvSignNum = null;
    target.mPbSchedule = null;
    target.mTvLastNum = null;
    target.mVLine = null;
    target.mTvStart = null;
    target.mTvStatus = null;
    target.mVCouponLine = null;
    target.mTvCouponLabel = null;
    target.mTvCouponPrice = null;
    target.mTvCouponKey = null;
    target.mVCouponLine2 = null;
    target.mRivHead = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mVBelongLine = null;
    target.mVAgency = null;
    target.mRivTeacher = null;
    target.mTvTeacherName = null;
    target.mTvTeacherContent = null;
    target.mVTeacherLine = null;
    target.mVTeacher = null;
    target.mCollapse = null;
    target.mIndicator = null;
    target.mVp = null;
    target.mIndicatorTop = null;
    target.courseVideoPlayer = null;
    target.clCoupon = null;
    target.btnLearn = null;
    target.mGroupAgency = null;
    target.mGroupTeacher = null;
    target.clRootView = null;
    target.btnCourseOffShelf = null;
    target.mRefreshLayout = null;

    // Removing each listener matters because its closure holds the activity; the clickable
    // references are then nulled so this binding holds no views either.
    likeNumClickable.setOnClickListener(null);
    likeNumClickable = null;
    likeClickable.setOnClickListener(null);
    likeClickable = null;
    payClickable.setOnClickListener(null);
    payClickable = null;
    agencyClickable.setOnClickListener(null);
    agencyClickable = null;
    teacherClickable.setOnClickListener(null);
    teacherClickable = null;
    couponClickable.setOnClickListener(null);
    couponClickable = null;
    learnClickable.setOnClickListener(null);
    learnClickable = null;
    offShelfClickable.setOnClickListener(null);
    offShelfClickable = null;
  }
}
