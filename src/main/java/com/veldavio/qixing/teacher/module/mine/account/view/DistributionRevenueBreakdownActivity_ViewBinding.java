/*
 * Fills the three required views of the distribution breakdown screen (title bar, list and refresh
 * layout) from the given root into the activity's fields, and clears them in unbind. No click
 * listeners are attached here.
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

/**
 * Unbinder holding the target until unbind.
 */
public class DistributionRevenueBreakdownActivity_ViewBinding implements Unbinder {
  private DistributionRevenueBreakdownActivity target;

  @UiThread
  public DistributionRevenueBreakdownActivity_ViewBinding(DistributionRevenueBreakdownActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionRevenueBreakdownActivity_ViewBinding(DistributionRevenueBreakdownActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and throws, naming the field, if its id is missing from the layout.
    target.activityDistributionRevenueBreakdownTitle = Utils.findRequiredViewAsType(source, R.id.activity_distribution_revenue_breakdown_title, "field 'activityDistributionRevenueBreakdownTitle'", TitleToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionRevenueBreakdownActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDistributionRevenueBreakdownTitle = null;
    target.recyclerView = null;
    target.smRefreshLayout = null;
  }
}
