/*
 * Shows a paged list of collected posts for one of three user kinds, chosen by the type string
 * passed to newInstance. processLogic reads the bean and type back from the arguments. It seeds a
 * MovableDetailsAdapter, wrapped in a DelegateAdapter, with the bean's collectList.
 * Pull-to-refresh, load-more and onResume set pageNo and call sendInfo, which sends one of three
 * presenter requests, each tagged "COLLECT". showTeacher then replaces or appends rows depending
 * on pageNo, adds or removes an empty-state adapter, and leaves load-more enabled only after a
 * full page. pageNo and isRefresh carry state from the request side to showTeacher.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.course.contract.KeepFContract;
import com.veldavio.qixing.teacher.module.course.presenter.KeepFPresenter;
import com.veldavio.qixing.teacher.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.movable.adapter.EmptyAdapter;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableDetailsAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;

public class KeepFragment extends IBaseFragment<KeepFPresenter> implements KeepFContract.View {

    /**
     * Bundle key under which newInstance stores the TeacherInfoBean and processLogic reads it
     * back.
     */
    private static final String EXTRA_INFO_BEAN = "extra_info_bean";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * View type handed to MovableDetailsAdapter for the post rows.
     */
    private static final int ADAPTER_FALL_DATA_ITEM_VIEW_TYPE = 1;
    /**
     * Page to request next; showTeacher treats 1 as "replace the list" and any higher value as
     * "append".
     */
    private int pageNo = 1;
    /**
     * Rows requested per page, and the threshold that decides whether more pages are offered: a
     * page with fewer than 20 rows turns load-more off.
     */
    private int pageSize = 20;
    private DelegateAdapter mAdapter;
    private EmptyAdapter mEmptyAdapter;
    private FindFallAdapter mFallAdapter;
    private MovableDetailsAdapter mDetailsAdapter;
    /**
     * Set only by pull-to-refresh, so that showTeacher closes the refresh header just for that
     * case and not for onResume loads.
     */
    private boolean isRefresh;
    private TeacherInfoBean mInfoBean;
    /**
     * Expected to be "TEACHER_TYPE", "MINE_TYPE" or "STUDENT_TYPE"; any other value makes sendInfo
     * send nothing.
     */
    private String mType;

    /**
     * Both values go into the arguments Bundle rather than fields, so they are still there when
     * the system recreates the fragment; the type uses a literal key that processLogic repeats.
     */
    public static KeepFragment newInstance(TeacherInfoBean agencyCourseBean,String type) {
        Bundle args = new Bundle();
        KeepFragment fragment = new KeepFragment();
        args.putSerializable(EXTRA_INFO_BEAN, agencyCourseBean);
        args.putString("extra_personal_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public KeepFPresenter createPresenter() {
        return new KeepFPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_moving;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // The bean is dereferenced right away for its collectList, so callers must pass a non-null
        // bean.
        mInfoBean = (TeacherInfoBean) getArguments().getSerializable(EXTRA_INFO_BEAN);
        mType = getArguments().getString("extra_personal_type");
        mAdapter = new DelegateAdapter(layoutManager, true);
        // Seeded with the collectList already carried by the bean, so rows can show before the
        // first page request answers.
        mDetailsAdapter = new MovableDetailsAdapter(getActivity(), mInfoBean.collectList, ADAPTER_FALL_DATA_ITEM_VIEW_TYPE, -1, false, "");
        mAdapter.addAdapter(mDetailsAdapter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        //点击动态列表中的某一条动态
        mDetailsAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the adapter's own list, which showTeacher keeps in step
                // with the loaded pages; every row is read as a PostListBean.
                PostListBean postListBean = (PostListBean) mDetailsAdapter.getList().get(position);
                MovingActivity.start(getContext(),postListBean.postId);
            }

            @Override
            public void onLike(int position) {

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull restarts from page 1 and flags the refresh so showTeacher can close the
                // header.
                pageNo = 1;
                isRefresh = true;
                sendInfo();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after a full page 1 asks
                // for page 2.
                pageNo++;
                sendInfo();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes back to page 1, so the list is reloaded and replaced when coming back
        // from another screen. While a load-more is still pending, that page is left to finish.
        if (mRefreshLayout.isLoading()) {
            return;
        }
        pageNo = 1;
        sendInfo();
    }

    /**
     * TEACHER_TYPE and STUDENT_TYPE pass the bean's userId to say whose collections to load;
     * MINE_TYPE passes no id.
     */
    private void sendInfo() {
        switch (mType) {
            case "TEACHER_TYPE":
                mPresenter.getUserTeacherInfo(pageNo,pageSize,mInfoBean.userId,"COLLECT");
                break;
            case "MINE_TYPE":
                mPresenter.sendUserInfo(pageNo,pageSize,"COLLECT");
                break;
            case "STUDENT_TYPE":
                mPresenter.sendStudentInfo(pageNo,pageSize,mInfoBean.userId,"COLLECT");
                break;
            default:
        }

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void showTeacher(TeacherInfoBean teacherInfoBean) {
        // Example: after a refresh pageNo is 1, so the list is replaced; after one load-more
        // pageNo is 2, so the footer is closed and the rows are appended.
        if (pageNo == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                isRefresh = false;
            }
            mDetailsAdapter.setNewData(teacherInfoBean.collectList);
        } else {
            mRefreshLayout.finishLoadMore();
            mDetailsAdapter.addData(teacherInfoBean.collectList);
        }
        // The whole list is redrawn after both replace and append.
        mDetailsAdapter.notifyDataSetChanged();
        // mEmptyAdapter being null marks the empty view as absent, so it is added at most once and
        // removed once rows exist.
        if (mDetailsAdapter.getList() != null && mDetailsAdapter.getList().size() > 0) {
            if (mEmptyAdapter != null) {
                mAdapter.removeAdapter(mEmptyAdapter);
                mEmptyAdapter = null;
            }
        } else if (mEmptyAdapter == null) {
            //注入EmptyAdapter
            mEmptyAdapter = new EmptyAdapter("暂未添加收藏");
            mAdapter.addAdapter(mEmptyAdapter);
        }
        // Example with pageSize 20: a page of 20 rows keeps load-more on, a page of 7 turns it
        // off, and a null list also turns it off.
        if(teacherInfoBean.collectList != null){
            mRefreshLayout.setEnableLoadMore(teacherInfoBean.collectList.size() >= pageSize);
        }else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public String getTitleChar() {
        return "收藏";
    }

    @Override
    public void initImmersionBar() {

    }
}
