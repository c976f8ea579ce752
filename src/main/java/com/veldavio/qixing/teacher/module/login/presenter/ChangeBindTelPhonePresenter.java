/*
 * Handles changing an already bound phone in two steps. sendSmsVerificationCode requests a code
 * and toasts the outcome. judgeOldPhone then sends that code and, when the server accepts it,
 * opens the screen for binding a new number. Both calls go through dataCompose with a
 * BaseSubscriber, and a response with resultStatus false shows its errorMessage as a toast.
 */
package com.veldavio.qixing.teacher.module.login.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.contract.ChangeBindTelPhoneContract;
import com.veldavio.qixing.teacher.module.login.model.ChangeBindTelPhoneModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

/**
 * The lint check on log tag length is suppressed because TAG here is longer than the 23 characters
 * that check allows.
 */
@SuppressLint("LongLogTag")
public class ChangeBindTelPhonePresenter extends BasePresenter<ChangeBindTelPhoneContract.View> implements ChangeBindTelPhoneContract.Presenter {
    private static final String TAG = "ChangeBindTelPhonePresenter";
    private final ChangeBindTelPhoneModel changeBindTelPhoneModel = new ChangeBindTelPhoneModel();

    @Override
    public void sendSmsVerificationCode(String phone) {
        dataCompose(changeBindTelPhoneModel.sendSmsVerificationCodeModel(phone), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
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
    public void judgeOldPhone(String verifycode) {
        // Only the verification code is passed; no phone number is sent from this method.
        dataCompose(changeBindTelPhoneModel.judgeOldPhoneModel(verifycode), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
                // A null response, or one with an empty toString(), is only logged, so the user
                // sees nothing in that case.
                if (response != null && !TextUtils.isEmpty(response.toString())) {

                    if (response.isResultStatus()) {
                        view.showBindTelPhoneActivity();
                    } else {
                        ToastUtil.showToast(response.getErrorMessage());
                    }
                } else {
                    Log.e(TAG,"judgeOldPhone data is null");
                }
            }
        });
    }
}
