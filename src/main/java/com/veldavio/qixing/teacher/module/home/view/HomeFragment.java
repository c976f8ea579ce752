/*
 * Shows the home screen as a pull-to-refresh list built from stacked sub-adapters: a banner, a
 * title row and a course list. fetchData and each pull-to-refresh both call the presenter's
 * homeFIndex, which answers through showIndex. showIndex ends the refresh animation only for loads
 * started by a refresh, then passes the data to addAdapter. The sub-adapters are created on the
 * first load and kept in fields, and their backing lists are cleared and refilled in place on
 * later loads.
 */
package com.veldavio.qixing.teacher.module.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.adapter.HomeAdapter;
import com.veldavio.qixing.teacher.adapter.HomeBannerAdapter;
import com.veldavio.qixing.teacher.adapter.HomeCourseAdapter;
import com.veldavio.qixing.teacher.adapter.HomeTitleAdapter;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.enity.HomeTitleBean;
import com.veldavio.qixing.teacher.module.home.contract.HomeFContract;
import com.veldavio.qixing.teacher.module.home.presenter.HomeFPresenter;
import com.veldavio.qixing.teacher.module.home.view.activity.SearchActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends IBaseFragment<HomeFPresenter> implements HomeFContract.View {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;


    private RecyclerView.RecycledViewPool mViewPool;

    private List<HomeIndexBean.CourseListBean> mDataBeans = new ArrayList<>();
    private List<HomeIndexBean.BannerListBean> mBannerList = new ArrayList<>();
    private HomeBannerAdapter bannerAdapter;
    private HomeCourseAdapter courseAdapter;
    private HomeTitleAdapter titleAdapter;
    private HomeTitleBean homeTitleBean;
    private int mIndex = 0;
    private DelegateAdapter mRecommendAdapter;
    private List<HomeIndexBean.CourseListBean> mCategoryList;
    /**
     * Set by the refresh listener and cleared in showIndex; it tells showIndex whether
     * finishRefresh is due, so loads started from fetchData leave the refresh header alone.
     */
    private boolean isRefresh;

    public static final int ADAPTER_BANNER_TYPE = 1;//轮播
    public static final int ADAPTER_MY_COURSE_TITLE_TYPE = 3; // 我的课程
    public static final int ADAPTER_LIVE_TITLE_TYPE = 3;
    public static final int ADAPTER_POPULAR_DATA_TYPE = 8;
    public static final int ADAPTER_LIVE_DATA_TYPE = 4;
    public static final int ADAPTER_POPULAR_CURSE_DATA_TYPE = 12;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeFPresenter createPresenter() {
        return new HomeFPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void setListener() {
        smRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The flag is set before the request so that showIndex can tell this load apart from
            // one started by fetchData.
            isRefresh = true;
            mPresenter.homeFIndex();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            data.add("" + i);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        smRefreshLayout.setEnableLoadMore(false);
        HomeAdapter adapter = new HomeAdapter(data);
        recyclerView.setAdapter(adapter);
        // initRecommendRV runs last and installs its own layout manager and adapter on the same
        // RecyclerView, so those replace the LinearLayoutManager and HomeAdapter set just above.
        initRecommendRV();
    }

    private void initRecommendRV() {
        //将mViewPool设置给RecyclerView
        mViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 30 recycled views of view type 0 in the pool that is handed to the
        // RecyclerView.
        mViewPool.setMaxRecycledViews(0, 30);
        recyclerView.setRecycledViewPool(mViewPool);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(virtualLayoutManager);
        mRecommendAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(mRecommendAdapter);
    }

    /**
     * The list collects only delegates created during this call. On later loads the banner, title
     * and course adapters already exist, so nothing is appended and the update comes from their
     * notify calls. If the first load has no courses, the course adapter is created on a later
     * load that has some and is appended after the others.
     */
    private void addAdapter(HomeIndexBean bean) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // 轮播
        addBanner(adapters, bean.bannerList);
        if (homeTitleBean == null) {
            homeTitleBean = new HomeTitleBean();
        }
        // The same HomeTitleBean instance is reused, and its text and icon are set on every load
        // before the title adapter is created or notified.
        homeTitleBean.value = "我的课程";
        homeTitleBean.image = R.mipmap.ic_my_course;
        addLiveTitle(homeTitleBean, adapters, ADAPTER_MY_COURSE_TITLE_TYPE);
        if (bean.courseList != null && bean.courseList.size() > 0) {
            addLiveData(bean.courseList, adapters, ADAPTER_LIVE_DATA_TYPE);
        }

        //重新给DelegateAdapter填充数据
        mRecommendAdapter.addAdapters(adapters);
        mRecommendAdapter.notifyDataSetChanged();
    }

    private void addBanner(List<DelegateAdapter.Adapter> adapters, List<HomeIndexBean.BannerListBean> bannerList) {
        mBannerList.clear();
        // bannerList must not be null, because ArrayList.addAll throws NullPointerException on
        // null. The list is refilled in place, so the instance given to the adapter at creation
        // stays the one being updated.
        mBannerList.addAll(bannerList);
        if (bannerAdapter == null) {
            // The cast requires the fragment to be hosted by MainActivity; any other host fails
            // with ClassCastException.
            bannerAdapter = new HomeBannerAdapter((MainActivity) getActivity(), ADAPTER_BANNER_TYPE, mBannerList);
            adapters.add(bannerAdapter);
        }
        bannerAdapter.notifyDataSetChanged();
    }

    private void addLiveTitle(HomeTitleBean bean, List<DelegateAdapter.Adapter> adapters, int type) {
        if (titleAdapter == null) {
            titleAdapter = new HomeTitleAdapter(bean, type);
            adapters.add(titleAdapter);
        } else {
            titleAdapter.notifyDataSetChanged();
        }
    }

    private void addLiveData(List<HomeIndexBean.CourseListBean> list, List<DelegateAdapter.Adapter> adapters, int type) {
        mDataBeans.clear();
        mDataBeans.addAll(list);
        if (courseAdapter == null) {
            courseAdapter = new HomeCourseAdapter(getActivity(), mDataBeans, type);
            adapters.add(courseAdapter);
        } else {
            courseAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every load; a click opens the course details screen with
        // the tapped item's courseId.
        courseAdapter.setListener(new HomeCourseAdapter.onCourseListener() {
            @Override
            public void onCourseClick(View view, int position, HomeIndexBean.CourseListBean bean) {
                CourseDetailsActivity.start(activity, bean.courseId, -1, -1);
            }
        });
    }


    @Override
    public void fetchData() {
        mPresenter.homeFIndex();
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        SearchActivity.start(activity);
    }

    @Override
    public void showIndex(HomeIndexBean bean) {
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        addAdapter(bean);
    }

}
