/*
 * Declares the roles for storing a new password for a phone in the forgot-password flow; the view
 * can show or hide a success tip and move back to the login screen.
 */
package com.veldavio.qixing.teacher.module.login.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;

import io.reactivex.Flowable;

public interface SetNewPasswordContract {

    interface View extends IBaseView {

        void startLoginActivity ();
        void showSetPwdSuccessTip();
        void hideSetPwdSuccessTip();


    }

    interface Model {
        Flowable<CommonResponse<Object>> setNewPasswordModel(String phone, String password);

    }




    interface Presenter extends IBasePresenter<View> {

        void setNewPassword(String phone, String password);
    }
}
