/*
 * Paged topic list backed by TopicSquarePresenter. initData asks for page 1, pull-to-refresh
 * resets pageNo to 1 and asks again, and load-more raises pageNo first. The presenter replies
 * through showTopicSquare, which reads pageNo to choose between replacing and appending rows, so
 * pageNo must still match the request when the reply arrives. Tapping a row opens that topic's
 * details by topicId.
 */
package com.veldavio.qixing.teacher.module.find.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.teacher.module.find.contract.TopicSquareContract;
import com.veldavio.qixing.teacher.module.find.presenter.TopicSquarePresenter;
import com.veldavio.qixing.teacher.module.trend.adapter.TopicListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题广场：第一页先列热门话题再列其余话题，上拉加载更多，点话题进入其详情
 */
public class TopicSquareActivity extends IBaseActivity<TopicSquarePresenter> implements TopicSquareContract.View {

    /**
     * Sent as the page size and also used in showTopicSquare as the threshold for a full page.
     */
    private final int pageSize = 20;
    private int pageNo = 1;
    private SmartRefreshLayout mRefreshLayout;
    private TopicListAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopicSquareActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_square;
    }

    @Override
    public TopicSquarePresenter createPresenter() {
        return new TopicSquarePresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mRefreshLayout = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicListAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Hot and regular topics are both TopicListBean, so this cast holds for every row.
            FindHomeBean.TopicListBean item = (FindHomeBean.TopicListBean) adapter.getItem(position);
            TopicSquareDetailsActivity.start(this, item.topicId);
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            presenter.topicSquare(pageNo, pageSize);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, so when the reply arrives pageNo already names the page
            // it holds.
            pageNo++;
            presenter.topicSquare(pageNo, pageSize);
        });
    }

    @Override
    public void initData() {
        presenter.topicSquare(pageNo, pageSize);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void showTopicSquare(TopicSquareBean topicSquareBean) {
        List<FindHomeBean.TopicListBean> topics = new ArrayList<>();
        if (topicSquareBean != null) {
            // Hot topics lead page 1 only: e.g. 3 hot and 20 regular give 23 rows, and later pages
            // add regular topics only.
            if (pageNo == 1 && topicSquareBean.hotTopicList != null) {
                topics.addAll(topicSquareBean.hotTopicList);
            }
            if (topicSquareBean.topicList != null) {
                topics.addAll(topicSquareBean.topicList);
            }
        }
        // A null reply on page 1 clears the list; on a later page it appends nothing.
        if (pageNo == 1) {
            mAdapter.setList(topics);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(topics);
            mRefreshLayout.finishLoadMore();
        }
        // A page shorter than pageSize ends loading: 13 regular topics out of 20 disables further
        // load-more, and so does a null reply. Hot topics don't count toward the size.
        if (topicSquareBean == null || topicSquareBean.topicList == null || topicSquareBean.topicList.size() < pageSize) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
