/*
 * Wires the three views of the balance detail screen into the activity's fields, and unbind clears
 * them again. The one-argument constructor searches for the views under the window's decor view.
 * unbind can run only once, because it nulls the stored target.
 */
package com.veldavio.qixing.teacher.module.mine.balance.view;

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
 * @description: 我的余额明细页面的ViewBinding
 */

public class MyBalanceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the activity; it is null once unbind has run.
     */
    private MyBalanceDetailActivity target;

    @UiThread
    public MyBalanceDetailActivity_ViewBinding(MyBalanceDetailActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBalanceDetailActivity_ViewBinding(MyBalanceDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.activityMineBalanceDetailTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_balance_detail_title, "field 'activityMineBalanceDetailTitle'", TitleToolBar.class);
        target.rvMineBalanceDetail = Utils.findRequiredViewAsType(source, R.id.rv_mine_balance_detail, "field 'rvMineBalanceDetail'", RecyclerView.class);
        target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBalanceDetailActivity target = this.target;
        // A second call to unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMineBalanceDetailTitle = null;
        target.rvMineBalanceDetail = null;
        target.smRefreshLayout = null;
    }
}
