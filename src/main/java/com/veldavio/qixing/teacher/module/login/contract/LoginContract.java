/*
 * Declares the roles for signing in by SMS code, by password, or by a third-party openid. The
 * three login model methods return a CommonResponse of UserInfoBean, while SMS sending and push-id
 * saving return an Object payload. The view can move to the main screen, to the phone-binding
 * screen with the openid and type string, or to the password screen.
 */
package com.veldavio.qixing.teacher.module.login.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface LoginContract {

    interface View extends IBaseView {

        void startMainActivity(UserInfoBean bean);

        /**
         * 跳转到输入手机号页面
         */
        void startBindTelActivity(String openid,String typestr);

        /**
         * 跳转到密码页面
         */
        void startSetPwdActivity();

        void showLoginSuccess(UserInfoBean bean);


    }

    interface Model {
        Flowable<CommonResponse<UserInfoBean>> loginCodeModel(String phone, String code);
        Flowable<CommonResponse<UserInfoBean>> loginPasswordModel(String phone, String password);
        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);

        //三方登录接口
        Flowable<CommonResponse<UserInfoBean>> loginByThreeModel(String openid, String sign);
        //保存推送id
        Flowable<CommonResponse<Object>> savePushIdModel(String registrationId, String pushType, String type);



    }


    interface Presenter extends IBasePresenter<View> {

        void loginCode(String phone, String code);
        void loginPassword(String phone, String password);
        void sendSmsVerificationCode(String phone);
        //三方登录接口
        void loginByThree(String openid, String sign);

    }
}
