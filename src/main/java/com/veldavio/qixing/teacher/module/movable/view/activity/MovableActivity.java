/*
 * Shows a paged list of matches from the presenter, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. initView sets up an empty adapter. initListener wires the toolbar button,
 * item taps and the refresh and load-more callbacks, which all call presenter.getExerciseMatch
 * with the shared pageNo and pageSize. The presenter hands each page back through showMovable,
 * which reads pageNo to decide between replacing and appending and reads isRefresh to know whether
 * a refresh animation must be closed.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;
import com.veldavio.qixing.teacher.module.movable.contract.MovableContract;
import com.veldavio.qixing.teacher.module.movable.presenter.MovablePresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.List;

/**
 * 运动赛
 */
public class MovableActivity extends IBaseActivity<MovablePresenter> implements MovableContract.View {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRvMovable;
    @BindView(R.id.toolbar)
    TitleToolBar mToolBar;
    private MovableAdapter mAdapter;
    /**
     * One-based page index: reset to 1 on refresh and raised before each load-more request, so
     * showMovable sees the number of the page it is receiving.
     */
    private int pageNo =1;
    private int pageSize = 20;
    /**
     * Set only by pull-to-refresh, so finishRefresh is called only when a refresh is running and
     * not for the first load from initData.
     */
    private boolean isRefresh = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, MovableActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MovablePresenter createPresenter() {
        return new MovablePresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        mRvMovable.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; showMovable fills it.
        mAdapter = new MovableAdapter(null);
        mRvMovable.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The toolbar's right button opens the user's own list screen.
        mToolBar.rightOnclick(view -> MyMovableActivity.start(MovableActivity.this));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Each row is a MovableBean, and its activityId picks which details screen to
                // open.
                MovableBean bean = (MovableBean) adapter.getItem(position);
                MovableDetailsActivity.start(MovableActivity.this,bean.activityId);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                // Refresh always asks for page 1 again, so the whole list is rebuilt from the top.
                presenter.getExerciseMatch(pageNo,pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; after page 1 this asks for page 2 with 20
                // rows.
                pageNo++;
                presenter.getExerciseMatch(pageNo,pageSize);
            }
        });

    }

    @Override
    public void initData() {
        // The first load asks for page 1 with 20 rows and leaves isRefresh false.
        presenter.getExerciseMatch(pageNo,pageSize);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_movable;
    }

    @Override
    protected void processLogic() {

    }


    @Override
    public void showMovable(List<MovableBean> sportsMatchList) {
        // Page 1 comes from either the first load or a refresh, and in both cases it replaces the
        // whole list.
        if (pageNo == 1){
            if (isRefresh){
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            mAdapter.setNewInstance(sportsMatchList);
        }else{
            // Any later page closes the load-more footer and is appended after the rows already
            // shown.
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(sportsMatchList);
        }
        // A full page means more rows may follow: 20 rows for a page size of 20 keeps load-more
        // on, while 7 rows turns it off.
        mRefreshLayout.setEnableLoadMore(sportsMatchList.size() >= pageSize);
        //显示空布局
        if (mAdapter.getData().size() <= 0){
            mAdapter.setEmptyView(R.layout.empty_view);
            ImageView ivEmpty = mAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.content_empty);
            TextView tvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无内容");
        }
    }
}
