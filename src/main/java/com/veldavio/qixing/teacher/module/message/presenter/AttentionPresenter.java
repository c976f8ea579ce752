/*
 * Drives the follow notice screen. getUserNoticeFollow pulls a page through AttentionModel, while
 * sendAttention and sendDelete call BaseApi directly. Each request goes with a BaseSubscriber
 * built on the view to the inherited dataCompose, and the subscriber's onSuccess reports back to
 * the view. Only the list request checks the response status. The follow and delete callbacks
 * notify the view on any success callback without reading the body.
 */
package com.veldavio.qixing.teacher.module.message.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.teacher.module.message.contract.AttentionContract;
import com.veldavio.qixing.teacher.module.message.model.AttentionModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionPresenter extends BasePresenter<AttentionContract.View> implements AttentionContract.Presenter {
    private static final String TAG = "AttentionPresenter";
    /**
     * The model has no fields, so this single instance serves every page request.
     */
    private final AttentionModel attentionModel = new AttentionModel();

    @Override
    public void getUserNoticeFollow(int page, int pageSize) {
        dataCompose(attentionModel.getUserNoticeFollowModel(page, pageSize), new BaseSubscriber<CommonResponse<List<UserNoticeAttentionBean>>>(view) {

            @Override
            protected void onSuccess(CommonResponse<List<UserNoticeAttentionBean>> baseResponse) {
                // A null response is only logged and the view gets no call. A response whose
                // string form is empty is treated the same way.
                if (baseResponse == null || TextUtils.isEmpty(baseResponse.toString())) {
                    Log.e(TAG, "getUserNoticeFollow data is null");
                } else {
                    // On a true status the result data goes to the view unchanged, even when
                    // empty. A false status shows the server's error message as a toast, and the
                    // list is not updated.
                    if (baseResponse.isResultStatus()) {
                        view.showAttentionView(baseResponse.getResultData());
                        Log.e(TAG, "getUserNoticeFollow data ...");
                    } else {
                        ToastUtil.showToast(baseResponse.getErrorMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends the given id under the key "userId" in a one-entry map. showFocusSuccess runs on any
     * success callback, whatever status the response carries.
     */
    public void sendAttention(int coachId) {
        Map<String, Integer> param = new HashMap<>();
        param.put("userId", coachId);

        dataCompose(BaseApi.getApi().isUserfollow(param), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                view.showFocusSuccess();
            }


        });
    }
    /**
     * Deletes one notice by its userNoticeId. The comment and like presenters use this same
     * BaseApi call.
     */
    public void sendDelete(int userNoticeId) {
        dataCompose(BaseApi.getApi().sendDelete(userNoticeId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                view.showDelete();
            }

        });
    }

}
