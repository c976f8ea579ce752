/*
 * Declares an MVP contract whose view receives a list of CourseCommentsBean to show, while the
 * presenter adds nothing to IBasePresenter and Model is empty.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.CourseCommentsBean;

import java.util.List;

public interface CourseAssessFContract {
    interface Model {
    }

    interface View extends IBaseView {

        void showComments(List<CourseCommentsBean> data);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
