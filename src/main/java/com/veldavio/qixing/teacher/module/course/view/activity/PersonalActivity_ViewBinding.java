/*
 * Connects PersonalActivity's annotated fields to views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each view by resource id, failing on a missing
 * or wrongly typed view. It keeps the clickable views in fields so unbind can detach their
 * listeners. unbind clears every bound field on the activity and may run only once; a second call
 * throws.
 */
package com.veldavio.qixing.teacher.module.course.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private PersonalActivity target;

  /**
   * These four clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297465;

  private View view2131297583;

  private View view2131297595;

  private View view2131297525;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class. The message strings name the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    target.mRivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_letters, "field 'mTvLetters' and method 'onViewClicked'");
    target.mTvLetters = Utils.castView(view, R.id.tv_letters, "field 'mTvLetters'", TextView.class);
    view2131297583 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_status, "field 'mTvMineStatus' and method 'onViewClicked'");
    target.mTvMineStatus = Utils.castView(view, R.id.tv_mine_status, "field 'mTvMineStatus'", TextView.class);
    view2131297595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'mTvUid'", TextView.class);
    target.mTvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'mTvFan'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mIndicatorPersonal = Utils.findRequiredViewAsType(source, R.id.indicator_personal, "field 'mIndicatorPersonal'", MagicIndicator.class);
    target.mVpPersonal = Utils.findRequiredViewAsType(source, R.id.vp_personal, "field 'mVpPersonal'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_agency_status, "field 'mTvAgencyStatus' and method 'onViewClicked'");
    target.mTvAgencyStatus = Utils.castView(view, R.id.tv_agency_status, "field 'mTvAgencyStatus'", TextView.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_information, "field 'mTvEditInformation' and method 'onViewClicked'");
    target.mTvEditInformation = Utils.castView(view, R.id.tv_edit_information, "field 'mTvEditInformation'", TextView.class);
    view2131297525 = view;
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
    PersonalActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any later use of these fields in
    // PersonalActivity would throw NullPointerException.
    target.mToolbar = null;
    target.mRivHead = null;
    target.mIvVip = null;
    target.mTvName = null;
    target.mTvLetters = null;
    target.mTvMineStatus = null;
    target.mTvUid = null;
    target.mTvFan = null;
    target.mTvAttention = null;
    target.mTvIntroduction = null;
    target.mIndicatorPersonal = null;
    target.mVpPersonal = null;
    target.mTvAgencyStatus = null;
    target.mTvEditInformation = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
  }
}
