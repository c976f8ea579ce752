/*
 * Shows one topic's header and its posts in a single RecyclerView, where a header adapter and a
 * post adapter are stacked inside a DelegateAdapter. The topic id arrives as an intent extra.
 * Resume, pull-to-refresh, load-more and a sort switch in the header each ask the presenter for a
 * page, and the loaded page arrives in showDetails. The fields pageNo, orderBy and isRefresh are
 * shared between those triggers and showDetails, which uses pageNo to choose between replacing and
 * appending posts. Sharing also goes through the presenter, answered in showShareTips, and needs
 * details to have loaded first.
 */
package com.veldavio.qixing.teacher.module.find.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ImageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.TopicSquareDetailsTopAdapter;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.teacher.module.find.contract.TopicSquareDetailsContract;
import com.veldavio.qixing.teacher.module.find.presenter.TopicSquareDetailsPresenter;
import com.veldavio.qixing.teacher.module.movable.adapter.EmptyAdapter;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableDetailsAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;
import com.veldavio.qixing.teacher.module.trend.view.TrendActivity;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.umeng.socialize.UMShareAPI;

public class TopicSquareDetailsActivity extends IBaseActivity<TopicSquareDetailsPresenter> implements TopicSquareDetailsContract.View {

    /**
     * Key written by start and read back in initView and in the share click handler.
     */
    public static final String EXTRA_TOPIC_ID = "extra_topic_id";
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ttb_topic_square_details_title)
    TitleToolBar ttbTopicSquareDetailsTitle;
    private int mTopicId;
    private DelegateAdapter mAdapter;
    private RecyclerView.RecycledViewPool mViewPool;
    private TopicSquareDetailsTopAdapter mTopAdapter;
    private MovableDetailsAdapter mDetailsAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page index that starts at 1. Resume, refresh and a sort change reset it to 1, and load-more
     * increments it. showDetails reads it to decide whether to replace the post list or append to
     * it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Empty for header index 0 and "RANK" for index 1. It is sent with every page request, so
     * load-more keeps whichever order was last chosen.
     */
    private String orderBy = "";
    /**
     * Set only by pull-to-refresh, so showDetails finishes the refresh indicator only when a
     * refresh started it.
     */
    private boolean isRefresh;
    private EmptyAdapter mEmptyAdapter;
    /**
     * The last loaded details, null until the first reply. showShareTips does nothing while it is
     * null, and the send button passes it on to TrendActivity.
     */
    private TopicSquareDetailBean mBean;

    public static void start(Context context, int topicId) {
        Intent intent = new Intent(context, TopicSquareDetailsActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public TopicSquareDetailsPresenter createPresenter() {
        return new TopicSquareDetailsPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Falls back to -1 when the extra is missing, and that value is still sent in every
        // request.
        mTopicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, -1);
        mViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of item type 2, the type given to the post adapter below;
        // the header adapter uses type 1.
        mViewPool.setMaxRecycledViews(2, 20);
        mRvDetails.setRecycledViewPool(mViewPool);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRvDetails.setLayoutManager(virtualLayoutManager);
        // Passing true makes the sub-adapters' own item view types be used as-is, which is what
        // lets the pool above be keyed by type 2.
        mAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // The sub-adapters are added before the DelegateAdapter is attached, header first and then
        // posts, which is their order on screen.
        addAdapter();
        mRvDetails.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    private void addAdapter() {
        addTopAdapter();
        addFallsAdapter();
    }

    /**
     * 上面数据
     */
    private void addTopAdapter() {
        mTopAdapter = new TopicSquareDetailsTopAdapter(1);
        mAdapter.addAdapter(mTopAdapter);
    }

    private void addFallsAdapter() {
        // Starts with no data; showDetails fills it in.
        mDetailsAdapter = new MovableDetailsAdapter(this, null, 2, -1, false, "");
        mAdapter.addAdapter(mDetailsAdapter);
    }

    @Override
    public void initListener() {
        ttbTopicSquareDetailsTitle.setIvRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the id from the intent again, which gives the same value as mTopicId. The
                // share data comes back through showShareTips.
                presenter.getShareBitmap("TOPIC",getIntent().getIntExtra(EXTRA_TOPIC_ID,-1));
            }
        });
        mDetailsAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes straight into the post adapter's current list.
                PostListBean postListBean = mDetailsAdapter.getList().get(position);
                MovingActivity.start(TopicSquareDetailsActivity.this,postListBean.postId);
            }

            @Override
            public void onLike(int position) {
                //点赞与取消
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                presenter.topicSquareDetails(mTopicId, pageNo, pageSize, orderBy);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so showDetails sees pageNo > 1 and appends the
                // reply.
                pageNo++;
                presenter.topicSquareDetails(mTopicId, pageNo, pageSize, orderBy);
            }
        });
        // Tab taps in the header change the sort order and reload from page 1.
        mTopAdapter.setListener((adapter, view, position) -> {
            updateFallView(view, position);
        });
    }

    @Override
    public void showShareTips(ShareResBean shareResBean) {
        // A share tap before the first details reply is dropped silently.
        if (mBean == null) {
            return;
        }
        shareResBean.title = mBean.topicName;
        shareResBean.dec = mBean.topicDesc;
        shareResBean.thume = "";
        // The shared image is a bitmap rendered from the refresh layout as it is currently drawn.
        XPopHelp.showShare(this, ImageUtils.view2Bitmap(mRefreshLayout), shareResBean, false, () -> {
        });
    }

    private void updateFallView(@NonNull View view, int index) {
        // Index 0 gives "" and index 1 gives "RANK". Any other index keeps the previous order but
        // still reloads page 1.
        switch (index) {
            case 0:
                orderBy = "";
                break;
            case 1:
                orderBy = "RANK";
                break;
            default:
                break;
        }
        // Resetting to page 1 makes showDetails replace the list rather than append to it.
        pageNo = 1;
        presenter.topicSquareDetails(mTopicId, pageNo, pageSize, orderBy);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. This also covers the first load, because initData and
        // processLogic do nothing.
        pageNo = 1;
        presenter.topicSquareDetails(mTopicId, pageNo, pageSize, orderBy);
    }

    @Override
    public void showDetails(TopicSquareDetailBean bean) {
        this.mBean = bean;
        // The header is refreshed from every reply, later pages included.
        mTopAdapter.setBean(bean);
        // For example, a reply while pageNo is 1 replaces the posts; a reply while pageNo is 3
        // finishes load-more and appends.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            mDetailsAdapter.setNewData(bean.postList);
        } else {
            mRefreshLayout.finishLoadMore();
            mDetailsAdapter.addData(bean.postList);
        }
        mDetailsAdapter.notifyDataSetChanged();
        // The empty-state adapter is added at most once, after the posts. It is removed as soon as
        // the list has any posts.
        if (mDetailsAdapter.getList() == null || mDetailsAdapter.getList().size() <= 0) {
            if (mEmptyAdapter == null) {
                mEmptyAdapter = new EmptyAdapter("暂无内容", R.mipmap.content_empty);
                mAdapter.addAdapter(mEmptyAdapter);
            }
        } else {
            if (mEmptyAdapter != null) {
                mAdapter.removeAdapter(mEmptyAdapter);
                mEmptyAdapter = null;
            }
        }
        // With pageSize 20, a reply of 20 posts keeps load-more on and a reply of 7 turns it off.
        // A last page of exactly 20 leaves it on until the next, shorter reply.
        mRefreshLayout.setEnableLoadMore(bean.postList.size() >= pageSize);
    }


    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // The picker's callback hands over the chosen type. mBean may still be null at this point
        // if details have not loaded yet.
        XPopHelp.showImageOrVideo(this, (type) -> {
            TrendActivity.start(TopicSquareDetailsActivity.this, type, mBean, -1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share SDK so its share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_square_details;
    }
}
