/*
 * Declares the view, model and presenter roles for the follow notice screen. The presenter asks
 * the model for one page of follow notices and passes the list to the view. The view is also told
 * when a follow or a notice delete finishes.
 */
package com.veldavio.qixing.teacher.module.message.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeAttentionBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AttentionContract {

    interface View extends IBaseView {
        void showAttentionView(List<UserNoticeAttentionBean> userNoticeAttentionBean);
        void showFocusSuccess();//关注成功

        void showDelete();
    }

    interface Model {
        /**
         * page and pageSize reach the message service unchanged, and no bounds are applied to
         * them.
         */
        Flowable<CommonResponse<List<UserNoticeAttentionBean>>> getUserNoticeFollowModel(int page, int pageSize);
    }

    interface Presenter extends IBasePresenter<View> {
        void getUserNoticeFollow(int page, int pageSize);
    }

}
