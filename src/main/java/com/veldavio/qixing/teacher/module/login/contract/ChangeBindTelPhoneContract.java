/*
 * Declares the view, model and presenter roles for sending an SMS code and checking it for the
 * currently bound phone; the view's only callback is showBindTelPhoneActivity.
 */
package com.veldavio.qixing.teacher.module.login.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;

import io.reactivex.Flowable;

public interface ChangeBindTelPhoneContract {

    interface View extends IBaseView {

        void showBindTelPhoneActivity();
    }

    interface Model {
        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);
        /**
         * Only the code is passed; no phone number goes with this check.
         */
        Flowable<CommonResponse<Object>> judgeOldPhoneModel(String code);
    }




    interface Presenter extends IBasePresenter<View> {


        void sendSmsVerificationCode(String phone);
        void judgeOldPhone(String code);
    }
}
