/*
 * Declares the view, model and presenter roles for the comment notice screen. The presenter takes
 * one page of entries from the model and hands it to the view, which also hears when a delete
 * finishes.
 */
package com.veldavio.qixing.teacher.module.message.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.message.bean.UserCommentsAndResponsesBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CommentsAndResponsesContract {

    interface View extends IBaseView {
        /**
         * Receives the result data exactly as the server sent it, and the presenter does not check
         * it for null or empty first.
         */
        void showCommentsAndResponsesView(List<UserCommentsAndResponsesBean> UserCommentsAndResponsesBean);

        void showDelete();
    }

    interface Model {
        Flowable<CommonResponse<List<UserCommentsAndResponsesBean>>> getUserCommentsAndResponsesModel(int page, int pageSize);
    }

    interface Presenter extends IBasePresenter<View> {
        void getUserCommentsAndResponses(int page, int pageSize);
    }

}
