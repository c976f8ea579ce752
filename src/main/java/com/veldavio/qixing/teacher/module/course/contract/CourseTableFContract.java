/*
 * Declares an MVP contract whose view receives LiveParamBean data through showLive, while Model is
 * empty and the presenter adds nothing to IBasePresenter.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;

public interface CourseTableFContract {
    interface Model {
    }

    interface View extends IBaseView{
        void showLive(LiveParamBean data);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
