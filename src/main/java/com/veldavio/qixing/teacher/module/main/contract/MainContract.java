/*
 * Contract for the main screen that links a model, a presenter and a view. The model's OSS-account
 * and version-check methods take a subscriber and the view and subscribe themselves. The push-id
 * method returns a Flowable for the caller to subscribe. The view receives version details through
 * showVerision.
 */
package com.veldavio.qixing.teacher.module.main.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.BaseFlowableSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.set.bean.VersionBean;

import io.reactivex.Flowable;

public interface MainContract {

    interface Model {
        void getOssAccountModel(BaseFlowableSubscriber baseFlowableSubscriber, View view);

        void checkAppVersionModel(String oldVerion,BaseFlowableSubscriber baseFlowableSubscriber,View view);

        /**
         * Returns the request without subscribing, so the caller chooses the subscriber and how it
         * is composed.
         */
        Flowable<CommonResponse<Object>> savePushIdModel(String pushId, String pushType, String type);
    }

    interface View extends IBaseView {
        void showVerision(VersionBean bean);
    }

    interface Presenter extends IBasePresenter<View> {

         void getOssAccount();
         void checkAppVersion(String oldVersion);
        void saveUserPush(String pushId);
    }
}
