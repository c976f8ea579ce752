/*
 * Shows a paged list of an organization's teachers inside MyOrganizationActivity, and opens a
 * teacher's personal page on tap. processLogic creates the adapter over courseListBeanList, and
 * setListener then uses that adapter, so processLogic must run first. setListener also ties nested
 * scrolling to the activity's isScroll value. fetchData shows a non-empty cached list from Hawk,
 * or else requests page pageNo through the presenter. Results arrive in updateCourseList, which
 * replaces the data on page 1 and appends later pages. pageNo is shared with the load-more
 * listener, which raises it before each request.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.adapter.MyOrganizationTeacherAdapter;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;
import com.veldavio.qixing.teacher.module.mine.organization.contract.TeacherContract;
import com.veldavio.qixing.teacher.module.mine.organization.presenter.TeacherPresenter;
import com.veldavio.qixing.teacher.module.mine.organization.view.MyOrganizationActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherFragment extends IBaseFragment<TeacherPresenter> implements TeacherContract.View {


    /**
     * Bundle key under which newInstance stores its int argument.
     */
    public static final String ARG_PARAM = "arg_param";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smRefreshLayout;
    private MyOrganizationTeacherAdapter myOrganizationTeacherAdapter;
    /**
     * One-based page counter, read by updateCourseList to choose between replacing and appending.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * Holds TeacherListBean rows. The adapter is built on this instance, and fetchData clears and
     * refills it in place.
     */
    private List<MyOrganizationTeacherListBean.TeacherListBean> courseListBeanList = new ArrayList<>();


    public static TeacherFragment newInstance(int param) {
        TeacherFragment fragment = new TeacherFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public TeacherPresenter createPresenter() {
        return new TeacherPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrganizationTeacherAdapter = new MyOrganizationTeacherAdapter(courseListBeanList);
        recyclerView.setAdapter(myOrganizationTeacherAdapter);
        // Pull-to-refresh is turned off, so only load-more paging is offered.
        smRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void setListener() {

        // The cast requires MyOrganizationActivity as the host. The observer stops with this
        // fragment's lifecycle.
        MyOrganizationActivity activity = (MyOrganizationActivity) getActivity();
        activity.isScroll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isScrollEnabled) {
                recyclerView.setNestedScrollingEnabled(isScrollEnabled);
            }
        });

        smRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, so the first load-more asks for page 2 and its result is
            // appended.
            pageNo++;
            mPresenter.getOrganizationCourseListPresenter(pageNo, pageSize);
        });


        myOrganizationTeacherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyOrganizationTeacherListBean.TeacherListBean teacherListBean = (MyOrganizationTeacherListBean.TeacherListBean) adapter.getItem(position);


                // Every tapped teacher opens PersonalActivity with its userId. There is no status
                // check, unlike the course tab.
                PersonalActivity.start(activity, "TEACHER_TYPE", teacherListBean.userId);




            }
        });

    }

    @Override
    public void fetchData() {
        List<MyOrganizationTeacherListBean.TeacherListBean> courseListBeans = Hawk.get("hawk_my_organization_fragment_teacher");

        // The list is cleared before the refill, so stale rows do not stay behind.
        courseListBeanList.clear();

        // Both a null cache and an empty cached list lead to a presenter request for page pageNo.
        // Only a non-empty cache skips the network.
        if (courseListBeans != null && courseListBeans.size() != 0) {
            courseListBeanList.addAll(courseListBeans);
        } else {
            mPresenter.getOrganizationCourseListPresenter(pageNo, pageSize);
        }
    }

    /**
     * Installs the empty_view layout on the adapter and sets its image and text. It is called only
     * when the adapter holds no rows.
     */
    private void setEmptyView() {
        myOrganizationTeacherAdapter.setEmptyView(R.layout.empty_view);
        ImageView empty_image_view = (ImageView) myOrganizationTeacherAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
        empty_image_view.setImageResource(R.mipmap.add_empty);

        TextView textView = (TextView) myOrganizationTeacherAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        textView.setText("\u6682\u65e0\u5185\u5bb9");
    }

    @Override
    public void updateCourseList(List<MyOrganizationTeacherListBean.TeacherListBean> myOrganizationCourseListBean) {
        // Page 1 replaces the adapter's data. Later pages are appended and the load-more spinner
        // is finished.
        if (pageNo == 1) {
            myOrganizationTeacherAdapter.setNewInstance(myOrganizationCourseListBean);
        } else {
            myOrganizationTeacherAdapter.addData(myOrganizationCourseListBean);
            smRefreshLayout.finishLoadMore();
        }

        // Load-more stays on only while the latest page returned at least pageSize items. For example,
        // 20 teachers enable it and 7 disable it.
        if (myOrganizationCourseListBean != null && myOrganizationCourseListBean.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }

        // Checks the adapter after the update, so the empty view appears only when no rows at all
        // have loaded.
        if (myOrganizationTeacherAdapter.getData().isEmpty()) {
            setEmptyView();

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_teacher;
    }

    @Override
    public String getTitleChar() {
        return "老师列表";
    }
}
