/*
 * Runs the two balance-screen requests and turns their responses into view updates. A recharge
 * response with data is forwarded so the view can launch payment. A user-info response has its
 * balance converted from hundredths to a two-decimal string, which is sent to the view, and the
 * whole user record is then cached in Hawk. A failed status shows the error message, and an empty
 * response is logged.
 */
package com.veldavio.qixing.teacher.module.mine.balance.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.balance.contract.MyBalanceContract;
import com.veldavio.qixing.teacher.module.mine.balance.model.MyBalanceModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

public class MyBalancePresenter extends BasePresenter<MyBalanceContract.View> implements MyBalanceContract.Presenter {
    private static final String TAG = "MyBalancePresenter";
    private final MyBalanceModel myBalanceModel;

    public MyBalancePresenter() {
        myBalanceModel = new MyBalanceModel();
    }

    @Override
    public void userRecharge(double rechargePrice, String rechargeType) {
        dataCompose(myBalanceModel.userRechargeModel(rechargePrice, rechargeType), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> data) {
                // A null response, or one whose string form is empty, is only logged.
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userRecharge data is null");
                    return;
                }
                if (data.isResultStatus()) {
                    // showPay reads fields of the PayBean directly, so a successful status with no
                    // data is logged instead of forwarded.
                    if (null != data.getResultData()) {
                        view.showPay(data.resultData);
                    } else {
                        Log.e(TAG, "userRecharge data.getResultData() = null ");
                    }
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void userInfo() {
        dataCompose(myBalanceModel.userInfoModel(), new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> data) {
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userInfo data is null");
                    return;
                }
                if (data.isResultStatus()) {
                    // The balance is divided by 100.00 and rounded to two decimals, so a stored
                    // value of 1234 is shown as "12.34" and 5 as "0.05".
                    UserInfoBean resultData = data.getResultData();
                    //元单位，刷新当前余额
                    view.updateUserBalance(String.format("%.2f", resultData.balance / 100.00));
                    // Overwrites the cached "userInfo" entry with the fresh record after the view
                    // is updated.
                    Hawk.put("userInfo", resultData);
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

}
