/*
 * Defines MVP roles for a screen whose model, view and presenter roles declare no methods of their
 * own.
 */
package com.veldavio.qixing.teacher.module.movable.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface MyMovableContract {

    interface Model {
    }

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<MyMovableContract.View> {
    }
}
