/*
 * Contract for a screen that shows user info; only the view declares a method, and Model and
 * Presenter add nothing to their base types.
 */
package com.veldavio.qixing.teacher.module.message.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

public interface MessageFContract {

    interface View extends IBaseView {
        void showUser(UserInfoBean data);
    }

    interface Model {

    }

    interface Presenter extends IBasePresenter<View> {

    }

}
