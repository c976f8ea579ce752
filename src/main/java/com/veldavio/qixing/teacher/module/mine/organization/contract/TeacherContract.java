/*
 * Pairs a presenter that fetches one page of the institution's teachers with a view that receives
 * only the teacher list from the result.
 */
package com.veldavio.qixing.teacher.module.mine.organization.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;

import java.util.List;

public interface TeacherContract {
    interface View extends IBaseView {
        void updateCourseList(List<MyOrganizationTeacherListBean.TeacherListBean> teacherList);
    }
    interface Presenter extends IBasePresenter<TeacherContract.View> {
        /**
         * TeacherPresenter implements this with the TEACHER list request.
         */
        void getOrganizationCourseListPresenter(int pageNum, int pageSize);
    }
}
