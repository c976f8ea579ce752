/*
 * Declares the view, model and presenter roles for the like notice screen. The presenter fetches
 * one page of likes through the model and gives the list to the view, which also learns when a
 * delete finishes.
 */
package com.veldavio.qixing.teacher.module.message.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeLikeBean;

import io.reactivex.Flowable;

import java.util.List;

public interface LikeContract {

    interface View extends IBaseView {
        void showLikesView(List<UserNoticeLikeBean> userNoticeLikeBean);

        /**
         * Called by LikePresenter.sendDelete on any success callback, without the response being
         * read.
         */
        void showDelete();
    }

    interface Model {
        Flowable<CommonResponse<List<UserNoticeLikeBean>>> getUserNoticeLikeModel(int page, int pageSize);
    }

    interface Presenter extends IBasePresenter<View> {
        void getUserNoticeLike(int page, int pageSize);
    }

}
