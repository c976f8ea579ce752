/*
 * Shows a paged list of courses, with pull-to-refresh, for one of three profile kinds chosen by
 * the type string given to newInstance. processLogic reads the TeacherInfoBean and the type from
 * the arguments and fills the adapter with the bean's courses. fetchData, refresh, load-more and
 * the adapter's countdown-over callback all go through sendInfo, which picks the presenter call by
 * type. The presenter answers through showTeacher, which reads the shared pageNo to replace or
 * append and isRefresh to decide whether to close the refresh spinner. setListener uses mAdapter,
 * so processLogic must run before it.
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
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.course.contract.CourseFContract;
import com.veldavio.qixing.teacher.module.course.presenter.CourseFPresenter;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.home.adapter.FreeAdapter;
import com.veldavio.qixing.teacher.widget.recycle.GridDecoration;

public class CourseFragment extends IBaseFragment<CourseFPresenter> implements CourseFContract.View {

    private static final String EXTRA_INFO_BEAN = "extra_info_bean";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private FreeAdapter mAdapter;
    private TeacherInfoBean mInfoBean;
    private int pageNo = 1;
    private int pageSize = 20;
    private boolean isRefresh;
    /**
     * Profile kind read from the arguments; sendInfo sends a request only for MINE_TYPE,
     * TEACHER_TYPE or STUDENT_TYPE.
     */
    private String mType;

    public static CourseFragment newInstance(TeacherInfoBean bean, String type) {
        Bundle args = new Bundle();
        CourseFragment fragment = new CourseFragment();
        args.putSerializable(EXTRA_INFO_BEAN, bean);
        // The type is stored under a literal key, and processLogic must read it with the same
        // string.
        args.putString("extra_personal_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CourseFPresenter createPresenter() {
        return new CourseFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mInfoBean = (TeacherInfoBean) getArguments().getSerializable(EXTRA_INFO_BEAN);
        mType = getArguments().getString("extra_personal_type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Courses from the argument bean show right away; the first showTeacher response replaces
        // them.
        mAdapter = new FreeAdapter(mInfoBean.courseList, "");
        mRecyclerView.setAdapter(mAdapter);
        // The flag is computed from the adapter's current item count, so it follows the last row
        // as pages are appended; with 40 items only position 39 gets it.
        mRecyclerView.addItemDecoration(new GridDecoration(getContext(), SizeUtils.dp2px(12), 0) {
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
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeIndexBean.CourseListBean data = (HomeIndexBean.CourseListBean) adapter.getItem(position);
                // Only courses on sale open the details screen. Unlike the agency list, no user id
                // is passed here: both extra arguments are -1.
                if (data.saleStatus) {
                    CourseDetailsActivity.start(activity, data.courseId, -1, -1);
                } else {
                    showToast("此课程已下架");
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CourseFragment.this.pageNo = 1;
                isRefresh = true;
                sendInfo();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before sending, so the first load-more requests page 2 and
                // showTeacher appends.
                CourseFragment.this.pageNo++;
                sendInfo();
            }
        });

        mAdapter.setListener(new FreeAdapter.TimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOverListener() {
                // Reloads page 1 without setting isRefresh, so the list is replaced but
                // finishRefresh is not called.
                CourseFragment.this.pageNo = 1;
                sendInfo();
            }
        });
    }

    private void sendInfo() {
        //按页面类型请求对应的课程列表
        switch (mType) {
            case "MINE_TYPE":
                // The own-profile request sends no user id; the teacher and student requests pass
                // the bean's userId, and all three ask for COURSE items.
                mPresenter.sendUserInfo(pageNo, pageSize, "COURSE");
                break;
            case "TEACHER_TYPE":
                mPresenter.getUserTeacherInfo(pageNo, pageSize, mInfoBean.userId, "COURSE");
                break;
            case "STUDENT_TYPE":
                mPresenter.sendStudentInfo(pageNo, pageSize, mInfoBean.userId, "COURSE");
                break;

        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void fetchData() {
        sendInfo();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_moving;
    }

    @Override
    public String getTitleChar() {
        return "课程";
    }

    @Override
    public void showTeacher(TeacherInfoBean bean) {
        // Page 1 replaces the adapter data and closes the refresh spinner only for a user pull;
        // later pages close the load-more spinner and append a non-null list.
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

        // A null list, or one shorter than pageSize, is taken as the last page: 12 items with
        // pageSize 20 turns load-more off.
        if (bean.courseList == null) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(bean.courseList.size() >= pageSize);
        }

        // The placeholder is set only when nothing remains in the adapter after this update.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.setEmptyView(R.layout.empty_fragment_view);
            ImageView mIvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            mIvEmpty.setImageResource(R.mipmap.add_empty);
            TextView mTvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            mTvEmpty.setText("暂无添加课程");
        }
    }
}
