/*
 * Submits a withdrawal for the given amount and turns the server's reply into one of three view
 * outcomes. The amount is sent as the only entry of a map, and the response is bound to the view
 * lifecycle, passed through the RxSchedulers transform and registered with addDisposable.
 */
package com.veldavio.qixing.teacher.module.mine.account.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.mine.account.contract.WithdrawalContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter {

    private static final String TAG = "WithdrawalPresenter";

    @Override
    public void withdrawPresenter(int withdrawPrice) {
        // Capacity 1 because the body carries a single key, "withdrawPrice", holding the caller's
        // amount with no conversion applied here.
        Map<String, Integer> withdrawLogListBeans = new HashMap<>(1);
        withdrawLogListBeans.put("withdrawPrice", withdrawPrice);
        addDisposable(RetrofitManager.getRetrofitManager()
                .getApiService()
                .teacherWithdraw(withdrawLogListBeans)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) throws Exception {
                        // Success closes the screen via finishActivity, error code "30022" is
                        // matched as a string and gets its own prompt, and every other failure
                        // shows the server's errorMessage. Network errors reach only the second
                        // consumer, which logs them and leaves the screen open.
                        if (commonResponse.resultStatus) {
                            view.finishActivity();
                        } else if (TextUtils.equals("30022", commonResponse.errorCode)) {
                            view.unboundWeChatTips();
                        } else {
                            ToastUtil.showToast(commonResponse.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "withdrawPresenter data is error: " + throwable.toString());
                    }
                })
        );
    }
}
