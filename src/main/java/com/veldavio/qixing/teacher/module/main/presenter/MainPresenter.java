/*
 * Runs the main screen's background calls. It owns one MainModel, passes anonymous subscribers and
 * the attached view into it, and handles results for the view. Saving the push id only logs its
 * outcome. sendUpdate queries the version endpoint through BaseApi rather than the model and
 * forwards the returned VersionBean to the view's showVerision. Both of these attach the request
 * to its subscriber with dataCompose from BasePresenter.
 */
package com.veldavio.qixing.teacher.module.main.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseFlowableSubscriber;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.main.contract.MainContract;
import com.veldavio.qixing.teacher.module.main.model.MainModel;
import com.veldavio.qixing.teacher.module.mine.set.bean.VersionBean;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private static final String TAG = "MainPresenter";

    /**
     * MainModel holds no fields, so this single instance serves every request the presenter makes.
     */
    private final MainModel mainModel = new MainModel();

    @Override
    public void getOssAccount() {
        mainModel.getOssAccountModel(new BaseFlowableSubscriber() {
            @Override
            protected void onSuccees(CommonResponse commonResponse) throws Exception {

            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {

            }
        }, getView());
    }

    /**
     * 检测App新版本
     */
    @Override
    public void checkAppVersion(String oldVersion) {
       mainModel.checkAppVersionModel(oldVersion,new BaseFlowableSubscriber() {
           @Override
           protected void onSuccees(CommonResponse commonResponse) throws Exception {

           }

           @Override
           protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {

           }

           @Override
           public void onNext(Object o) {

           }
       },getView());

    }

    @Override
    public void saveUserPush(String pushId) {
        // The push type and platform are fixed literals; only the registration id passed in
        // changes between calls.
        dataCompose(mainModel.savePushIdModel(pushId, "JPUSH",
                "ANDROID"), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
                // Guards against an absent body before reading its status flag; every outcome is
                // only logged, never shown to the user.
                if (response == null || TextUtils.isEmpty(response.toString())) {
                    Log.e(TAG, "userPush data is null");
                    return;
                }

                if (response.isResultStatus()) {
                    Log.e(TAG, "save userPushId success");
                } else {
                    Log.e(TAG, "save userPushId fail");
                }
            }

            @Override
            protected void onFail(CommonResponse error) {
                Log.e(TAG, "save userPushId fail:" + error.errorMessage);
            }
        });

    }
    /**
     * Reports the installed version name with the platform fixed to ANDROID. The reply's
     * resultData goes to the view unchanged, including when it is null, and showVerision then
     * returns without doing anything.
     */
    public void sendUpdate() {
        Map<String, Object> map = new HashMap<>();
        map.put("version", AppUtils.getAppVersionName());
        map.put("type", "ANDROID");
        dataCompose(BaseApi.getApi().sendVersion(map), new BaseSubscriber<CommonResponse<VersionBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<VersionBean> response) {
                MainPresenter.this.view.showVerision(response.resultData);
            }
        });
    }
}
