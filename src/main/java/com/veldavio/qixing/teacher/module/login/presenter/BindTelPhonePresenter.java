/*
 * Drives the phone-binding screen by handing each BindTelPhoneModel request, with a
 * BaseSubscriber, to dataCompose and reacting in onSuccess. sendSmsVerificationCode only toasts
 * the outcome, and updatePhoneCode calls view.updatePhone when resultStatus is true.
 * judgePhoneStatusByThree sends phone, openid, code and platform; on success it stores the
 * returned UserInfoBean and token in Hawk and opens the main screen. A failure with errorCode
 * 30033 opens the registration screen with the same openid and platform.
 */
package com.veldavio.qixing.teacher.module.login.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.contract.BindTelPhoneContract;
import com.veldavio.qixing.teacher.module.login.model.BindTelPhoneModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

public class BindTelPhonePresenter extends BasePresenter<BindTelPhoneContract.View> implements BindTelPhoneContract.Presenter {
    private static final String TAG = "BindTelPhonePresenter";
    /**
     * One model instance serves every request this presenter makes.
     */
    private final BindTelPhoneModel bindTelPhoneModel = new BindTelPhoneModel();

    @Override
    public void sendSmsVerificationCode(String phone) {
        dataCompose(bindTelPhoneModel.sendSmsVerificationCodeModel(phone), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
                // A null response, or one whose toString() is empty, is only logged. A non-null
                // response with resultStatus false shows the server's errorMessage as a toast.
                if (response != null && !TextUtils.isEmpty(response.toString())) {
                    if (response.isResultStatus()) {
                        ToastUtil.showToast("验证码发送成功");
                    } else {
                        ToastUtil.showToast(response.getErrorMessage());
                    }
                } else {
                    Log.e(TAG,"sendSmsVerificationCode data is null");
                }
            }
        });
    }

    @Override
    public void updatePhoneCode(String phone, String verifycode) {
        dataCompose(bindTelPhoneModel.updatePhoneModel(phone,verifycode), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
                if (response != null && !TextUtils.isEmpty(response.toString())) {

                    if (response.isResultStatus()) {
                        // No data goes to the view here; the view decides what follows a
                        // successful change.
                        view.updatePhone();
                    } else {
                        ToastUtil.showToast(response.getErrorMessage());
                    }
                } else {
                    Log.e(TAG,"updatePhoneCode data is null");
                }
            }
        });
    }

    @Override
    public void judgePhoneStatusByThree(String phone, String openid, String verifycode, String platform) {
        dataCompose(bindTelPhoneModel.threeJudgePhoneStatusModel(phone, openid, verifycode,platform), new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> response) {
                // A true status with null resultData falls through with no view call and nothing
                // stored.
                if (response.resultStatus && response.resultData != null) {
                    view.showLoginSuccess(response.resultData);
                    // userInfo and accessToken are written to Hawk together and only when the
                    // token is non-empty, so an empty token leaves earlier Hawk entries as they
                    // were. showMainActivity still runs either way.
                    if (!TextUtils.isEmpty(response.getResultData().accessToken)) {
                        Hawk.put("userInfo", response.resultData);
                        Hawk.put("accessToken", response.getResultData().accessToken);
                        Log.e(TAG, "loginByThree token saved");
                    } else {
                        Log.e(TAG, "token is null or empty");
                    }
                    view.showMainActivity(response.resultData);
                }
            }

            @Override
            protected void onFail(CommonResponse response) {
                // super.onFail runs first, so BaseSubscriber's own failure handling happens before
                // the 30033 check. Any other error code ends here with no extra view call.
                super.onFail(response);
                if (TextUtils.equals("30033", response.errorCode)) {
                    Log.e(TAG, "跳转到注册页面");
                    view.showRegister1Activity(openid, platform);

                }
            }
        });
    }
}
