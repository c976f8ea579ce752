/*
 * Defines the MVP roles for a second list screen whose view receives lists through showMovable.
 * The presenter and model roles declare no methods, so its requests exist only in the implementing
 * class.
 */
package com.veldavio.qixing.teacher.module.movable.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;

import java.util.List;

public interface MovableFContract {

    interface Model {
    }

    interface View extends IBaseView {
        void showMovable(List<MovableBean> list);
    }

    interface Presenter extends IBasePresenter<MovableFContract.View> {
    }
}
