/*
 * Contract for editing the profile. The presenter takes the eight editable profile fields as
 * strings, the model submits them and yields an untyped response, and the view can refresh the
 * user info or close the edit screen.
 */
package com.veldavio.qixing.teacher.module.mine.mine.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface MineInfoContract {
    interface Presenter extends IBasePresenter<View> {
        void userInfoModify(String avatar, String nickname, String sex, String birthday, String province, String city, String area, String introduction);
  }

    interface View extends IBaseView {
        void updateUserInfo(UserInfoBean userInfoBean);
        /**
         * Lets the presenter close the screen itself, for example after a successful save.
         */
        void finishMineInfoActivity();

    }

    interface Model {
        Flowable<CommonResponse<Object>> userInfoModifyModel(String avatar, String nickname, String sex, String birthday, String province, String city, String area, String introduction);
    }
}
