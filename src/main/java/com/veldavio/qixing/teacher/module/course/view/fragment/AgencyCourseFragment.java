/*
 * Shows one user's institution courses in a paged list with pull-to-refresh. processLogic reads
 * the StructureBean from the arguments, builds the adapter from its courses and its userId, and
 * asks the presenter for page 1 at once. The presenter answers through showStructure. Refresh,
 * load-more and the adapter's countdown-over callback all share pageNo, which showStructure reads
 * to choose between replacing and appending the list, while isRefresh records whether a
 * pull-to-refresh spinner must be closed. setListener uses mAdapter, so processLogic has to run
 * before it.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.contract.AgencyCourseFContract;
import com.veldavio.qixing.teacher.module.course.presenter.AgencyCourseFPresenter;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.enity.StructureBean;
import com.veldavio.qixing.teacher.module.home.adapter.FreeAdapter;
import com.veldavio.qixing.teacher.widget.recycle.GridDecoration;

public class AgencyCourseFragment extends IBaseFragment<AgencyCourseFPresenter> implements AgencyCourseFContract.View  {

    /**
     * Bundle key that newInstance writes and processLogic reads back; both must use this same
     * constant.
     */
    private static final String EXTRA_PERSONAL_BEAN = "extra_personal_bean";
    @BindView(R.id.recyclerView)
    RecyclerView mRvAgencyCourse;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private StructureBean mBean;
    private FreeAdapter mAdapter;
    /**
     * Page to request next, counted from 1; page 1 replaces the list and any higher page appends
     * to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Set only by pull-to-refresh and cleared in showStructure, so finishRefresh is called only
     * for a request the user started by pulling.
     */
    private boolean isRefresh;

    public static AgencyCourseFragment newInstance(StructureBean bean) {
        Bundle args = new Bundle();
        AgencyCourseFragment fragment = new AgencyCourseFragment();
        args.putSerializable(EXTRA_PERSONAL_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AgencyCourseFPresenter createPresenter() {
        return new AgencyCourseFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mBean = (StructureBean) getArguments().getSerializable(EXTRA_PERSONAL_BEAN);
        mRvAgencyCourse.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with the course list from the argument bean, so items show before the
        // first response, which then replaces them.
        mAdapter = new FreeAdapter(mBean.courseList, "");
        mRvAgencyCourse.setAdapter(mAdapter);
        mPresenter.getUserInstitutionInfo(pageNo, pageSize, mBean.userId);
        // The bottom flag is checked against the adapter's live item count on each layout pass, so
        // it moves to the new last row after a load-more appends items; with 20 items only
        // position 19 gets it.
        mRvAgencyCourse.addItemDecoration(new GridDecoration(getContext(), SizeUtils.dp2px(12), 0) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                boolean[] isHaveOffsets = {false, false, false, false};
                //只有最后一项需要底部间隔
                if (itemPosition == mAdapter.getItemCount() - 1) {
                    isHaveOffsets[3] = true;
                }
                return isHaveOffsets;
            }
        });
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AgencyCourseFragment.this.pageNo = 1;
                isRefresh = true;
                mPresenter.getUserInstitutionInfo(pageNo, pageSize, mBean.userId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request, so the first load-more asks for page 2
                // and showStructure takes the append branch.
                AgencyCourseFragment.this.pageNo++;
                mPresenter.getUserInstitutionInfo(pageNo, pageSize, mBean.userId);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeIndexBean.CourseListBean data = (HomeIndexBean.CourseListBean) adapter.getItem(position);
                // Only courses on sale open the details screen, passing this bean's userId; any
                // other course shows a toast instead.
                if (data.saleStatus) {
                    CourseDetailsActivity.start(activity, data.courseId, mBean.userId, -1);
                } else {
                    showToast("此课程已下架");
                }
            }
        });

        mAdapter.setListener(new FreeAdapter.TimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOverListener() {
                // Reloads page 1 without setting isRefresh, so showStructure replaces the list but
                // does not call finishRefresh.
                AgencyCourseFragment.this.pageNo = 1;
                mPresenter.getUserInstitutionInfo(pageNo, pageSize, mBean.userId);
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_agency_course;
    }

    @Override
    public String getTitleChar() {
        return "机构课程";
    }

    @Override
    public void showStructure(StructureBean bean) {
        // pageNo decides the mode: 1 replaces the adapter data with setNewInstance, and any higher
        // page closes the load-more spinner and appends a non-null list.
        if (this.pageNo == 1) {
            if (isRefresh) {
                this.mRefreshLayout.finishRefresh();
                isRefresh = false;
            }
            mAdapter.setNewInstance(bean.courseList);
        } else {
            this.mRefreshLayout.finishLoadMore();
            if (bean.courseList != null) {
                mAdapter.addData(bean.courseList);
            }
        }

        // Load-more stays on only when a full page came back: 20 items with pageSize 20 enables
        // it, while 7 items or a null list marks the last page.
        if (bean.courseList == null) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(bean.courseList.size() >= pageSize);
        }

        // Checked after the update, so an empty or null page 1 shows the placeholder image and
        // text.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.setEmptyView(R.layout.empty_fragment_view);
            ImageView mIvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            mIvEmpty.setImageResource(R.mipmap.add_empty);
            TextView mTvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            mTvEmpty.setText("暂未发布课程");
        }
    }
}
