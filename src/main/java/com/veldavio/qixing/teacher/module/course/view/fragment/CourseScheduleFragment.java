/*
 * Shows the course schedule tab as an expandable RecyclerView list built from nodes generated by
 * getEntity. processLogic creates the adapter and fills it, and setListener ties the list's nested
 * scrolling to the host activity's isScroll LiveData.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.adapter.CourseScheduleAdapter;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.contract.CourseScheduleFContract;
import com.veldavio.qixing.teacher.module.course.node.CourseScheduleNode;
import com.veldavio.qixing.teacher.module.course.node.CourseScheduleRootNode;
import com.veldavio.qixing.teacher.module.course.presenter.CourseScheduleFPresenter;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.widget.BrushView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 课程详情--》 课程表
 *
 */

public class CourseScheduleFragment extends IBaseFragment<CourseScheduleFPresenter> implements CourseScheduleFContract.View {

    @BindView(R.id.brush)
    BrushView brush;
    @BindView(R.id.rv_course_schedule)
    RecyclerView rvCourseSchedule;


    public static CourseScheduleFragment newInstance(CourseDetailsBean detailsBean) {
        Bundle args = new Bundle();
        CourseScheduleFragment fragment = new CourseScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_schedule;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public String getTitleChar() {
        return "课程表";
    }

    @Override
    public CourseScheduleFPresenter createPresenter() {
        return new CourseScheduleFPresenter();
    }

    @Override
    public void fetchData() {

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvCourseSchedule.setLayoutManager(new LinearLayoutManager(activity));
        CourseScheduleAdapter scheduleAdapter = new CourseScheduleAdapter();
        rvCourseSchedule.setAdapter(scheduleAdapter);
        // setList hands the adapter the whole generated tree in one step.
        scheduleAdapter.setList(getEntity());

    }

    @Override
    protected void setListener() {
        // The cast requires the host to be CourseDetailsActivity; observing with this fragment as
        // owner stops updates once the fragment's lifecycle is destroyed.
        CourseDetailsActivity activity = (CourseDetailsActivity) getActivity();

        activity.isScroll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When the activity sets isScroll false, the list stops dispatching nested
                // scrolls, so dragging it no longer drives the outer container.
                rvCourseSchedule.setNestedScrollingEnabled(aBoolean);
            }
        });
    }

    /**
     * Builds eight root nodes, each holding five CourseScheduleNode children with empty titles,
     * giving 40 child rows in all.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            CourseScheduleNode project = new CourseScheduleNode("");
            CourseScheduleNode project1 = new CourseScheduleNode("");
            CourseScheduleNode project2 = new CourseScheduleNode("");
            CourseScheduleNode project3 = new CourseScheduleNode("");
            CourseScheduleNode project4 = new CourseScheduleNode("");
            List<BaseNode> childList = new ArrayList<>();
            childList.add(project);
            childList.add(project1);
            childList.add(project2);
            childList.add(project3);
            childList.add(project4);
            CourseScheduleRootNode entity = new CourseScheduleRootNode(
                    childList, "");
            // Only the first root starts expanded, so its five children show while the other seven
            // roots appear as collapsed headers.
            if (i == 0) {
                entity.setExpanded(true);
            } else {
                entity.setExpanded(false);
            }
            list.add(entity);
        }
        return list;
    }
}
