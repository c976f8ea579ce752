/*
 * Lists the user's activities for one status tab, with pull-to-refresh and paging. newInstance
 * stores the tab title as an argument, and processLogic turns that title into the status string
 * sent to MovableFPresenter and builds the adapter. fetchData and the refresh listeners request a
 * page; showMovable receives it, filters it again by the same title, then replaces or appends the
 * adapter's items. pageNo, isRefresh and the load-more switch are the state shared between the
 * request side and showMovable.
 */
package com.veldavio.qixing.teacher.module.movable.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;
import com.veldavio.qixing.teacher.module.movable.contract.MovableFContract;
import com.veldavio.qixing.teacher.module.movable.presenter.MovableFPresenter;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MovableAllFragment extends IBaseFragment<MovableFPresenter> implements MovableFContract.View {

    private static final String EXTRA_TITLE = "extra_title";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private String mTitle;
    private String activityStatus;
    private MovableAdapter mAdapter;
    /**
     * Page counter shared by the listeners and showMovable: 1 means the next result replaces the
     * list, and any higher value means it is appended.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Set only by pull-to-refresh, so finishRefresh is called for those requests and not for the
     * first fetchData load.
     */
    private boolean isRefresh;

    public static MovableAllFragment newInstance(String text) {
        MovableAllFragment fragment = new MovableAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MovableFPresenter createPresenter() {
        return new MovableFPresenter();
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting pageNo makes showMovable replace the list instead of appending to it.
                pageNo = 1;
                mPresenter.sendMyMovable(pageNo, pageSize, activityStatus);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request, so a page-2 reply lands in the append
                // branch of showMovable.
                pageNo++;
                mPresenter.sendMyMovable(pageNo, pageSize, activityStatus);
            }
        });

        // mAdapter is created in processLogic, so this method needs processLogic to have run
        // first.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because the adapter is only ever filled with MovableBean lists.
                MovableBean movableBean = (MovableBean) adapter.getItem(position);
                MovableDetailsActivity.start(getContext(), movableBean.activityId);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mTitle=getArguments().getString(EXTRA_TITLE);
        activityStatus="";
        // A title that matches no case leaves an empty status, the same as the first tab. A
        // missing title argument makes this switch throw a NullPointerException.
        switch (mTitle){
            case "全部":
                activityStatus="";
            break;
            case "已报名":
                activityStatus="PASS";
                break;
            case "审核中":
                activityStatus="VERIFYING";
                break;
            case "被驳回":
                activityStatus="REFUSE";
                break;
            case "已结束":
                activityStatus="END";
                break;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MovableAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fetchData() {
        // The first load uses whatever pageNo holds, which is 1 on a new fragment.
        mPresenter.sendMyMovable(pageNo,pageSize,activityStatus);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_movable_all;
    }

    @Override
    public void initImmersionBar() {

    }


    @Override
    public String getTitleChar() {
        return getArguments().getString(EXTRA_TITLE);
    }

    @Override
    public void showMovable(List<MovableBean> data) {
        List<MovableBean> movableBeanList = new ArrayList<>();
        // Results are filtered again on the client by the same title. The first four tabs test
        // activityUserStatus, but the last one tests activityStatus. A title matching no case
        // leaves the list empty.
        switch (mTitle) {
            case "全部":
                movableBeanList.addAll(data);
                break;
            case "已报名":
                for (MovableBean movableBean : data) {
                    if (TextUtils.equals(movableBean.activityUserStatus, "PASS")) {
                        movableBeanList.add(movableBean);
                    }
                }
                break;
            case "审核中":
                for (MovableBean movableBean : data) {
                    if (TextUtils.equals(movableBean.activityUserStatus, "VERIFYING")) {
                        movableBeanList.add(movableBean);
                    }
                }
                break;
            case "被驳回":
                for (MovableBean movableBean : data) {
                    if (TextUtils.equals(movableBean.activityUserStatus, "REFUSE")) {
                        movableBeanList.add(movableBean);
                    }
                }
                break;
            case "已结束":
                for (MovableBean movableBean : data) {
                    if (TextUtils.equals(movableBean.activityStatus, "END")) {
                        movableBeanList.add(movableBean);
                    }
                }
                break;
        }

        // Page 1 replaces the adapter's data; later pages append and close the load-more spinner.
        if (pageNo == 1){
            if(isRefresh){
                isRefresh=false;
                mRefreshLayout.finishRefresh();
            }
            mAdapter.setNewInstance(movableBeanList);
        }else{
            mAdapter.addData(movableBeanList);
            mRefreshLayout.finishLoadMore();
        }
        // Uses the raw reply size, not the filtered count. With pageSize 20, a reply of 20 items
        // keeps load-more on even if the filter keeps only 3, while a reply of 12 turns it off.
        mRefreshLayout.setEnableLoadMore(data.size()>=pageSize);

        // The empty layout is set only when the adapter holds no items after this update, using
        // the content_empty image and fixed text.
        if(mAdapter.getData().size()<=0){
            mAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView) mAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.content_empty);
            ((TextView) mAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无内容");
        }
    }
}
