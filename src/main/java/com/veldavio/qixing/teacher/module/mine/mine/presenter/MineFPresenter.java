/*
 * Fetches the logged-in user's profile directly from the Retrofit API service. When result data is
 * present, it shows the profile and caches it under the Hawk key "userInfo", the same key
 * MineInfoPresenter writes and AttentionAndFansActivity reads. Failures are only logged.
 */
package com.veldavio.qixing.teacher.module.mine.mine.presenter;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.MineFContract;

import io.reactivex.functions.Consumer;

public class MineFPresenter extends BasePresenter<MineFContract.View> implements MineFContract.Presenter {
    private static final String TAG = "MineFPresenter";


    @Override
    public void userInfo() {
        // The stream is composed with view.bindLifecycle() and then the scheduler helper before
        // subscribing, and the subscription is registered through addDisposable.
        addDisposable(RetrofitManager.getRetrofitManager().getApiService()
                .userInfo()
                .compose(view.bindLifecycle()).compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<UserInfoBean>>() {
                    @Override
                    public void accept(CommonResponse<UserInfoBean> userInfoBeanCommonResponse) throws Exception {
                        // Only resultData is tested and the result status flag is not consulted,
                        // so any response that carries data updates both the view and the cache.
                        if (userInfoBeanCommonResponse.resultData != null) {
                            view.updateUserInfo(userInfoBeanCommonResponse.resultData);
                            Hawk.put("userInfo", userInfoBeanCommonResponse.resultData);
                        } else {
                            Log.e(TAG, "userInfoBean is null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged and the view is not told, so it keeps whatever it
                        // showed before.
                        Log.e(TAG, "userInfo data is error: " + throwable.toString());
                    }
                })
        );
    }
}
