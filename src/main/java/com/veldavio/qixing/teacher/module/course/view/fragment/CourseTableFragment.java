/*
 * Shows the course catalogue tab and turns taps on its rows into playback or live-room actions.
 * processLogic builds CourseDetailTableAdapter around the catalogue list and highlights the row
 * matching the given catalogue id. Taps are handled only for the course's own teacher; video and
 * replay items play through the activity's isVideoUrl LiveData, while live items may ask the
 * presenter for a room, answered through showLive. setNewData lets the host swap in fresh course
 * data.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.adapter.CourseDetailTableAdapter;
import com.veldavio.qixing.teacher.module.course.bean.CataloguesBean;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.contract.CourseTableFContract;
import com.veldavio.qixing.teacher.module.course.presenter.CourseTableFPresenter;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.module.live.view.LivePayRoomActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

/**
 * desc   : 课程详情--》 课程目录
 */

public class CourseTableFragment extends IBaseFragment<CourseTableFPresenter> implements CourseTableFContract.View {
    /**
     * Stored with putSerializable, which boxes the int as an Integer; processLogic reads it back
     * with getInt.
     */
    private static final String EXTRA_TABLE_ID = "extra_table_id";
    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";

    @BindView(R.id.rv_table)
    RecyclerView mRvTable;

    /**
     * Catalogue id of the row to highlight; tableIndex turns it into a position.
     */
    private int mTableId;
    private CourseDetailsBean mBean;
    /**
     * Last tapped catalogue item; showLive reads its title and id when the live-room request
     * returns, so a newer tap before that replaces it.
     */
    private CourseDetailsBean.CourseCatelogListBean mOldItem;
    private CourseDetailTableAdapter mTableAdapter;

    public static CourseTableFragment newInstance(CourseDetailsBean detailsBean, int tableId) {
        Bundle args = new Bundle();
        CourseTableFragment fragment = new CourseTableFragment();
        args.putSerializable(EXTRA_DETAILS_BEAN, detailsBean);
        args.putSerializable(EXTRA_TABLE_ID, tableId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_table;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public String getTitleChar() {
        return "课程目录";
    }

    @Override
    public CourseTableFPresenter createPresenter() {
        return new CourseTableFPresenter();
    }

    @Override
    public void fetchData() {
    }

    @Override
    protected void setListener() {
        // Relies on processLogic having already created mTableAdapter, which is dereferenced
        // below; the host must be CourseDetailsActivity.
        CourseDetailsActivity activity = (CourseDetailsActivity) getActivity();

        activity.isScroll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mRvTable.setNestedScrollingEnabled(aBoolean);
            }
        });
        mTableAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mOldItem = (CourseDetailsBean.CourseCatelogListBean) adapter.getItem(position);

                // The stored user's id is turned into a String and compared with teacherId, so
                // anyone who is not this course's teacher only gets a toast.
                if (TextUtils.equals(String.valueOf(((UserInfoBean) Hawk.get("userInfo")).userId), mBean.teacherId)) {
                    // Short-circuits: a VIDEO course, or an item with a null or empty live status,
                    // plays directly; other items go to the switch on their status.
                    if (TextUtils.equals("VIDEO", mBean.courseType) || mOldItem.courseLiveStatus == null || mOldItem.courseLiveStatus.isEmpty()) {
                        CataloguesBean cataloguesBean = new CataloguesBean(mOldItem.videoUrl, mOldItem.title, mOldItem.courseCatalogId);
                        // Setting the LiveData hands the video URL, title and id to the host
                        // activity; setIndex moves the highlight to the tapped row.
                        activity.isVideoUrl.setValue(cataloguesBean);
                        mTableAdapter.setIndex(position);
                    } else {
                        switch (mOldItem.courseLiveStatus) {
                            //未开播
                            case "UN_LIVE":
                                // A not-yet-started live opens only when the platform is APP and
                                // isWaitLive is 1; any other isWaitLive value shows the
                                // not-yet-time toast.
                                if (TextUtils.equals("APP", mOldItem.plantType)) {
                                    if (mOldItem.isWaitLive == 1) {
                                        mPresenter.sendLiveRoom(mOldItem.courseCatalogId);
                                    } else {
                                        showToast("还未到开播时间");
                                    }
                                } else {
                                    showToast("请在PC端开启直播");
                                }
                                break;
                            //直播中
                            case "LIVEING":
                                // A running live requests the room with no further checks; a
                                // status outside the four cases does nothing.
                                mPresenter.sendLiveRoom(mOldItem.courseCatalogId);
                                break;
                            //直播结束
                            case "LIVED":
                                showToast("直播已结束");
                                break;
                            //回放
                            case "REPLAY":
                                CataloguesBean cataloguesBean = new CataloguesBean(mOldItem.videoUrl, mOldItem.title, mOldItem.courseCatalogId);
                                activity.isVideoUrl.setValue(cataloguesBean);
                                mTableAdapter.setIndex(position);
                                break;
                        }
                    }
                } else {
                    showToast("无法查看其他老师的课程");
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mBean = (CourseDetailsBean) getArguments().getSerializable(EXTRA_DETAILS_BEAN);
        mTableId = getArguments().getInt(EXTRA_TABLE_ID);
        mRvTable.setLayoutManager(new LinearLayoutManager(activity));
        // tableIndex reads mBean and mTableId, which is why both are assigned before the adapter
        // is built.
        mTableAdapter = new CourseDetailTableAdapter(mBean.courseCatelogList, mBean.courseType, mBean.userCourseStatus, tableIndex());
        mRvTable.setAdapter(mTableAdapter);
    }

    @Override
    public void showLive(LiveParamBean bean) {
        // Copies the tapped item's title and catalogue id onto the returned bean before opening
        // the live room.
        bean.title = mOldItem.title;
        bean.courseCatalogId = mOldItem.courseCatalogId;
        LivePayRoomActivity.start(activity, bean);
    }

    /**
     * Replaces data without recreating the fragment; a null bean is ignored. Type and status reach
     * the adapter before setNewInstance swaps its list, and the highlight is recomputed last
     * against the new list and id.
     */
    public void setNewData(CourseDetailsBean bean, int tableId) {
        if (bean != null) {
            mTableId = tableId;
            mBean = bean;
            mBean.userCourseStatus = bean.userCourseStatus;
            mTableAdapter.setCourseType(bean.courseType);
            mTableAdapter.setUserCourseStatus(bean.userCourseStatus);
            mTableAdapter.setNewInstance(bean.courseCatelogList);
            mTableAdapter.setIndex(tableIndex());
        }
    }

    /**
     * The position of the catalogue item with mTableId, the adapter's selected index. Stays -1
     * when no item has that id.
     */
    private int tableIndex() {
        int index = -1;
        // First match wins: with ids [11, 12, 15] and mTableId 15 the result is 2, while mTableId
        // 20 leaves -1.
        for (int i = 0; i < mBean.courseCatelogList.size(); i++) {
            if (mBean.courseCatelogList.get(i).courseCatalogId == mTableId) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
