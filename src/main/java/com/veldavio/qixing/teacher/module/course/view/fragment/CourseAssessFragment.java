/*
 * Shows student comments on one course, with an average-score header above a paged list that has
 * pull-to-refresh. processLogic reads the CourseDetailsBean argument and builds the adapter and
 * header, and fetchData sends the first request. The presenter answers through showComments, which
 * uses pageNo to choose between replacing and appending. Refresh and load-more share pageNo and
 * isRefresh with showComments, and nested scrolling of the list follows a flag observed on the
 * hosting CourseDetailsActivity.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.adapter.CourseAssessAdapter;
import com.veldavio.qixing.teacher.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.contract.CourseAssessFContract;
import com.veldavio.qixing.teacher.module.course.presenter.CourseAssessFPresenter;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.widget.StarBar;

import java.util.List;

/**
 * 课程-学生评价
 */
public class CourseAssessFragment extends IBaseFragment<CourseAssessFPresenter> implements CourseAssessFContract.View {

    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";
    @BindView(R.id.recyclerView)
    RecyclerView mRvAssess;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private CourseAssessAdapter mAssessAdapter;
    private CourseDetailsBean mBean;
    /**
     * Kept so the score header is inflated only once, even if processLogic runs again on this
     * instance; it is then moved to the new adapter.
     */
    private View mHead;
    /**
     * Page for the next request, counted from 1; showComments replaces the list on page 1 and
     * appends on higher pages.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private boolean isRefresh;

    public static CourseAssessFragment newInstance(CourseDetailsBean bean) {
        Bundle args = new Bundle();
        CourseAssessFragment fragment = new CourseAssessFragment();
        args.putSerializable(EXTRA_DETAILS_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CourseAssessFPresenter createPresenter() {
        return new CourseAssessFPresenter();
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CourseAssessFragment.this.pageNo = 1;
                isRefresh = true;
                initReques();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the first load-more asks for page 2.
                CourseAssessFragment.this.pageNo++;
                initReques();
            }
        });

        ((CourseDetailsActivity) getActivity()).isScroll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The host activity's isScroll value turns nested scrolling of the list on and
                // off. The host must be a CourseDetailsActivity for the cast above to succeed, and
                // the observer is tied to this fragment's lifecycle.
                mRvAssess.setNestedScrollingEnabled(aBoolean);
            }
        });
    }

    /**
     * Sends the comment request for the current pageNo, and first creates a presenter if the base
     * class has not supplied one.
     */
    private void initReques() {
        if (mPresenter == null)
            mPresenter = createPresenter();
        mPresenter.sendComment(mBean.courseId, pageNo, pageSize);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mBean = (CourseDetailsBean) getArguments().getSerializable(EXTRA_DETAILS_BEAN);
        mRvAssess.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; the first showComments call fills it.
        mAssessAdapter = new CourseAssessAdapter(null);
        mRvAssess.setAdapter(mAssessAdapter);

        // On first inflation a score of 0 falls back to 4.8 in both the text and the stars. Any
        // other score is formatted to one decimal in the default locale, so 4.56 becomes 4.6.
        if (mHead == null) {
            mHead = getLayoutInflater().inflate(R.layout.recycle_item_course_details_assess_head, mRvAssess, false);
            TextView mTvFraction = mHead.findViewById(R.id.tv_fraction);
            mTvFraction.setText(mBean.score == 0 ? "4.8" : String.format("%.1f", mBean.score));

            StarBar mRating = (StarBar) mHead.findViewById(R.id.rating);
            mRating.setStarMark(mBean.score == 0 ? 4.8F : mBean.score);
            mRating.setEnable(false);
        } else if (mHead.getParent() != null) {
            ((ViewGroup) mHead.getParent()).removeView(mHead);
        }
        // A view can have only one parent, so a reused header is detached from its old list before
        // it is added to the new adapter.
        mAssessAdapter.addHeaderView(mHead);

        // Keeps the score header visible while the empty view is shown for a course without
        // comments.
        mAssessAdapter.setHeaderWithEmptyEnable(true);
    }

    @Override
    public void fetchData() {
        initReques();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_assess;
    }

    @Override
    public String getTitleChar() {
        return "学生评价";
    }

    @Override
    public void showComments(List<CourseCommentsBean> list) {
        // pageNo selects the mode: page 1 closes the refresh spinner if the user pulled and
        // replaces the data, while higher pages close the load-more spinner and append.
        if (this.pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                this.mRefreshLayout.finishRefresh();
            }
            mAssessAdapter.setNewInstance(list);
        } else {
            this.mRefreshLayout.finishLoadMore();
            mAssessAdapter.addData(list);
        }
        // A full page keeps load-more on: 20 comments with pageSize 20 enables it, and 19 or fewer
        // marks the last page.
        if (list.size() >= pageSize) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        // The placeholder image and text are applied only when no comment is left in the adapter
        // after this update.
        if (mAssessAdapter.getData().size() <= 0) {
            mAssessAdapter.setEmptyView(R.layout.empty_view);
            ImageView mIvEmpty = mAssessAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            mIvEmpty.setImageResource(R.mipmap.comment_empty);
            TextView mTvEmpty = mAssessAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            mTvEmpty.setText("暂无评论");
        }
    }
}
