/*
 * Paged list of distribution revenue entries, with pull-to-refresh, load-more and a month filter
 * picked from the title bar's right button. Every load calls
 * presenter.DistributionRevenueBreakdownPresenter with pageNo, pageSize and month. Results return
 * to updateDistributionRevenueBreakdownView, which replaces the adapter data when pageNo is 1 and
 * appends otherwise. pageNo and isRefresh must therefore be set before each request, because they
 * decide how its response is applied.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.adapter.DistributionRevenueBreakdownAdapter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.enity.DistributionRevenueBreakdownRootBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.DistributionRevenueBreakdownContract;
import com.veldavio.qixing.teacher.module.mine.account.presenter.DistributionRevenueBreakdownPresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.dialog.PopTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * View side of DistributionRevenueBreakdownContract; it owns the paging state shared by the
 * listeners and the update callback.
 */
public class DistributionRevenueBreakdownActivity extends IBaseActivity<DistributionRevenueBreakdownPresenter> implements DistributionRevenueBreakdownContract.View {
    @BindView(R.id.activity_distribution_revenue_breakdown_title)
    TitleToolBar activityDistributionRevenueBreakdownTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;

    private DistributionRevenueBreakdownAdapter adapter;
    /**
     * One-based page counter. It is read again in the update callback, where 1 means replace.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * Set only by pull-to-refresh, so finishRefresh is called only when a refresh is actually
     * showing.
     */
    private boolean isRefresh;
    private PopTimePickerDialog dialog;
    /**
     * Empty until a month is picked; pull-to-refresh clears it again.
     */
    private String month = "";

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DistributionRevenueBreakdownActivity.class);
        context.startActivity(intent);
    }


    @Override
    public DistributionRevenueBreakdownPresenter createPresenter() {
        return new DistributionRevenueBreakdownPresenter();
    }

    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first update fills it through setNewInstance.
        adapter = new DistributionRevenueBreakdownAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initListener() {
        activityDistributionRevenueBreakdownTitle.rightOnclick(view -> {
            dialog = new PopTimePickerDialog(this, (date, v) -> {
                pageNo = 1;
                // Resets to page 1 so the result replaces the list. The month goes as "yyyy-MM",
                // e.g. March 2024 gives "2024-03". Load-more keeps the month; refresh clears it
                // and sends "".
                month = new SimpleDateFormat("yyyy-MM").format(date);
                presenter.DistributionRevenueBreakdownPresenter(pageNo, pageSize, month);
                dialog.dismiss();
            });
            dialog.show();
        });


        smRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears any earlier no-more-data footer state before reloading from the first page.
            smRefreshLayout.setNoMoreData(false);
            pageNo = 1;
            isRefresh = true;
            month = "";
            presenter.DistributionRevenueBreakdownPresenter(pageNo, pageSize, "");
        });
        smRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Increments before the request. For example, after page 1 the next load-more asks for
            // page 2, and the response is appended.
            ++pageNo;
            presenter.DistributionRevenueBreakdownPresenter(pageNo, pageSize, month);
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 with the current month, replacing the list.
        pageNo = 1;
        presenter.DistributionRevenueBreakdownPresenter(pageNo, pageSize, month);
    }

    @Override
    public void updateDistributionRevenueBreakdownView(List<DistributionRevenueBreakdownRootBean> distributionRevenueBreakdownRootBeans) {
        if (pageNo == 1) {
            // A page-1 load from onResume or the month picker leaves isRefresh false, so
            // finishRefresh is skipped for it.
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            adapter.setNewInstance(distributionRevenueBreakdownRootBeans);
        } else {
            // Any page after the first is treated as a load-more result.
            smRefreshLayout.finishLoadMore();
            adapter.addData(distributionRevenueBreakdownRootBeans);
        }

        // Load-more stays on only when this response has at least pageSize rows. With pageSize
        // 20, a response of exactly 20 keeps it on.
        if (distributionRevenueBreakdownRootBeans.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }

        // Checks the adapter's total data, not just this response, so an empty later page does not
        // show the empty view over existing rows.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = adapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.empty_attention);
            TextView tv_empty = adapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无明细");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_distribution_revenue_breakdown;
    }

    @Override
    public void initData() {

    }
}
