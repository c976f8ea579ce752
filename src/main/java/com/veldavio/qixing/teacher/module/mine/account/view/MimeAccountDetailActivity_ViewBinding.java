/*
 * Binds the income-history screen's toolbar, RecyclerView and SmartRefreshLayout onto
 * MimeAccountDetailActivity by id. unbind clears the three fields again. No click listeners are
 * attached here, so clearing the fields is all that unbind has to do.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class MimeAccountDetailActivity_ViewBinding implements Unbinder {
  private MimeAccountDetailActivity target;

  @UiThread
  public MimeAccountDetailActivity_ViewBinding(MimeAccountDetailActivity target) {
    // Uses the activity's decor view as the search root for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MimeAccountDetailActivity_ViewBinding(MimeAccountDetailActivity target, View source) {
    this.target = target;

    // Throws during binding if an id is missing or the view is not of the expected class.
    target.activityWithdrawalRecordTitle = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_title, "field 'activityWithdrawalRecordTitle'", TitleToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MimeAccountDetailActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWithdrawalRecordTitle = null;
    target.recyclerView = null;
    target.smRefreshLayout = null;
  }
}
