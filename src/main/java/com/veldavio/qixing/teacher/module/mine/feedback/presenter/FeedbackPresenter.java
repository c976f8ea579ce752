/*
 * Handles feedback submission. It takes the request Flowable from FeedbackModel and runs it
 * through the inherited dataCompose with a subscriber tied to the view. When the reply arrives, it
 * either shows a success toast and closes the screen or shows the server's error message. One
 * model is created per presenter and reused for every submission.
 */
package com.veldavio.qixing.teacher.module.mine.feedback.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.feedback.contract.FeedbackContract;
import com.veldavio.qixing.teacher.module.mine.feedback.model.FeedbackModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.Flowable;

/**
 * @description: 意见反馈Presenter
 */

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter{

    private static final String TAG = "FeedbackPresenter";
    /**
     * Built once in the constructor and shared by every sendSuggest call.
     */
    private final FeedbackModel feedbackModel;

    public FeedbackPresenter() {
        this.feedbackModel = new FeedbackModel();
    }

    /**
     * 反馈内容提交
     * @param content 反馈内容
     * @param contact 反馈联系方式
     */
    @Override
    public void sendSuggest(String content, String contact) {
        Flowable<CommonResponse<Object>> flowable = feedbackModel.sendSuggestModel(content, contact);
        // Only onSuccess is overridden here; other outcomes are left to BaseSubscriber.
        dataCompose(flowable, new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                // A null reply, or one whose toString is empty, is only logged: no toast appears
                // and the screen stays open.
                if (objectCommonResponse == null || TextUtils.isEmpty(objectCommonResponse.toString())) {
                    Log.e(TAG, "sendSuggest data is null");
                    return;
                }
                if (objectCommonResponse.isResultStatus()) {//提交成功
                    ToastUtil.showToast("提交成功");
                    // The qualifier points at the presenter's view field rather than at any member
                    // of the anonymous subscriber.
                    FeedbackPresenter.this.view.closeActivity();
                }else {//提交失败
                    // The screen stays open with the user's input, so the user can edit it and
                    // submit again.
                    ToastUtil.showToast(objectCommonResponse.getErrorMessage());
                }
            }
        });
    }
}
