/*
 * Binds the views of a MyOrganizationActivity layout to the activity's fields, and routes four
 * clickable views to its one onViewClicked handler. The two-argument constructor looks up each id
 * under the given root and casts the result to the field's type. ButterKnife's required lookups
 * throw while the binding is being built if an id is missing or has the wrong type. The four click
 * targets are also kept in private fields here, so unbind can detach their listeners after the
 * activity's fields are nulled. Construct first and call unbind once: a second call finds target
 * cleared and throws.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.scroll.CustomScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrganizationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that is how it detects a
   * repeated call.
   */
  private MyOrganizationActivity target;

  /**
   * Kept apart from target.btnBindMechanism so unbind can still remove the listener after that
   * field has been nulled.
   */
  private View btnBindMechanismView;

  /**
   * Private copy of the follow view, used by unbind to detach its listener.
   */
  private View btnFollowView;

  /**
   * Private copy of the back view, used by unbind to detach its listener.
   */
  private View tvBackView;

  /**
   * Private copy of the bind-other view, used by unbind to detach its listener.
   */
  private View tvBindOtherView;

  @UiThread
  public MyOrganizationActivity_ViewBinding(MyOrganizationActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrganizationActivity_ViewBinding(final MyOrganizationActivity target, View source) {
    // Stored so unbind knows which activity's fields to clear.
    this.target = target;

    // Reused for each of the four clickable views. It holds the untyped lookup result, which is
    // then cast into the field, remembered for unbind and given a listener.
    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.indicatorTop = Utils.findRequiredViewAsType(source, R.id.indicator_top, "field 'indicatorTop'", MagicIndicator.class);
    target.tvFailMechanismIdTip = Utils.findRequiredViewAsType(source, R.id.tv_fail_mechanism_id_tip, "field 'tvFailMechanismIdTip'", TextView.class);
    target.tvFailMechanismNameTip = Utils.findRequiredViewAsType(source, R.id.tv_fail_mechanism_name_tip, "field 'tvFailMechanismNameTip'", TextView.class);
    target.tvFailReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason_tip, "field 'tvFailReasonTip'", TextView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
    target.clNotCertified = Utils.findRequiredViewAsType(source, R.id.cl_not_certified, "field 'clNotCertified'", ViewGroup.class);
    target.clUnderReview = Utils.findRequiredViewAsType(source, R.id.cl_under_review, "field 'clUnderReview'", ViewGroup.class);
    target.clMechanism = Utils.findRequiredViewAsType(source, R.id.cl_mechanism, "field 'clMechanism'", ViewGroup.class);
    target.clAuditFailed = Utils.findRequiredViewAsType(source, R.id.cl_audit_failed, "field 'clAuditFailed'", ViewGroup.class);
    target.svViewAuditFailed = Utils.findRequiredViewAsType(source, R.id.sv_view_audit_failed, "field 'svViewAuditFailed'", ScrollView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", CustomScrollView.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", ViewGroup.class);
    target.activityWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_title, "field 'activityWithdrawalTitle'", TitleToolBar.class);
    target.ivNotCertified = Utils.findRequiredViewAsType(source, R.id.iv_not_certified, "field 'ivNotCertified'", ImageView.class);
    // Clickable views are first found untyped so the same View instance can serve three purposes.
    // The description names both the field and the method, so an error message for a missing id
    // mentions both.
    view = Utils.findRequiredView(source, R.id.btn_bind_mechanism, "field 'btnBindMechanism' and method 'onViewClicked'");
    target.btnBindMechanism = Utils.castView(view, R.id.btn_bind_mechanism, "field 'btnBindMechanism'", Button.class);
    btnBindMechanismView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler and pass the clicked view, so the handler
        // has to tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.tvMechanismId = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_id, "field 'tvMechanismId'", TextView.class);
    target.tvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'tvMechanismName'", TextView.class);
    target.rivMechanismHead = Utils.findRequiredViewAsType(source, R.id.riv_mechanism_head, "field 'rivMechanismHead'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFollowFans = Utils.findRequiredViewAsType(source, R.id.tv_follow_fans, "field 'tvFollowFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    // Cast to TextView rather than Button, so the layout element only needs to be a TextView or a
    // subclass of it.
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvFailMechanismId = Utils.findRequiredViewAsType(source, R.id.tv_fail_mechanism_id, "field 'tvFailMechanismId'", TextView.class);
    target.tvFailMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_fail_mechanism_name, "field 'tvFailMechanismName'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_other, "field 'tvBindOther' and method 'onViewClicked'");
    target.tvBindOther = Utils.castView(view, R.id.tv_bind_other, "field 'tvBindOther'", TextView.class);
    tvBindOtherView = view;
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
    MyOrganizationActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling; the local copy keeps the activity reachable for the
    // assignments below.
    this.target = null;

    target.indicator = null;
    target.indicatorTop = null;
    target.tvFailMechanismIdTip = null;
    target.tvFailMechanismNameTip = null;
    target.tvFailReasonTip = null;
    target.smRefreshLayout = null;
    target.clNotCertified = null;
    target.clUnderReview = null;
    target.clMechanism = null;
    target.clAuditFailed = null;
    target.svViewAuditFailed = null;
    target.nestedScrollView = null;
    target.llTabLayout = null;
    target.activityWithdrawalTitle = null;
    target.ivNotCertified = null;
    target.btnBindMechanism = null;
    target.tvMechanismId = null;
    target.tvMechanismName = null;
    target.rivMechanismHead = null;
    target.tvTitle = null;
    target.tvFollowFans = null;
    target.btnFollow = null;
    target.tvSynopsis = null;
    target.viewPager = null;
    target.tvFailMechanismId = null;
    target.tvFailMechanismName = null;
    target.tvFailReason = null;
    target.tvBack = null;
    target.tvBindOther = null;

    // Listeners are removed through the private copies because the activity's fields were just
    // nulled. The anonymous listeners capture target, so a listener left in place would keep the
    // activity reachable from its view.
    btnBindMechanismView.setOnClickListener(null);
    btnBindMechanismView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvBindOtherView.setOnClickListener(null);
    tvBindOtherView = null;
  }
}
