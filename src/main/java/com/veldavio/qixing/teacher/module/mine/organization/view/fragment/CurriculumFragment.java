/*
 * Shows a paged list of an organization's courses inside MyOrganizationActivity, and opens a
 * course's details on tap when the course is on sale. processLogic creates the adapter over
 * courseListBeanList, and setListener then uses that adapter, so processLogic must run first.
 * setListener also ties nested scrolling to the activity's isScroll value and wires load-more to
 * the presenter. fetchData fills the backing list from the Hawk cache, or asks the presenter for a
 * page when no organization data is cached. Results arrive in updateCourseList, which shares
 * pageNo with the load-more listener to decide whether to replace or append.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.adapter.CurriculumAdapter;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;
import com.veldavio.qixing.teacher.module.mine.organization.contract.CurriculumContract;
import com.veldavio.qixing.teacher.module.mine.organization.presenter.CurriculumPresenter;
import com.veldavio.qixing.teacher.module.mine.organization.view.MyOrganizationActivity;

import java.util.ArrayList;
import java.util.List;

public class CurriculumFragment extends IBaseFragment<CurriculumPresenter> implements CurriculumContract.View {

    /**
     * Bundle key under which newInstance stores its int argument.
     */
    public static final String ARG_PARAM = "arg_param";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty_attention)
    ImageView ivEmptyAttention;
    @BindView(R.id.tv_empty_attention)
    TextView tvEmptyAttention;
    @BindView(R.id.group_empty_attention)
    Group groupEmptyAttention;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    /**
     * One-based page counter. It is raised before each load-more request, and updateCourseList
     * reads it to choose between replacing and appending.
     */
    int pageNo = 1;
    /**
     * Page size sent with each request. It is also the threshold that keeps load-more enabled.
     */
    int pageSize = 20;
    private CurriculumAdapter curriculumAdapter;
    /**
     * Organization id passed to CourseDetailsActivity. It is set from cached organization data in
     * fetchData, or from each presenter response.
     */
    private int mInstitutionId;
    /**
     * The adapter is built on this same instance, and fetchData clears and refills it in place.
     */
    private List<MyOrganizationCourseListBean.CourseListBean> courseListBeanList = new ArrayList<>();

    public static CurriculumFragment newInstance(int param) {
        CurriculumFragment fragment = new CurriculumFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public CurriculumPresenter createPresenter() {
        return new CurriculumPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        curriculumAdapter = new CurriculumAdapter(courseListBeanList);
        recyclerView.setAdapter(curriculumAdapter);
        // Pull-to-refresh is turned off, so paging happens only through load-more.
        smRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void setListener() {
        // The cast throws ClassCastException if the host is any other activity. The observer is
        // bound to this fragment's lifecycle.
        MyOrganizationActivity activity = (MyOrganizationActivity) getActivity();
        activity.isScroll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isScrollEnabled) {
                // Follows the activity's isScroll value, so the activity controls whether the list
                // takes part in nested scrolling.
                recyclerView.setNestedScrollingEnabled(isScrollEnabled);
            }
        });

        smRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNo is raised before the request, so the first load-more asks for page 2.
            // updateCourseList then appends because pageNo is no longer 1.
            pageNo++;
            mPresenter.getOrganizationCourseListPresenter(pageNo, pageSize);
        });


        curriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Casts the tapped row to the course bean type this adapter holds.
                MyOrganizationCourseListBean.CourseListBean courseListBean = (MyOrganizationCourseListBean.CourseListBean) adapter.getItem(position);

                // Only courses whose saleStatus is true open the details screen. Any other course
                // shows a toast instead.
                if (courseListBean.saleStatus){
                    CourseDetailsActivity.start(activity, courseListBean.courseId, mInstitutionId, -1);
                }else {
                    showToast("此课程已下架");
                }
            }
        });


    }

    @Override
    public void fetchData() {
        // Both cache reads can return null when nothing is stored under their keys.
        List<MyOrganizationCourseListBean.CourseListBean> courseListBeans = Hawk.get("hawk_my_organization_fragment_curriculum");
        MyOrganizationCourseListBean myOrganizationCourseListBean = Hawk.get("hawk_my_organization");
        // With cached organization data, the id comes from the cache and no request is made.
        // Without it, the presenter fetches page pageNo, and that response sets the id.
        if (myOrganizationCourseListBean != null) {
            mInstitutionId = myOrganizationCourseListBean.userId;
        } else {
            mPresenter.getOrganizationCourseListPresenter(pageNo, pageSize);
        }
        // Cleared even when no cached course list exists, which leaves the list empty in that
        // case.
        courseListBeanList.clear();

        if (courseListBeans != null) {
            courseListBeanList.addAll(courseListBeans);

        }

    }

    @Override
    public void updateCourseList(MyOrganizationCourseListBean myOrganizationCourseListBean) {
        // Each response overwrites the id, including load-more pages.
        mInstitutionId = myOrganizationCourseListBean.userId;

        // Page 1 replaces the adapter's data. Later pages are appended and the load-more spinner
        // is finished.
        if (pageNo == 1) {
            curriculumAdapter.setNewInstance(myOrganizationCourseListBean.courseList);
        } else {
            curriculumAdapter.addData(myOrganizationCourseListBean.courseList);
            smRefreshLayout.finishLoadMore();
        }

        // Load-more stays on only while the page just received holds at least pageSize items. For
        // example, a page of 20 enables it and a page of 12 disables it.
        if (myOrganizationCourseListBean.courseList != null
                && myOrganizationCourseListBean.courseList.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }

        // The empty layout is installed only when the adapter has no rows after this update; its
        // image and text are then set.
        if (curriculumAdapter.getData().isEmpty()) {
            curriculumAdapter.setEmptyView(R.layout.empty_view);
            ImageView empty_image_view = (ImageView) curriculumAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            empty_image_view.setImageResource(R.mipmap.add_empty);

            TextView textView = (TextView) curriculumAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            textView.setText("\u6682\u65e0\u5185\u5bb9");
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    public String getTitleChar() {
        return "机构课程";
    }
}
