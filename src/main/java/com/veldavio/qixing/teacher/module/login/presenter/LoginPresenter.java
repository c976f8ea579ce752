/*
 * Backs the login screen with three sign-in paths and an SMS-code request. The paths are phone
 * plus SMS code, phone plus password, and an openid and platform pair through loginByThree. Each
 * request builds an RxJava chain composed with the view's bindLifecycle() and
 * RxSchedulers.rxFSchedulerHelper(), and registers it with addDisposable. A successful login
 * stores the UserInfoBean in Hawk under "userInfo" and its token under "accessToken", then picks
 * the next screen; loginByThree writes both keys only when a token is present. After a code or
 * password login, a non-empty push token from PushManager is uploaded through userPush, which uses
 * dataCompose and only logs its result. Stream errors are logged and not shown to the user.
 */
package com.veldavio.qixing.teacher.module.login.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.pushservice.PushManager;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.contract.LoginContract;
import com.veldavio.qixing.teacher.module.login.model.LoginModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private static final String TAG = "LoginPresenter";
    /**
     * One model instance serves all four login requests and the push-id upload.
     */
    private final LoginModel loginModel = new LoginModel();

    @Override
    public void loginCode(String phone, String code) {
        // The explicit type argument on rxFSchedulerHelper keeps the chain typed as
        // CommonResponse<UserInfoBean>, so accept can call getResultData() without a cast.
        addDisposable(loginModel.loginCodeModel(phone, code).
                compose((view).bindLifecycle())
                .compose(RxSchedulers.<CommonResponse<UserInfoBean>>rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<UserInfoBean>>() {
                    @Override
                    public void accept(CommonResponse<UserInfoBean> response) throws Exception {
                        if (response != null && !TextUtils.isEmpty(response.toString())) {
                            if (response.isResultStatus()) {

                                UserInfoBean userInfo = response.getResultData();
                                // A true status with null resultData is only logged: nothing is
                                // stored and no screen opens.
                                if (userInfo != null) {
                                    view.showLoginSuccess(response.resultData);
                                    // userInfo is stored even when the token is empty. In
                                    // loginByThree, neither key is written without a token.
                                    Hawk.put("userInfo", userInfo);
                                    if (!TextUtils.isEmpty(userInfo.accessToken)) {
                                        Hawk.put("accessToken", userInfo.accessToken);
                                    } else {
                                        Log.e(TAG, "token is null or empty");
                                    }
                                    // A null or empty password in the returned UserInfoBean routes
                                    // to startSetPwdActivity. Any non-empty value opens the main
                                    // screen with that user.
                                    if (TextUtils.isEmpty(userInfo.password)) {
                                        getView().startSetPwdActivity();
                                    } else {
                                        getView().startMainActivity(userInfo);
                                    }
                                    // The push upload starts only after navigation has been
                                    // requested. A null or empty token skips userPush entirely.
                                    String jPushId = PushManager.getInstance().getPushToken();
                                    if (jPushId != null && !jPushId.isEmpty()) {
                                        userPush(jPushId);
                                    }
                                } else {
                                    Log.e(TAG, "userInfo is null");
                                }
                            } else {
                                ToastUtil.showToast(response.getErrorMessage());
                            }

                        } else {
                            Log.e(TAG, "loginCode data is null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "loginCode data is error: " + throwable.toString());
                    }
                }));

    }

    @Override
    public void loginPassword(String phone, String password) {
        addDisposable(loginModel.loginPasswordModel(phone, password)
                .compose((view).bindLifecycle())
                .compose(RxSchedulers.<CommonResponse<UserInfoBean>>rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<UserInfoBean>>() {
                    @Override
                    public void accept(CommonResponse<UserInfoBean> response) throws Exception {
                        if (response != null && !TextUtils.isEmpty(response.toString())) {
                            if (response.isResultStatus()) {
                                // Unlike loginCode, a successful password login never looks at the
                                // returned password field and always opens the main screen.
                                view.showLoginSuccess(response.resultData);
                                UserInfoBean userInfo = response.getResultData();
                                Hawk.put("userInfo", userInfo);
                                if (!TextUtils.isEmpty(userInfo.accessToken)) {
                                    Hawk.put("accessToken", userInfo.accessToken);
                                } else {
                                    Log.e(TAG, "token is null or empty");
                                }
                                getView().startMainActivity(userInfo);
                                String jPushId = PushManager.getInstance().getPushToken();
                                if (jPushId != null && !jPushId.isEmpty()) {
                                    userPush(jPushId);
                                }
                            } else {
                                ToastUtil.showToast(response.getErrorMessage());
                            }

                        } else {
                            Log.e(TAG, "loginPassword data is null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "loginPassword data is error: " + throwable.toString());
                    }
                }));
    }

    @Override
    public void sendSmsVerificationCode(String phone) {
        addDisposable(loginModel.sendSmsVerificationCodeModel(phone)
                .compose((view).bindLifecycle())
                .compose(RxSchedulers.<CommonResponse<Object>>rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<Object>>() {
                    @Override
                    public void accept(CommonResponse<Object> response) throws Exception {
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
                        Log.e(TAG, "sendSmsVerificationCode data is error: " + throwable.toString());
                    }
                }));
    }

    @Override
    public void loginByThree(final String openid, final String platform) {
        addDisposable(loginModel.loginByThreeModel(openid, platform)
                .compose((view).bindLifecycle())
                .compose(RxSchedulers.<CommonResponse<UserInfoBean>>rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<UserInfoBean>>() {
                    @Override
                    public void accept(CommonResponse<UserInfoBean> response) throws Exception {
                        if (response != null && !TextUtils.isEmpty(response.toString())) {
                            // Routing works as follows. A true status with a non-empty phone opens
                            // the main screen. A true status with an empty phone, or any false
                            // status, opens the bind-phone screen with the same openid and
                            // platform. A true status with null resultData does nothing.
                            if (response.isResultStatus()) {
                                if (response.getResultData() != null) {
                                    view.showLoginSuccess(response.resultData);
                                    // showLoginSuccess has already run at this point, but userInfo
                                    // and accessToken are written only for a non-empty token.
                                    if (!TextUtils.isEmpty(response.getResultData().accessToken)) {
                                        Hawk.put("userInfo", response.resultData);
                                        Hawk.put("accessToken", response.getResultData().accessToken);
                                        Log.e(TAG, "loginByThree token saved");
                                    } else {
                                        Log.e(TAG, "token is null or empty");
                                    }
                                    if (!TextUtils.isEmpty(response.getResultData().phone)) {
                                        view.startMainActivity(response.resultData);
                                    } else {
                                        view.startBindTelActivity(openid, platform);
                                    }

                                }
                            } else {
                                // A false status is not shown as an error here. The user is sent
                                // to bind a phone instead, carrying the openid and platform that
                                // BindTelPhonePresenter.judgePhoneStatusByThree also takes.
                                view.startBindTelActivity(openid, platform);
                            }


                        } else {
                            Log.e(TAG, "loginByThree data is null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "loginByThree data is error: " + throwable.toString());
                    }
                }));
    }


    /**
     * 上传用户jPushId
     */
    public void userPush(String uuid) {
        // The id is registered with the fixed labels "JPUSH" and "ANDROID", and every outcome is
        // only logged. onFail is overridden without calling super.onFail, unlike
        // judgePhoneStatusByThree in BindTelPhonePresenter, so only the log line runs on failure.
        dataCompose(loginModel.savePushIdModel(uuid, "JPUSH", "ANDROID"), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
                if (response != null && !TextUtils.isEmpty(response.toString())) {
                    if (response.isResultStatus()) {
                        Log.e(TAG, "save userPushId success");
                    } else {
                        Log.e(TAG, "save userPushId fail");
                    }
                } else {
                    Log.e(TAG, "userPush data is null");
                }
            }

            @Override
            protected void onFail(CommonResponse response) {
                Log.e(TAG, "save userPushId fail:" + response.errorMessage);
            }
        });
    }
}
