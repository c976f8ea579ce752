/*
 * Saves a new password for a phone through SetNewPasswordModel. On success it shows a toast and a
 * success tip, then after one second hides the tip and opens the login screen. The delay runs on a
 * Handler bound to the main looper, so the view calls in the delayed block happen on the main
 * thread.
 */
package com.veldavio.qixing.teacher.module.login.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.contract.SetNewPasswordContract;
import com.veldavio.qixing.teacher.module.login.model.SetNewPasswordModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

public class SetNewPasswordPresenter extends BasePresenter<SetNewPasswordContract.View> implements SetNewPasswordContract.Presenter {

    private static final String TAG = "SetNewPasswordPresenter";

    private final SetNewPasswordModel setNewPasswordModel = new SetNewPasswordModel();

    /**
     * The Handler is built with Looper.getMainLooper() so posted work runs on the UI thread
     * whichever thread creates the presenter.
     */
    private Handler setPwdSuccessTipHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setNewPassword(final String phone, String newPassword) {
        dataCompose(setNewPasswordModel.setNewPasswordModel(phone, newPassword), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
                if (response != null && !TextUtils.isEmpty(response.toString())) {
                    // Only a true resultStatus starts the tip and the delayed navigation. A false
                    // one leaves the user on this screen with the server's error toast.
                    if (response.isResultStatus()) {

                        ToastUtil.showToast("密码设置成功");
                        view.showSetPwdSuccessTip();
                        // hide the tip and go back to login after one second
                        setPwdSuccessTipHandler.postDelayed(() -> {
                            view.hideSetPwdSuccessTip();
                            view.startLoginActivity();
                        }, 1000);
                        Log.e(TAG, "set new password success");

                    } else {
                        Log.e(TAG, "set new password fail");
                        ToastUtil.showToast(response.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "newPassword data is null");
                }
            }
        });

    }
}
