/*
 * Connects the my-institution screen to its presenter. The presenter loads teacher or course pages
 * and, from the institution's verification status, calls one of the status-specific show methods
 * or the bind prompt. It also unbinds the account and checks follow status.
 */
package com.veldavio.qixing.teacher.module.mine.organization.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;

public interface MyOrganizationContract {
    interface View extends IBaseView {
        //审核通过账号
        void showOrganizationVerifiedView(MyOrganizationTeacherListBean teacherListBean);
        /**
         * Each status callback is overloaded so that both the teacher fetch and the course fetch
         * can report through it.
         */
        void showOrganizationVerifiedView(MyOrganizationCourseListBean courseListBean);
        //审核中账号
        void showOrganizationUnderReviewView(MyOrganizationTeacherListBean teacherListBean);
        void showOrganizationUnderReviewView(MyOrganizationCourseListBean courseListBean);
        //被驳回
        void showOrganizationRejectedView(MyOrganizationTeacherListBean teacherListBean);
        void showOrganizationRejectedView(MyOrganizationCourseListBean courseListBean);
        //商户绑定申请界面
        void showBindOrganizationView();
        //更新关注状态
        void updateFollowStatus();

        /**
         * MyOrganizationPresenter calls this after a successful unbind.
         */
        void finishActivity();
    }
    interface Presenter extends IBasePresenter<View> {
        void getOrganizationTeacherListPresenter(int pageNum, int pageSize);
        void getOrganizationCourseListPresenter(int pageNum, int pageSize);
        void untieAgencyPresenter();
        void isOrganizationFollow(int institutionId);
    }
}
