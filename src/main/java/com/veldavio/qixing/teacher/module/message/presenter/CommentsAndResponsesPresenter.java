/*
 * Drives the comment notice screen. getUserCommentsAndResponses fetches one page through
 * CommentsAndResponsesModel, and sendDelete removes a notice through BaseApi. Both pass a Flowable
 * and a BaseSubscriber bound to the view to the inherited dataCompose, whose onSuccess then
 * reports to the view. The list path checks for null and for the response status. The delete path
 * calls showDelete on any success callback.
 */
package com.veldavio.qixing.teacher.module.message.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.teacher.module.message.contract.CommentsAndResponsesContract;
import com.veldavio.qixing.teacher.module.message.model.CommentsAndResponsesModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import java.util.List;

/**
 * The log tag is 29 characters long, over the 23 that Android lint allows for a log tag, so that
 * lint check is turned off for this class.
 */
@SuppressLint("LongLogTag")
public class CommentsAndResponsesPresenter extends BasePresenter<CommentsAndResponsesContract.View> implements CommentsAndResponsesContract.Presenter {
    private static final String TAG = "CommentsAndResponsesPresenter";
    private final CommentsAndResponsesModel commentsAndResponsesModel = new CommentsAndResponsesModel();

    @Override
    public void getUserCommentsAndResponses(int page, int pageSize) {
        dataCompose(commentsAndResponsesModel.getUserCommentsAndResponsesModel(page, pageSize), new BaseSubscriber<CommonResponse<List<UserCommentsAndResponsesBean>>>(view) {

            @Override
            protected void onSuccess(CommonResponse<List<UserCommentsAndResponsesBean>> baseResponse) {
                // Only null counts as no data here; unlike the follow presenter, the response's
                // string form is not checked.
                if (baseResponse == null ) {
                    Log.e(TAG, "getUserNoticeLike data is null");
                } else {
                    // On a true status the list goes to the view unchanged. On false the server's
                    // error message is toasted and the view is not called.
                    if (baseResponse.isResultStatus()) {
                        view.showCommentsAndResponsesView(baseResponse.getResultData());
                    } else {
                        ToastUtil.showToast(baseResponse.getErrorMessage());
                    }

                }
            }
        });
    }

    /**
     * The notice id goes straight to BaseApi.sendDelete. The response body is not read before the
     * view is told.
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
