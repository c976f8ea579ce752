/*
 * Drives the like notice screen. getUserNoticeLike fetches one page of likes through LikeModel,
 * and sendDelete removes a notice through the shared BaseApi delete call. Each request goes to the
 * inherited dataCompose with a BaseSubscriber tied to the view, and onSuccess decides what the
 * view sees.
 */
package com.veldavio.qixing.teacher.module.message.presenter;

import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeLikeBean;
import com.veldavio.qixing.teacher.module.message.contract.LikeContract;
import com.veldavio.qixing.teacher.module.message.model.LikeModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import java.util.List;

public class LikePresenter extends BasePresenter<LikeContract.View> implements LikeContract.Presenter {
    private static final String TAG = "LikePresenter";
    private final LikeModel likeModel = new LikeModel();

    @Override
    public void getUserNoticeLike(int page, int pageSize) {
        dataCompose(likeModel.getUserNoticeLikeModel(page, pageSize), new BaseSubscriber<CommonResponse<List<UserNoticeLikeBean>>>(view) {

            @Override
            protected void onSuccess(CommonResponse<List<UserNoticeLikeBean>> baseResponse) {
                // A null response is logged and nothing else happens, so the view receives no list
                // for this page.
                if (baseResponse == null ) {
                    Log.e(TAG, "getUserNoticeLike data is null");
                } else {

                    // A true status hands the result data to showLikesView as returned. A false
                    // status toasts the server's error message instead.
                    if (baseResponse.isResultStatus()) {
                        view.showLikesView(baseResponse.getResultData());
                    } else {
                        ToastUtil.showToast(baseResponse.getErrorMessage());
                    }
                }
            }
        });
    }

    /**
     * Removes one notice by id. showDelete runs on any success callback, without checking the
     * response status.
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
