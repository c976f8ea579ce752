/*
 * Builds the main screen's network requests on the shared Retrofit common service. The OSS-account
 * and version-check calls run on an IO thread and deliver on the Android main thread. They are
 * composed with the view's bindLifecycle transformer and subscribed to the caller's subscriber
 * here. The push-id call only fills its parameter map and hands the unsubscribed Flowable back.
 */
package com.veldavio.qixing.teacher.module.main.model;

import com.veldavio.qixing.teacher.base.network.BaseFlowableSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.main.contract.MainContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MainModel implements MainContract.Model {

    /**
     * 获取Oss权限信息
     */
    @Override
    public void getOssAccountModel(BaseFlowableSubscriber baseFlowableSubscriber, MainContract.View view) {
        RetrofitManager.getRetrofitManager().getCommonService().ossAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(baseFlowableSubscriber);
    }

    /**
     * 检查更新
     * @param baseFlowableSubscriber
     * @param view
     */
    @Override
    public void checkAppVersionModel(String oldVerion,BaseFlowableSubscriber baseFlowableSubscriber, MainContract.View view) {
        Map<String, String> map = new HashMap<>();
        map.put("version", oldVerion);
        // The platform is always reported as ANDROID; only the version string comes from the
        // caller.
        map.put("type", "ANDROID");
        RetrofitManager.getRetrofitManager().getCommonService().updateVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(baseFlowableSubscriber);
    }

    /**
     * 保存push id
     */
    @Override
    public Flowable<CommonResponse<Object>> savePushIdModel(String pushId, String pushType, String type) {
        // The capacity of 3 matches the three entries put below. None of the scheduling or
        // lifecycle steps used in the other two methods are applied here.
        Map<String, String> map = new HashMap<>(3);
        map.put("registrationId", pushId);
        map.put("pushType", pushType);
        map.put("type", type);
        return RetrofitManager.getRetrofitManager().getCommonService().push(map);
    }
}
