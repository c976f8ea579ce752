/*
 * Shows the balance history as a paged list with pull-to-refresh and load-more. pageNo starts at 1
 * and pageSize is 20. Refresh resets to page 1 and sets isRefresh, and load-more advances the
 * page, both asking the presenter. updateRVList replaces the rows on page 1 and appends them on
 * later pages. It allows further loading only after a full page, and shows an empty placeholder
 * when no rows exist.
 */
package com.veldavio.qixing.teacher.module.mine.balance.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.mine.balance.adapter.MyBalanceDetailAdapter;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceDetailBean;
import com.veldavio.qixing.teacher.module.mine.balance.contract.MyBalanceDetailContract;
import com.veldavio.qixing.teacher.module.mine.balance.presenter.MyBalanceDetailPresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceDetailActivity extends IBaseActivity<MyBalanceDetailPresenter> implements MyBalanceDetailContract.View {

    @BindView(R.id.activity_mine_balance_detail_title)
    TitleToolBar activityMineBalanceDetailTitle;
    @BindView(R.id.rv_mine_balance_detail)
    RecyclerView rvMineBalanceDetail;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    private MyBalanceDetailAdapter myBalanceDetailAdapter;
    private List<MyBalanceDetailBean> myBalanceDetailBeansLists = new ArrayList<>();
    /**
     * Set only by pull-to-refresh, so updateRVList stops the refresh animation only for that
     * request.
     */
    private boolean isRefresh;
    /**
     * The 1-based page last requested; updateRVList uses it to choose between replacing and
     * appending.
     */
    int pageNo = 1;

    /**
     * Also serves as the threshold for allowing load-more: only a page of at least this size
     * enables it.
     */
    int pageSize = 20;


    public static void start(Context context) {
        Intent intent = new Intent(context, MyBalanceDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MyBalanceDetailPresenter createPresenter() {
        return new MyBalanceDetailPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_balance_detail;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        rvMineBalanceDetail.setLayoutManager(new LinearLayoutManager(MyBalanceDetailActivity.this));

        // Starts with no data; rows arrive through updateRVList.
        myBalanceDetailAdapter = new MyBalanceDetailAdapter(R.layout.recycle_item_my_balance_detail, null);

        rvMineBalanceDetail.setAdapter(myBalanceDetailAdapter);
    }

    @Override
    public void initListener() {

        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                presenter.getMyBalanceDetail(pageNo, pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the response is handled as a later
                // page and appended.
                pageNo++;
                presenter.getMyBalanceDetail(pageNo, pageSize);
            }
        });

    }

    @Override
    public void initData() {
        // Loads the first page once when the screen opens.
        presenter.getMyBalanceDetail(pageNo, pageSize);
    }

    @Override
    public void updateRVList(List<MyBalanceDetailBean> list) {
        // Page 1 covers both the first load and a refresh; only a refresh has an animation to
        // finish.
        if (pageNo == 1) {
            if (isRefresh) {
                smRefreshLayout.finishRefresh();
                isRefresh = false;
            }
            myBalanceDetailAdapter.setNewInstance(list);
        } else {
            smRefreshLayout.finishLoadMore();
            myBalanceDetailAdapter.addData(list);
        }

        // A page of 20 rows keeps load-more enabled, while 7 rows disables it, since a short page
        // is treated as the last.
        smRefreshLayout.setEnableLoadMore(list.size() >= pageSize);

        // The placeholder is used only when the adapter holds no rows, for example when the first
        // page comes back empty.
        if (myBalanceDetailAdapter.getItemCount() == 0) {

            myBalanceDetailAdapter.setEmptyView(R.layout.empty_view);
            // The empty layout is inflated by the setEmptyView call above, so its image and text
            // can be set just after it.
            ImageView emptyIv = myBalanceDetailAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            emptyIv.setImageResource(R.mipmap.add_empty);
            TextView emptyTx = myBalanceDetailAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            emptyTx.setText("暂无内容");
        }

    }

    @Override
    protected void processLogic() {
    }

}
