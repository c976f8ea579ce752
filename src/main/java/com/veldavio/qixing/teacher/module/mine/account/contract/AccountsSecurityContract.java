/*
 * Links an account-security view to its presenter: the presenter can bind a third-party openId or
 * ask whether a binding exists, and both results reach the view through updateViewThreeStatus.
 */
package com.veldavio.qixing.teacher.module.mine.account.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface AccountsSecurityContract {

    interface Model {

    }

    interface View extends IBaseView {

        void updateViewThreeStatus(boolean statusThree);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendBindThirdParty(String openId);
        //验证是否已绑定微信
        void isBinded();

    }
}
