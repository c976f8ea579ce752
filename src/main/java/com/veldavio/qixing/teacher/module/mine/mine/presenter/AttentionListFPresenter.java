/*
 * Loads the current user's attention list page by page, and sends a follow-related request for a
 * single user id. Each call hands the model's observable to dataCompose together with a
 * BaseSubscriber built on the view. Both handlers check the response the same way. A null response
 * or an empty toString is only logged, a false result status shows the server's error message, and
 * a true status updates the view. Results go only to the view; nothing is cached here.
 */
package com.veldavio.qixing.teacher.module.mine.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FollowListsBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.AttentionListFContract;
import com.veldavio.qixing.teacher.module.mine.mine.model.AttentionListFModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

public class AttentionListFPresenter extends BasePresenter<AttentionListFContract.View> implements AttentionListFContract.Presenter {
    private static final String TAG = "AttentionListFPresenter";
    /**
     * One model instance is reused for every request this presenter sends.
     */
    private final AttentionListFModel attentionListFModel = new AttentionListFModel();

    @Override
    public void getMineAttentionList(int pageNum, int pageSize) {
        // pageNum and pageSize reach the model unchanged and are not range-checked here, so paging
        // limits are left to the caller and the server.
        dataCompose(attentionListFModel.getMineAttentionModel(pageNum, pageSize), new BaseSubscriber<CommonResponse<FollowListsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FollowListsBean> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        if (data.getResultData() != null) {
                            // Only the follow list from the result data reaches the view; a
                            // true-status response with null result data is logged and leaves the
                            // list as it was.
                            view.updateRVList(data.getResultData().getFollowList());

                        } else {
                            Log.e(TAG, "getMineAttentionList data.getResultData() = null ");
                        }
                    } else {
                        // Error text goes through ToastUtil here, while isUserFollow uses the
                        // view's showToast.
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "getMineAttentionList data is null");
                }
            }
        });
    }

    @Override
    public void isUserFollow(int userId) {
        dataCompose(attentionListFModel.isUserFollowModel(userId), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        Log.e(TAG, "isUserFollow data is true");
                        // The view gets back the same userId that was sent, so it can find which
                        // row's attention button to refresh; the response body itself is not read.
                        view.updateIvBtnAttentionView(userId);

                    } else {
                        view.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "isUserFollow data is null");
                }
            }
        });
    }
}
