/*
 * Binds SetActivity's annotated fields to views in its layout and sends clicks on five of those
 * views to its single onViewClicked method. The constructor looks up each view, casts it into the
 * target's field, and for the clickable ones also keeps a private reference and attaches a
 * debouncing listener. unbind undoes all of this in one pass: it clears the target's fields,
 * detaches every listener, and drops its own references. The private view fields exist only so
 * that unbind can reach the listeners again.
 */
package com.veldavio.qixing.teacher.module.mine.set.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private SetActivity target;

  /**
   * Each of the five clickable views is kept in its own field so that unbind can detach its
   * listener.
   */
  private View rlAccountsSecurityView;

  private View clNotificationManagementView;

  private View clCleanCacheView;

  private View clAboutUsView;

  private View tvLoginOutView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or the
   * required lookups fail.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // a different type.
    target.setToolbar = Utils.findRequiredViewAsType(source, R.id.set_toolbar, "field 'setToolbar'", TitleToolBar.class);
    // The description names both the field and the method, so a missing view is reported with both
    // of its uses.
    view = Utils.findRequiredView(source, R.id.rl_accounts_security, "field 'rlAccountsSecurity' and method 'onViewClicked'");
    target.rlAccountsSecurity = Utils.castView(view, R.id.rl_accounts_security, "field 'rlAccountsSecurity'", RelativeLayout.class);
    rlAccountsSecurityView = view;
    // The debouncing listener ignores repeat clicks until it re-enables, so a double tap does not
    // open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_notification_management, "field 'clNotificationManagement' and method 'onViewClicked'");
    target.clNotificationManagement = Utils.castView(view, R.id.cl_notification_management, "field 'clNotificationManagement'", ConstraintLayout.class);
    clNotificationManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This label gets no listener, so it needs no private reference for unbind.
    target.tvCleanCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache_size, "field 'tvCleanCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_clean_cache, "field 'clCleanCache' and method 'onViewClicked'");
    target.clCleanCache = Utils.castView(view, R.id.cl_clean_cache, "field 'clCleanCache'", ConstraintLayout.class);
    clCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "field 'clAboutUs' and method 'onViewClicked'");
    target.clAboutUs = Utils.castView(view, R.id.cl_about_us, "field 'clAboutUs'", ConstraintLayout.class);
    clAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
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
    SetActivity target = this.target;
    // Calling unbind a second time throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in SetActivity that reads these fields gets null.
    target.setToolbar = null;
    target.rlAccountsSecurity = null;
    target.clNotificationManagement = null;
    target.tvCleanCacheSize = null;
    target.clCleanCache = null;
    target.clAboutUs = null;
    target.tvLoginOut = null;

    // Detaching the listeners drops their references to the activity along with the views.
    rlAccountsSecurityView.setOnClickListener(null);
    rlAccountsSecurityView = null;
    clNotificationManagementView.setOnClickListener(null);
    clNotificationManagementView = null;
    clCleanCacheView.setOnClickListener(null);
    clCleanCacheView = null;
    clAboutUsView.setOnClickListener(null);
    clAboutUsView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
