/*
 * Declares an MVP contract whose view is handed a TeacherInfoBean, with an empty Model and a
 * presenter that adds nothing to IBasePresenter.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;

public interface MovingFContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showTeacher(TeacherInfoBean data);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
