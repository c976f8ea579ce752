/*
 * Declares the roles for the forgot-password flow: send an SMS code to a phone, check that phone
 * and code together, and hand the phone to showSetNewPasswordActivity.
 */
package com.veldavio.qixing.teacher.module.login.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;

import io.reactivex.Flowable;

public interface ForgetPasswordContract {

    interface View extends IBaseView {

        void showSetNewPasswordActivity(String phone);


    }

    interface Model {
        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);
        /**
         * Both the phone and the code are passed, unlike judgeOldPhoneModel in
         * ChangeBindTelPhoneContract, which takes only the code.
         */
        Flowable<CommonResponse<Object>> judgeVerificationCodeForForgetCodeModel(String phone, String code);

    }




    interface Presenter extends IBasePresenter<View> {


        void sendSmsVerificationCode(String phone);
        void judgeVerificationCodeForForgetCode(String phone, String code);
    }
}
