/*
 * Runs the forgot-password flow. sendSmsVerificationCode requests an SMS code, and
 * judgeVerificationCodeForForgetCode checks it and, if accepted, opens the set-new-password screen
 * for the same phone. Instead of using dataCompose, each call builds its own RxJava chain. The
 * model's observable is composed with the view's bindLifecycle() and then
 * RxSchedulers.rxFSchedulerHelper(), and is subscribed with separate success and error consumers.
 * The resulting Disposable goes to addDisposable. Stream errors are only logged, so a network
 * failure shows the user nothing.
 */
package com.veldavio.qixing.teacher.module.login.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.login.contract.ForgetPasswordContract;
import com.veldavio.qixing.teacher.module.login.model.ForgetModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

@SuppressLint("LongLogTag")
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    private final static String TAG = "ForgetPasswordPresenter";
    private final ForgetModel forgetModel = new ForgetModel();

    @Override
    public void sendSmsVerificationCode(String phone) {
        // view is cast to ForgetPasswordContract.View to reach bindLifecycle(). The lifecycle
        // transformer is applied before the scheduler helper, and the Disposable is kept by the
        // base class through addDisposable rather than stored here.
        addDisposable(forgetModel.sendSmsVerificationCodeModel(phone).compose(((ForgetPasswordContract.View) view)
                .bindLifecycle()).compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        if (response != null && !TextUtils.isEmpty(response.toString())) {
                            if (response.isResultStatus()) {
                                ToastUtil.showToast("验证码发送成功");
                            } else {
                                ToastUtil.showToast(response.getErrorMessage());
                            }
                        } else {
                            Log.e(TAG, "sendSmsVerificationCode data is null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a log line runs on error: no toast and no view call, so the screen
                        // stays as it was.
                        Log.e(TAG, "sendSmsVerificationCode data is error: " + throwable.toString());
                    }
                }));
    }

    @Override
    public void judgeVerificationCodeForForgetCode(final String phone, final String verifyCode) {
        addDisposable(forgetModel.judgeVerificationCodeForForgetCodeModel(phone, verifyCode).compose((((ForgetPasswordContract.View) view)
                .bindLifecycle())).compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        if (response != null && !TextUtils.isEmpty(response.toString())) {
                            if (response.isResultStatus()) {
                                Log.e(TAG, "judgeVerificationCodeForForgetCode is true");
                                // The verified phone travels with the navigation, so the next
                                // screen sets the password for that same number.
                                view.showSetNewPasswordActivity(phone);
                            } else {
                                ToastUtil.showToast(response.getErrorMessage());
                            }
                        } else {
                            Log.e(TAG, "judgeVerificationCodeForForgetCode data is null");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "judgeVerificationCodeForForgetCode data is error: " + throwable.toString());
                    }
                }));
    }
}
