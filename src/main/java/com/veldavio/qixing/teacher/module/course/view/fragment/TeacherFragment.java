/*
 * Lists the teachers of a structure, starting from the teacherList carried in the StructureBean
 * and paging through getUserInstitutionInfo with that bean's userId. fetchData loads the current
 * page, pull-to-refresh restarts at page 1, and load-more asks for the next page; showStructure
 * replaces or appends rows by pageNo. Tapping a row opens that teacher's personal screen. Tapping
 * its status view sends a follow request, and showFocusSuccess flips followStatus on the row whose
 * position the click stored.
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
import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;
import com.veldavio.qixing.teacher.module.course.contract.TeacherFContract;
import com.veldavio.qixing.teacher.module.course.presenter.TeacherFPresenter;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.enity.StructureBean;
import com.veldavio.qixing.teacher.module.home.adapter.SearchAgencyAdapter;
import com.veldavio.qixing.teacher.widget.recycle.GridDecoration;

public class TeacherFragment extends IBaseFragment<TeacherFPresenter> implements TeacherFContract.View {

    /**
     * Bundle key for the StructureBean given to newInstance.
     */
    private static final String EXTRA_PERSONAL_BEAN = "extra_personal_bean";
    @BindView(R.id.recyclerView)
    RecyclerView mRvAgencyCourse;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private StructureBean mBean;
    private SearchAgencyAdapter mTeacherAdapter;
    /**
     * Page to request next; 1 means showStructure replaces the rows, and higher values append.
     */
    private int pageNo = 1;
    /**
     * Rows per page, and the size a page must reach for load-more to stay enabled.
     */
    private int pageSize = 20;
    /**
     * Set only by pull-to-refresh so showStructure closes the header just for that case.
     */
    private boolean isRefresh;
    /**
     * Row position of the latest follow tap; showFocusSuccess reads it, so only the most recent
     * tap is remembered.
     */
    private int mFollowPosition;

    public static TeacherFragment newInstance(StructureBean structureBean) {
        Bundle args = new Bundle();
        TeacherFragment fragment = new TeacherFragment();
        args.putSerializable(EXTRA_PERSONAL_BEAN, structureBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TeacherFPresenter createPresenter() {
        return new TeacherFPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_agency_course;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mBean = (StructureBean) getArguments().getSerializable(EXTRA_PERSONAL_BEAN);
        mRvAgencyCourse.setLayoutManager(new LinearLayoutManager(activity));
        // The bean must be non-null; its teacherList is the initial data.
        mTeacherAdapter = new SearchAgencyAdapter(mBean.teacherList, 1, "");
        mRvAgencyCourse.setAdapter(mTeacherAdapter);
        // The decoration spaces rows by 12dp. It sets only the fourth side flag, and only for the
        // last position, so no other row gets an offset from it.
        GridDecoration gridDecoration = new GridDecoration(getContext(), SizeUtils.dp2px(12), 0) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] booleans = new boolean[]{false, false, false, false};
                if (position == mTeacherAdapter.getItemCount() - 1) {
                    booleans[3] = true;
                }
                return booleans;
            }
        };
        mRvAgencyCourse.addItemDecoration(gridDecoration);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                mPresenter.getUserInstitutionInfo(pageNo, pageSize, mBean.userId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2.
                pageNo++;
                mPresenter.getUserInstitutionInfo(pageNo, pageSize, mBean.userId);
            }
        });

        mTeacherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TeacherBean teacherBean = (TeacherBean) adapter.getItem(position);
                // Opens the personal screen as a teacher, identified by the tapped row's userId.
                PersonalActivity.start(getContext(),"TEACHER_TYPE",teacherBean.userId);
            }
        });

        // Taps on tv_status go to the child-click listener below, not to the row click.
        mTeacherAdapter.addChildClickViewIds(R.id.tv_status);
        mTeacherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is stored before the request, so the later success callback knows which
            // row to update.
            mFollowPosition = position;
            TeacherBean bean = (TeacherBean) adapter.getItem(position);
            mPresenter.sendFollow(bean.userId);
        });
    }

    @Override
    public void fetchData() {
        mPresenter.getUserInstitutionInfo(pageNo, pageSize, mBean.userId);
    }

    @Override
    public void showStructure(StructureBean bean) {
        //老师列表
        if (pageNo == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                isRefresh = false;
            }
            // setNewInstance replaces the adapter's list with the page, including on refresh.
            mTeacherAdapter.setNewInstance(bean.teacherList);
        } else {
            mRefreshLayout.finishLoadMore();
            // A null page on a later load adds nothing, while the footer is still closed above.
            if (bean.teacherList != null) {
                mTeacherAdapter.addData(bean.teacherList);
            }
        }

        if (bean.teacherList == null) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // Example: a full page of 20 keeps load-more on, 12 rows turn it off, and a null list
            // also turns it off.
            mRefreshLayout.setEnableLoadMore(bean.teacherList.size() >= pageSize);
        }

        // When the adapter holds no rows after this page, an empty layout is set, and its image
        // and text are filled in by view id.
        if (mTeacherAdapter.getData().size() <= 0) {
            mTeacherAdapter.setEmptyView(R.layout.empty_fragment_view);
            ImageView imageView = mTeacherAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageView.setImageResource(R.mipmap.add_empty);

            TextView textView = mTeacherAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            textView.setText("暂未添加老师");
        }
    }

    @Override
    public void showFocusSuccess() {
        // Reads the row at the stored tap position, flips its follow flag, and writes it back with
        // setData so that row is redrawn.
        TeacherBean teacherBean = mTeacherAdapter.getData().get(mFollowPosition);
        teacherBean.followStatus = !teacherBean.followStatus;
        mTeacherAdapter.setData(mFollowPosition,teacherBean);
    }

    @Override
    public String getTitleChar() {
        return "老师列表";
    }

    @Override
    public void initImmersionBar() {

    }
}
