/*
 * Shows the "following" feed, made of a header, a horizontal user row, a title row and a post grid
 * stacked in one DelegateAdapter. The user row's data arrives with each first-page reply, so every
 * first-page reply rebuilds all four sub-adapters, while later pages only append posts. onResume
 * and pull-to-refresh request page 1 and load-more requests the next page, all through
 * findHomeDiscoverFollow, and the replies arrive in showFollow. A tap in the user row sends a
 * follow request, and showSuccessFocus updates the row using the remembered position.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.find.adapter.FindAttentionAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.FindAttentionTopAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.FindFallTitleAdapter;
import com.veldavio.qixing.teacher.module.find.bean.FindFollowBean;
import com.veldavio.qixing.teacher.module.find.contract.FindAttentionFContract;
import com.veldavio.qixing.teacher.module.find.presenter.FindAttentionFPresenter;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;

import java.util.ArrayList;
import java.util.List;

public class FindAttentionFragment extends IBaseFragment<FindAttentionFPresenter> implements FindAttentionFContract.View {
    /**
     * Each sub-adapter gets its own view type, so their item views are never mixed.
     */
    private static final int ADAPTER_TOP_VIEW_ITEM_TYPE = 5;
    private static final int ADAPTER_H_DATA_VIEW_ITEM_TYPE = 3;
    private static final int ADAPTER_FALL_DATA_ITEM_VIEW_TYPE = 2;
    private static final int ADAPTER_FALL_TITLE_ITEM_VIEW_TYPE = 4;
    @BindView(R.id.recyclerView)
    RecyclerView mRvAttention;
    private DelegateAdapter mAdapter;
    private FindAttentionAdapter mAttentionAdapter;
    /**
     * Row index of the user tapped most recently, read by showSuccessFocus when the follow request
     * succeeds.
     */
    private int mPosition;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Sent unchanged with every request; nothing in this class changes it.
     */
    private String postStatus = "NEW";
    private FindFallAdapter mFallAdapter;
    private boolean isRefresh;
    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * Holds the current sub-adapters so addAdapter can remove exactly these before adding the new
     * set.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    public static FindAttentionFragment newInstance() {
        Bundle args = new Bundle();
        FindAttentionFragment fragment = new FindAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public FindAttentionFPresenter createPresenter() {
        return new FindAttentionFPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find_attention;
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                mPresenter.findHomeDiscoverFollow(pageNo, pageSize, postStatus);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                mPresenter.findHomeDiscoverFollow(pageNo, pageSize, postStatus);
            }
        });
    }

    @Override
    protected void processLogic(Bundle state) {
        mViewPool = new RecyclerView.RecycledViewPool();
        mViewPool.setMaxRecycledViews(0, 20);
        mRvAttention.setRecycledViewPool(mViewPool);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        mRvAttention.setLayoutManager(virtualLayoutManager);
        // Attached with no sub-adapters; the first page-1 reply adds them through addAdapter.
        mAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRvAttention.setAdapter(mAdapter);
    }


    private void addAdapter(FindFollowBean bean) {
        // adapters is created at declaration, so normally the else branch runs and clears the
        // previous set from the DelegateAdapter.
        if (adapters == null) {
            adapters = new ArrayList<>();
        } else {
            mAdapter.removeAdapters(adapters);
            adapters.clear();
        }
        addTopAdapter();
        addTopHDataAdapter(bean.followList);
        addFallTitleAdapter();
        addFallsAdapter();
        // The order they are added is their order on screen: header, user row, title, posts.
        mAdapter.addAdapters(adapters);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 最新动态标题
     */
    private void addFallTitleAdapter() {
        FindFallTitleAdapter fallTitleAdapter = new FindFallTitleAdapter(ADAPTER_FALL_TITLE_ITEM_VIEW_TYPE, R.mipmap.new_moving, "最新动态");
        adapters.add(fallTitleAdapter);
    }

    /**
     * 上面数据
     */
    private void addTopHDataAdapter(List<FindFollowBean.FollowListBean> list) {
        // Built from the followList of the current reply.
        mAttentionAdapter = new FindAttentionAdapter(activity, list, ADAPTER_H_DATA_VIEW_ITEM_TYPE);
        adapters.add(mAttentionAdapter);
        mAttentionAdapter.setListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mPosition = position;
                // Reads the tapped user from the adapter and sends its userId in the follow
                // request.
                FindFollowBean.FollowListBean followBean = (FindFollowBean.FollowListBean) adapter.getItem(position);
                mPresenter.sendFocus(followBean.userId);
            }
        });
    }

    private void addTopAdapter() {
        FindAttentionTopAdapter mTopAdapter = new FindAttentionTopAdapter(ADAPTER_TOP_VIEW_ITEM_TYPE);
        adapters.add(mTopAdapter);
    }

    /**
     * 瀑布流数据
     */
    private void addFallsAdapter() {
        // Starts empty; showFollow fills it right after addAdapter builds it.
        mFallAdapter = new FindFallAdapter(activity, null, ADAPTER_FALL_DATA_ITEM_VIEW_TYPE);
        adapters.add(mFallAdapter);
        mFallAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onClick(int position) {
                //跳转详情
                PostListBean postListBean = mFallAdapter.getList().get(position);
                // The position indexes into the post adapter's own list.
                MovingActivity.start(activity, postListBean.postId);
            }

            @Override
            public void onLike(int position) {
                //点赞与取消
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also the initial load, since fetchData is empty.
        // A load-more still in flight keeps its page; its reply appends and finishes the indicator.
        if (!mRefreshLayout.isLoading()) {
            pageNo = 1;
            mPresenter.findHomeDiscoverFollow(pageNo, pageSize, postStatus);
        }
    }

    @Override
    public void showSuccessFocus() {
        // Passes the remembered row index to the user-row adapter.
        mAttentionAdapter.setData(mPosition);
    }

    @Override
    public void showFollow(FindFollowBean bean) {
        // A page-1 reply rebuilds every sub-adapter, so it is set on a brand-new post adapter.
        // Later pages append to the adapter built by the last page-1 reply.
        if (pageNo == 1) {
            addAdapter(bean);
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            mFallAdapter.setNewData(bean.postList);
        } else {
            // Only reached after load-more has incremented pageNo, so the load indicator is
            // finished here.
            mRefreshLayout.finishLoadMore();
            mFallAdapter.addData(bean.postList);
        }
        // Load-more stays on only when a full page of 20 or more posts came back. For example, a
        // reply of 12 posts turns it off.
        mRefreshLayout.setEnableLoadMore(bean.postList.size() >= pageSize);
    }


}
