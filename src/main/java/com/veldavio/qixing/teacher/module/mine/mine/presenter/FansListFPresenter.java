/*
 * Loads the current user's fans list page by page, and sends a fans-related request for a single
 * user id. Each call hands the model's observable to dataCompose with a BaseSubscriber built on
 * the view. A null response or an empty toString is logged, a false status shows the error message
 * through the view, and a true status updates the view. Nothing is stored outside the view.
 */
package com.veldavio.qixing.teacher.module.mine.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FansListsBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.FansListFContract;
import com.veldavio.qixing.teacher.module.mine.mine.model.FansListFModel;

public class FansListFPresenter extends BasePresenter<FansListFContract.View> implements FansListFContract.Presenter {
    private static final String TAG = "FansListFPresenter";
    /**
     * One model instance is shared by both requests.
     */
    private final FansListFModel fansListFModel = new FansListFModel();

    @Override
    public void getUserFansLis(int pageNum, int pageSize) {
        dataCompose(fansListFModel.getMineFansModel(pageNum, pageSize), new BaseSubscriber<CommonResponse<FansListsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FansListsBean> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        if (data.getResultData() != null) {
                            // Only getFanList() reaches the view; a successful response without
                            // result data is logged and nothing is updated.
                            view.updateRVList(data.getResultData().getFanList());
                        } else {
                            Log.e(TAG, "getUserFansLis data.getResultData() = null ");
                        }
                    } else {
                        // Unlike the attention list loader, which uses ToastUtil, errors here go
                        // through the view's showToast.
                        view.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "getUserFansLis data is null");
                }
            }
        });
    }

    @Override
    public void isUserFans(int userId) {
        dataCompose(fansListFModel.isUserFansModel(userId), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        Log.e(TAG, "isUserFans data is true");
                        // The same userId that was sent is passed back so the view can refresh
                        // that user's fans button; the response payload is ignored.
                        view.updateIvBtnFansView(userId);
                    } else {
                        view.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "isUserFans data is null");
                }
            }
        });
    }
}
