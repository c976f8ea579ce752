/*
 * Fetches the account summary from the API service and hands it to the view. The request is tied
 * to the view lifecycle, passed through the RxSchedulers transform and tracked with addDisposable.
 */
package com.veldavio.qixing.teacher.module.mine.account.presenter;

import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.mine.account.bean.MineAccountBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.MineAccountContract;

import io.reactivex.functions.Consumer;

public class MineAccountPresenter extends BasePresenter<MineAccountContract.View> implements MineAccountContract.Presenter {

    private static final String TAG = "MineAccountPresenter";

    @Override
    public void getMineAccount() {
        addDisposable(RetrofitManager.getRetrofitManager()
                .getApiService()
                .teacherAccount()
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<MineAccountBean>>() {
                    @Override
                    public void accept(CommonResponse<MineAccountBean> commonResponse) throws Exception {
                        // resultData is passed on without checking resultStatus. When the server
                        // reports a failure, the view receives whatever resultData holds, possibly
                        // null, and updateAccount has to cope with that.
                        view.updateAccount(commonResponse.resultData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors are only logged; the view gets no callback
                        // and keeps its previous values.
                        Log.e(TAG, "getMineAccount data is error: " + throwable.toString());
                    }
                })
        );
    }
}
