/*
 * Declares the MVP contract for one course's details page. The presenter loads details by course
 * id and agentUserId, toggles collection, changes the sale status and requests a share bitmap of a
 * given width and height. The view receives the matching callbacks: showDetails with a
 * CourseDetailsBean, showCollect, updateCourseSaleStatus or onFinish, and showShareTips with a
 * ShareResBean, plus showLive with LiveParamBean and showCoupon.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;

public interface CourseDetailsContract {
    interface Model {
    }

    interface View extends IBaseView {

        void showCollect();

        void showDetails(CourseDetailsBean data);

        void showLive(LiveParamBean data);

        void showCoupon();

        /**
         * 课程下架
         */
        void onFinish();
        /**
         * 课程修改状态
         */
        void updateCourseSaleStatus();

        void showShareTips(ShareResBean data);
    }

    interface Presenter extends IBasePresenter<View> {

        void getCourseCollect(int courseId, boolean collect);

        void getCourseDetails(int courseId, int agentUserId);

        void courseOffShelf(int courseId,boolean saleStatus);
        void getShareBitmap(String url, int width, int height);
    }
}
