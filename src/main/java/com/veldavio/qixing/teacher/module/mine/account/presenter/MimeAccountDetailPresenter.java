/*
 * Loads a page of balance log entries through MyAccountDetailModel and forwards them to the view.
 * The raw Flowable is passed with a BaseSubscriber to dataCompose from BasePresenter. Only
 * onSuccess is overridden, so every other outcome is left to BaseSubscriber.
 */
package com.veldavio.qixing.teacher.module.mine.account.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.account.bean.MimeAccountDetailBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.MimeAccountDetailContract;
import com.veldavio.qixing.teacher.module.mine.account.model.MyAccountDetailModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import java.util.List;

public class MimeAccountDetailPresenter extends BasePresenter<MimeAccountDetailContract.View> implements MimeAccountDetailContract.Presenter {

    /**
     * The model has no fields, so repeated requests through this single instance do not interfere
     * with each other.
     */
    private final MyAccountDetailModel myAccountDetailModel = new MyAccountDetailModel();
    private static final String TAG = "MimeAccountDetailPresenter";

    @Override
    public void getMimeAccountDetailPresenter(int pageNum, int pageSize, String month) {

        dataCompose(myAccountDetailModel.getMyBalanceDetailModel(pageNum, pageSize), new BaseSubscriber<CommonResponse<List<MimeAccountDetailBean>>>(view) {
            @SuppressLint("LongLogTag")
            @Override
            protected void onSuccess(CommonResponse<List<MimeAccountDetailBean>> data) {
                // A null response is logged and dropped. On a false resultStatus the server's
                // errorMessage is shown as a toast and the view is not updated.
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "getMyBalanceDetail data is null");
                    return;
                }
                if (data.isResultStatus()) {
                    view.updateMimeAccountDetailView(data.getResultData());
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });


    }
}
