/*
 * Declares the help detail screen's model, presenter and view roles, all empty beyond what the
 * base MVP interfaces define.
 */
package com.veldavio.qixing.teacher.module.mine.help.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

//需求接口描述
public interface HelpDetailContract {
    public interface Model {
    }

    public interface Presenter extends IBasePresenter<HelpDetailContract.View> {

    }

    public interface View extends IBaseView {

    }
}
