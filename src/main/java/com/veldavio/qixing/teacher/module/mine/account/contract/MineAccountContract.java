/*
 * A single request-and-update pair: getMineAccount starts the account fetch, and updateAccount
 * receives the resulting MineAccountBean.
 */
package com.veldavio.qixing.teacher.module.mine.account.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.mine.account.bean.MineAccountBean;

public interface MineAccountContract {

    interface View extends IBaseView {
        void updateAccount(MineAccountBean bean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getMineAccount();
    }
}
