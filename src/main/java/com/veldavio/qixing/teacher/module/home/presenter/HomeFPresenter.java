/*
 * Loads the home index data for the view and hands its payload to showIndex. One call builds a
 * single request chain. The view's lifecycle binding and the scheduler transformer are applied
 * first. A loading indicator is shown on subscribe and hidden in doFinally, and the resulting
 * subscription is passed to addDisposable.
 */
package com.veldavio.qixing.teacher.module.home.presenter;

import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.home.contract.HomeFContract;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class HomeFPresenter extends BasePresenter<HomeFContract.View> implements HomeFContract.Presenter {
    private static final String TAG = "HomeFPresenter";
    @Override
    public void homeFIndex() {
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().homeIndex()
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .doOnSubscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object subscription) throws Exception {
                        view.showLoading("");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, after error and after disposal, so this
                        // hideLoading pairs with the showLoading above on every path, including a
                        // lifecycle cancel.
                        view.hideLoading();
                    }
                })
                .subscribe(new Consumer<CommonResponse<HomeIndexBean>>() {
                    @Override
                    public void accept(CommonResponse<HomeIndexBean> homeIndexBeanCommonResponse) throws Exception {
                        // resultData goes to the view as it arrives; the response wrapper itself
                        // is not inspected here.
                        view.showIndex(homeIndexBeanCommonResponse.resultData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is only logged and showIndex is not called, so
                        // anything the view resets inside showIndex stays as it was.
                        Log.e(TAG, "homeFIndex data is error: "+throwable.toString() );
                    }
                }));
    }
}
