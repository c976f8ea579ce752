/*
 * Declares an MVP contract with an empty Model, and a View and Presenter that only extend
 * IBaseView and IBasePresenter.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface CourseScheduleFContract {
    interface Model {
    }

    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<View> {
    }
}
