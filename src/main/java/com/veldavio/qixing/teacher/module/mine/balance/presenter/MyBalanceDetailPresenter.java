/*
 * Loads one page of balance history and routes the outcome. A successful response sends its list
 * to the view, a failed status shows the server's error message as a toast, and an empty response
 * is only logged.
 */
package com.veldavio.qixing.teacher.module.mine.balance.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceDetailBean;
import com.veldavio.qixing.teacher.module.mine.balance.contract.MyBalanceDetailContract;
import com.veldavio.qixing.teacher.module.mine.balance.model.MyBalanceDetailModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import java.util.List;

/**
 * The TAG below is 24 characters, one over Android's 23-character log tag limit, so the lint check
 * is suppressed.
 */
@SuppressLint("LongLogTag")
public class MyBalanceDetailPresenter extends BasePresenter<MyBalanceDetailContract.View>
        implements MyBalanceDetailContract.Presenter {

    private static final String TAG = "MyBalanceDetailPresenter";
    private final MyBalanceDetailModel myBalanceDetailModel;

    public MyBalanceDetailPresenter() {
        myBalanceDetailModel = new MyBalanceDetailModel();
    }

    @Override
    public void getMyBalanceDetail(int page, int limit) {
        // The subscriber is built with the view, and only onSuccess is overridden here.
        dataCompose(myBalanceDetailModel.getMyBalanceDetailModel(page, limit), new BaseSubscriber<CommonResponse<List<MyBalanceDetailBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<MyBalanceDetailBean>> data) {
                // When the response is null or prints as empty, the method logs and returns, so
                // updateRVList is never called and the list and refresh state stay unchanged.
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "getMyBalanceDetail data is null");
                    return;
                }
                if (data.isResultStatus()) {
                    view.updateRVList(data.getResultData());
                } else {
                    // A false result status does not touch the list; only the server's message is
                    // shown.
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
