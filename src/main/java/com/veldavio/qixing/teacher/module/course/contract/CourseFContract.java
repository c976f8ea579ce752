/*
 * Declares an MVP contract whose view receives a TeacherInfoBean to display, with an empty Model
 * and a presenter that only extends IBasePresenter.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;

public interface CourseFContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showTeacher(TeacherInfoBean data);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
