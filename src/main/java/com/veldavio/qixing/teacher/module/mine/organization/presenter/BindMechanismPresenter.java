/*
 * Sends an institution id and nickname to the bind endpoint and reacts to the result. On a
 * successful status it confirms with a toast and tells the view to finish; otherwise it shows the
 * server's error message. Request errors are only logged. The request is composed with the view's
 * lifecycle binding and the subscription is handed to addDisposable.
 */
package com.veldavio.qixing.teacher.module.mine.organization.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.mine.organization.contract.BindMechanismContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BindMechanismPresenter extends BasePresenter<BindMechanismContract.View> implements BindMechanismContract.Presenter {
    private final static String TAG = "BindMechanismPresenter";

    @SuppressLint("CheckResult")
    @Override
    public void bindAgency(String institutionId,String nickname) {
        // Capacity 2 fits the two request fields; HashMap accepts null values, so both keys are
        // put even when an argument is null.
        Map<String,Object> map = new HashMap<>(2);
        map.put("institutionId",institutionId);
        map.put("nickname",nickname);
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().bindAgency(map)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        // resultStatus decides the branch: a response with a false status still
                        // arrives in this consumer, not in the error consumer.
                        if (response.resultStatus){
                            ToastUtil.showToast("绑定成功");
                            view.finishActivity();
                        }else {
                            ToastUtil.showToast(response.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network or parsing failures end here; the view is not finished and the
                        // user sees no message.
                        Log.e(TAG, "bindAgency data is error: " + e.toString());
                    }
                }));
    }
}
