/*
 * Defines the MVP roles for a list screen. The presenter requests a list by two integers and
 * delivers it through the view's showMovable, and the model role declares nothing.
 */
package com.veldavio.qixing.teacher.module.movable.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;

import java.util.List;

public interface MovableContract {

    interface Model {
    }

    interface View extends IBaseView {
        void showMovable(List<MovableBean> list);
    }

    interface Presenter extends IBasePresenter<MovableContract.View> {
        void getExerciseMatch(int courseId, int coursesType);
    }
}
