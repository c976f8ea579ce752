/*
 * Pairs a view that can close itself with a presenter that submits an institution id and nickname
 * to bind the account.
 */
package com.veldavio.qixing.teacher.module.mine.organization.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface BindMechanismContract {
    interface View extends IBaseView {
        void finishActivity();
    }

    interface Presenter extends IBasePresenter<BindMechanismContract.View>{
        void bindAgency(String institutionId,String nickname);
    }

}
