/*
 * Declares the three roles of the feedback screen: the model sends the content and contact, the
 * presenter calls the model, and the view is told when to close.
 */
package com.veldavio.qixing.teacher.module.mine.feedback.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;

import io.reactivex.Flowable;

/**
 * @description: 意见反馈的interface
 */

public interface FeedbackContract {
    interface Model {
         Flowable<CommonResponse<Object>> sendSuggestModel(String content, String contact);
    }

    interface View extends IBaseView {
        void closeActivity();//关闭当前界面
    }

    interface Presenter extends IBasePresenter<View> {
        //反馈内容提交
        void sendSuggest(String content, String contact);
    }
}
