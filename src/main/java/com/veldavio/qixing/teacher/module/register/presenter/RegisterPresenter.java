/*
 * Runs the first registration step. sendSmsVerificationCode and judgeSmsVerificationCode each post
 * a phone-keyed map and react to resultStatus, and a passed check calls the view's uploadAvatar.
 * uploadAvatarPresenter converts picked images into UploadFile entries, uploads them and hands
 * each returned value to showRegister2Activity. Both code requests pass their subscriptions to
 * addDisposable.
 */
package com.veldavio.qixing.teacher.module.register.presenter;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.imp.UploadFileMapCallback;
import com.veldavio.qixing.teacher.module.register.contract.RegisterContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {


    private static final String TAG = "RegisterPresenter";

    @Override
    public void sendSmsVerificationCode(String phone) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);

        Disposable disposable = RetrofitManager.getRetrofitManager().getApiService()
                .sendSmsVerificationCode(paramsMap)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        // A true resultStatus means the code was sent; otherwise the server's
                        // errorMessage is shown.
                        if (response.resultStatus) {
                            ToastUtil.showToast("验证码发送成功");
                        } else {
                            ToastUtil.showToast(response.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors here only reach the log and the user sees no message, unlike the
                    // error path of judgeSmsVerificationCode.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "sendSmsVerificationCode data is error: " + throwable.toString());
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void uploadAvatarPresenter(Activity activity, List<LocalMedia> selList) {
        // When no image is selected, only a log line is written; selList must not be null.
        if (selList.size() > 0) {
            List<UploadFile> fileList = new ArrayList<>();
            for (LocalMedia media : selList) {
                // On Android 10 (API 29, Q) and later the path comes from getAndroidQToPath and
                // earlier versions use getRealPath; the name comes from getFileName either way.
                fileList.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new UploadFile(media.getFileName(), media.getAndroidQToPath()) : new UploadFile(media.getFileName(), media.getRealPath()));
            }
            uploadFileMap(activity, fileList, new UploadFileMapCallback() {
                @Override
                public void uploadSuccessMap(Map<String, String> resMap) {
                    //遍历map中的键
                    for (Map.Entry<String, String> entry : resMap.entrySet()) {
                        Log.e(TAG, entry.getKey() + ":" + entry.getValue());
                        // showRegister2Activity runs once per entry of the result map, so a map
                        // with two entries triggers it twice.
                        view.showRegister2Activity(entry.getValue());

                    }
                }

                @Override
                public void uploadFail(String errorMessage) {
                    // An upload failure only shows the message, and the view does not advance.
                    ToastUtil.showToast(errorMessage);
                }
            });
        } else {
            Log.e(TAG, "selList.size() < 0");
        }
    }

    @Override
    public void judgeSmsVerificationCode(String phone, String code) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        Disposable disposable = RetrofitManager.getRetrofitManager().getApiService()
                .judgeSmsVerificationCode(paramsMap)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        // Only a true resultStatus lets the flow continue to the avatar step. A
                        // rejected code shows the server's errorMessage and keeps the user here.
                        if (response.resultStatus) {
                            //进入下一页
                            view.uploadAvatar();
                        } else {
                            ToastUtil.showToast(response.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "sendSmsVerificationCode data is error: " + throwable.toString());
                        // Request errors, unlike a rejected code, are logged and also reported
                        // with a toast asking the user to check the network.
                        ToastUtil.showToast("验证码校验失败，请检查网络后重试");
                    }
                });
        addDisposable(disposable);
    }
}
