/*
 * MVP contract for the profile tab: the presenter's userInfo triggers the model's single Flowable
 * of UserInfoBean, and the view is handed the unwrapped bean through updateUserInfo.
 */
package com.veldavio.qixing.teacher.module.mine.mine.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface MineFContract {
    interface Presenter extends IBasePresenter<View> {
        void userInfo();
    }

    interface View extends IBaseView {
        void updateUserInfo(UserInfoBean userInfoBean);
    }

    interface Model {
        Flowable<CommonResponse<UserInfoBean>> userInfoModel();
    }
}
