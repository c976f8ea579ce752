/*
 * Shows a discovery feed in one RecyclerView assembled from stacked vlayout sub-adapters: hot
 * activities, an optional live-activity section, topics, and a post waterfall that can be sorted
 * and paged. Requests go through the presenter's findHomeDiscoverIndex(pageNo, pageSize,
 * postStatus), and results come back in showDynamic. There, page 1 builds or refreshes the
 * sections through addAdapter, and later pages append posts. pageNo, isRefresh and postStatus are
 * shared by the refresh, load-more, resume and sort-switch paths. Clicking or liking a post
 * records that post and its position, so a MovingEvent from EventBus can update its like count in
 * place.
 */
package com.veldavio.qixing.teacher.module.find.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.FindHomeTitleAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.FindMovableAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.FindMovableLiveAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.FindTopicAdapter;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.module.find.bean.MovingEvent;
import com.veldavio.qixing.teacher.module.find.contract.FindHomeFContract;
import com.veldavio.qixing.teacher.module.find.presenter.FindHomeFPresenter;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableDetailsTitleAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindHomeFragment extends IBaseFragment<FindHomeFPresenter> implements FindHomeFContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRvFindHome;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public FindHomeFPresenter createPresenter() {
        return new FindHomeFPresenter();
    }

    public static FindHomeFragment newInstance() {
        FindHomeFragment fragment = new FindHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and raises isRefresh, which tells showDynamic to end
                // the pull-to-refresh animation.
                pageNo = 1;
                isRefresh = true;
                mPresenter.findHomeDiscoverIndex(pageNo, pageSize, postStatus);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so showDynamic sees pageNo
                // greater than 1 and appends the result.
                pageNo++;
                mPresenter.findHomeDiscoverIndex(pageNo, pageSize, postStatus);
            }
        });
    }

    /**
     * The position comes from the sort header's item click: 0 selects "NEW" and 1 selects "HOT",
     * and each toggles that item's two underline views. Any other position keeps the current
     * status but still reloads page 1.
     */
    private void updateFallView(@NonNull View view, int position) {
        switch (position) {
            case FALL_VIEW_FOR_NEW: {
                view.findViewById(R.id.v_new).setVisibility(View.VISIBLE);
                view.findViewById(R.id.v_ranking).setVisibility(View.INVISIBLE);
                postStatus = "NEW";
                break;
            }
            case FALL_VIEW_FOR_HOT: {
                view.findViewById(R.id.v_new).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.v_ranking).setVisibility(View.VISIBLE);
                postStatus = "HOT";
                break;
            }
        }
        // Changing the sort restarts paging; isRefresh is left unset, so no refresh animation is
        // finished for this load.
        pageNo = 1;
        mPresenter.findHomeDiscoverIndex(pageNo, pageSize, postStatus);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find_home;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initImmersionBar() {

    }

    private DelegateAdapter mAdapter;

    /**
     * Each section gets its own view-type constant. Because the DelegateAdapter below is built
     * with true, the sub-adapters' type values are used as they are and must not collide.
     */
    private static final int ADAPTER_TITLE_ITEM_VIEW_TYPE = 15;

    private static final int ADAPTER_MOVABLE_DATA_ITEM_VIEW_TYPE = 16;
    private static final int ADAPTER_TOPIC_DATA_ITEM_VIEW_TYPE = 17;
    private static final int ADAPTER_FALL_DATA_ITEM_VIEW_TYPE = 18;
    private FindMovableAdapter mMovableAdapter;
    private FindTopicAdapter topicAdapter;
    private MovableDetailsTitleAdapter heattitleAdapter;
    private FindFallAdapter findFallAdapter;
    private FindMovableLiveAdapter mLiveAdapter;

    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * adapters stays null until the first page-1 result arrives, and addAdapter uses that null as
     * the sign that the sections have not been built yet.
     */
    private List<DelegateAdapter.Adapter> adapters, lives = new ArrayList<>();
    private boolean isRefresh;

    /**
     * These hold the post last clicked or liked and its position, and stay null and 0 until then;
     * onMessageEventBus relies on them to find the row to update.
     */
    private PostListBean mOrderBean;
    private int mOrderPosition;

    private static final int FALL_VIEW_FOR_NEW = 0;
    private static final int FALL_VIEW_FOR_HOT = 1;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroyView.
        EventBus.getDefault().register(this);
        mViewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets a cap of 20 recycled views; other types keep the pool's default
        // limit.
        mViewPool.setMaxRecycledViews(0, 20);
        mRvFindHome.setRecycledViewPool(mViewPool);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        mRvFindHome.setLayoutManager(layoutManager);
        mAdapter = new DelegateAdapter(layoutManager, true);
        mRvFindHome.setAdapter(mAdapter);
    }

    /**
     * The first call builds the sections in this order: activity title, activities, topic title,
     * topics, sort header, posts. Later calls only replace the data of the existing sections. The
     * live pair is then inserted at positions 2 and 3, between the activities and the topic title.
     * With a non-empty live list, the order becomes activity title, activities, live title, live
     * list, topic title, topics, sort header, posts.
     */
    private void addAdapter(FindHomeBean bean) {
        if (adapters == null) {
            adapters = new ArrayList<>();

            addTitleAdapter("热门活动", "查看全部活动");
            addMovableAdapter(ADAPTER_MOVABLE_DATA_ITEM_VIEW_TYPE, bean.activeList);

            addTitleAdapter("热门话题", "查看全部话题");
            addTopicAdapter(ADAPTER_TOPIC_DATA_ITEM_VIEW_TYPE, bean.topicList);

            addHeatTitleAdapter();
            addFallsAdapter(bean.postList);

            mAdapter.addAdapters(adapters);
            mAdapter.notifyDataSetChanged();
        } else {
            mMovableAdapter.setList(bean.activeList);
            topicAdapter.setList(bean.topicList);
            findFallAdapter.setNewData(bean.postList);
        }
        /* 活动直播 */
        if (null == mLiveAdapter) {
            // The live section is created only from a non-empty list; until then each page-1 load
            // checks again. Once created, it stays, and only its data is replaced.
            if (bean.activity != null && !bean.activity.isEmpty()) {
                FindHomeTitleAdapter adapter = new FindHomeTitleAdapter(getContext(), "热门活动直播", "", ADAPTER_TITLE_ITEM_VIEW_TYPE);
                mAdapter.addAdapter(2, adapter);
                mLiveAdapter = new FindMovableLiveAdapter(activity, bean.activity);
                mAdapter.addAdapter(3, mLiveAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mLiveAdapter.setList(bean.activity);
        }
    }

    /**
     * The header instance is reused across calls, and its click listener is set again each time.
     */
    private void addHeatTitleAdapter() {
        if (heattitleAdapter == null) {
            heattitleAdapter = new MovableDetailsTitleAdapter("最热");
        }
        adapters.add(heattitleAdapter);
        heattitleAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                updateFallView(view, position);
            }
        });
    }

    private void addFallsAdapter(List<PostListBean> list) {
        if (findFallAdapter == null) {
            findFallAdapter = new FindFallAdapter(activity, list, ADAPTER_FALL_DATA_ITEM_VIEW_TYPE);
            findFallAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
                @Override
                public void onClick(int position) {
                    // The post is read from the adapter's current list by position and stored, so
                    // a later like-count event can be matched against its postId.
                    mOrderBean = findFallAdapter.getList().get(position);
                    mOrderPosition = position;
                    MovingActivity.start(activity, mOrderBean.postId);
                }

                @Override
                public void onLike(int position) {
                    mOrderBean = findFallAdapter.getList().get(position);
                    mOrderPosition = position;
                }
            });
        } else {
            findFallAdapter.setNewData(list);
        }
        adapters.add(findFallAdapter);
    }

    private void addTopicAdapter(int type, List<FindHomeBean.TopicListBean> list) {
        topicAdapter = new FindTopicAdapter(activity, list, type);
        adapters.add(topicAdapter);
        // A topic click opens that topic's detail screen by its topicId.
        topicAdapter.setListener((adapter, view, position) -> {
            FindHomeBean.TopicListBean data = topicAdapter.getList().get(position);
            TopicSquareDetailsActivity.start(activity, data.topicId);
        });
    }

    private void addMovableAdapter(int type, List<FindHomeBean.ActiveListBean> list) {
        mMovableAdapter = new FindMovableAdapter(activity, list, type);
        adapters.add(mMovableAdapter);
        mMovableAdapter.setListener(((bean, viewType) -> {
            MovableDetailsActivity.start(getContext(), bean.activityId);
        }));
    }

    private void addTitleAdapter(String desc, String tag) {
        FindHomeTitleAdapter adapter = new FindHomeTitleAdapter(getContext(), desc, tag, ADAPTER_TITLE_ITEM_VIEW_TYPE);
        if (desc.contains("热门活动直播"))
            lives.add(adapter);
        adapters.add(adapter);
    }

    /**
     * Paging starts at page 1 with 20 posts per page and the "NEW" sort.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String postStatus = "NEW";

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current sort, including resumes forwarded from
        // FindFragment when its tab is shown again.
        pageNo = 1;
        mPresenter.findHomeDiscoverIndex(pageNo, pageSize, postStatus);
    }

    @Override
    public void showDynamic(FindHomeBean findHomeBean) {
        // Page 1 rebuilds or refreshes every section; any other page only appends posts to the
        // waterfall.
        if (pageNo == 1) {
            addAdapter(findHomeBean);
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
        } else {
            mRefreshLayout.finishLoadMore();
            findFallAdapter.addData(findHomeBean.postList);
        }
        // Load-more stays enabled only when a full page came back: 20 posts keep it on, and 13
        // turn it off.
        mRefreshLayout.setEnableLoadMore(findHomeBean.postList.size() >= pageSize);
    }

    /**
     * 点赞
     */
    private void addMovableLike(List<MovableDetailsBean> userModel) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(MovingEvent movingEvent) {
        // Only an event for the recorded post changes anything; its num is stored as the
        // like-count string. The bean is passed as the payload so the adapter can redraw just that
        // row.
        if (mOrderBean.postId == movingEvent.postId) {
            mOrderBean.likeNum = String.valueOf(movingEvent.num);
            findFallAdapter.notifyItemChanged(mOrderPosition, mOrderBean);
        }
    }
}
