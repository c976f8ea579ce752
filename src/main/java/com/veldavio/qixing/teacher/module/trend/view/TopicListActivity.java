/*
 * Paged topic picker. It loads page 1 in initData, appends further pages on load-more, and reloads
 * page 1 on pull-to-refresh, all through the presenter's topicList. The pageNo and isRefresh
 * fields are shared between the listeners that start a request and showList, which reads them when
 * a page arrives to decide whether to replace or append. Tapping a row puts that topic into the
 * result intent under "extra_topic_name" and closes the screen with RESULT_OK.
 */
package com.veldavio.qixing.teacher.module.trend.view;

import android.content.Intent;
import android.view.View;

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
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.module.trend.adapter.TopicListAdapter;
import com.veldavio.qixing.teacher.module.trend.contract.TopicListContract;
import com.veldavio.qixing.teacher.module.trend.presenter.TopicListPresenter;

import java.util.List;

/**
 * description：话题
 */
public class TopicListActivity extends IBaseActivity<TopicListPresenter> implements TopicListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private TopicListAdapter mAdapter;
    /**
     * Rows per page. showList also uses this as the threshold that decides whether more pages may
     * exist.
     */
    private Integer pageSize = 20;
    /**
     * Page of the latest request; starts at 1.
     */
    private Integer pageNo = 1;
    /**
     * Set only by pull-to-refresh, so that showList knows to stop the refresh animation.
     */
    private boolean isRefresh;

    @Override
    public TopicListPresenter createPresenter() {
        return new TopicListPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; they arrive through showList.
        mAdapter = new TopicListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The topic object itself goes into the result, so TopicListBean must fit in an
                // Intent extra. TrendActivity reads it back with getSerializableExtra.
                FindHomeBean.TopicListBean item = (FindHomeBean.TopicListBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("extra_topic_name", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so showList sees pageNo above 1
                // and appends.
                pageNo++;
                presenter.topicList(pageNo, pageSize);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showList replace the list instead of appending.
                pageNo = 1;
                isRefresh = true;
                presenter.topicList(pageNo, pageSize);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initData() {
        // The first load uses the initial values: page 1 with 20 rows.
        presenter.topicList(pageNo, pageSize);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_list;
    }


    @Override
    public void showList(List<FindHomeBean.TopicListBean> beanList) {
        // Page 1 covers both the first load and a refresh, but only a refresh has an animation to
        // finish.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            mAdapter.setNewInstance(beanList);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(beanList);
        }
        // A short page marks the end. With pageSize 20, a page of 13 rows turns load-more off,
        // while a full page of 20 keeps it on.
        mRefreshLayout.setEnableLoadMore(beanList.size() < pageSize ? false : true);
    }
}
