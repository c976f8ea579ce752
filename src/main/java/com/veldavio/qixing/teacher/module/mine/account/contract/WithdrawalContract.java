/*
 * The presenter submits a withdrawal amount. The view either closes on success or shows a
 * dedicated prompt for one specific error code.
 */
package com.veldavio.qixing.teacher.module.mine.account.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface WithdrawalContract {

    interface View extends IBaseView {
        void finishActivity();

        void unboundWeChatTips();
    }

    interface Presenter extends IBasePresenter<View> {
        void withdrawPresenter(int withdrawPrice);

    }
}
