/*
 * Declares the view, model and presenter roles for two phone tasks: binding a phone number to a
 * third-party (openid) account, and updating the phone with an SMS code. The presenter is tied to
 * this contract's View through IBasePresenter<View>. Of the model's three Flowables, only the
 * phone-status check carries a UserInfoBean.
 */
package com.veldavio.qixing.teacher.module.login.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface BindTelPhoneContract {

    interface View extends IBaseView {
        void showLoginSuccess(UserInfoBean bean);
        void showRegister1Activity(String phone, String sign);
        void showMainActivity(UserInfoBean bean);
        void updatePhone();


    }

    interface Model {
        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);
        Flowable<CommonResponse<Object>> updatePhoneModel(String phone, String code);
        //绑定手机号判断是否注册过
        Flowable<CommonResponse<UserInfoBean>> threeJudgePhoneStatusModel(String phone, String openid, String sign, String threeTypeStr);
    }




    interface Presenter extends IBasePresenter<View> {


        void sendSmsVerificationCode(String phone);
        /**
         * Takes the phone together with the SMS code, the same pair that updatePhoneModel puts
         * into its request map.
         */
        void updatePhoneCode(String phone, String code);
        //绑定手机号判断是否注册过
        void judgePhoneStatusByThree(String phone, String openid, String sign, String threeTypeStr);

    }
}
