/*
 * Fetches a UserInfoBean through BaseApi.user(), passes it to the view's showUser, and stores the
 * same object with Hawk under the key "userInfo". A null response leads to nothing, and a false
 * status shows the server's error message as a toast. Unlike the other message presenters, it
 * builds its BaseSubscriber with a second argument of false.
 */
package com.veldavio.qixing.teacher.module.message.presenter;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.message.contract.MessageFContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

public class MessageFPresenter extends BasePresenter<MessageFContract.View> implements MessageFContract.Presenter {

    public void sendUserInfo() {
        dataCompose(BaseApi.getApi().user(), new BaseSubscriber<CommonResponse<UserInfoBean>>(view,false) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> userInfoBeanCommonResponse) {
                // Nothing happens for a null response or one whose string form is empty, so
                // neither the view nor the Hawk entry changes.
                if (userInfoBeanCommonResponse == null || TextUtils.isEmpty(userInfoBeanCommonResponse.toString())) {

                } else {
                    if (userInfoBeanCommonResponse.isResultStatus()) {
                        // The view is updated before the Hawk write. Both receive the same result
                        // object as returned, with no null check.
                        UserInfoBean userInfoBean = userInfoBeanCommonResponse.getResultData();
                        view.showUser(userInfoBean);
                        Hawk.put("userInfo",userInfoBean);
                    } else {
                        ToastUtil.showToast(userInfoBeanCommonResponse.getErrorMessage());
                    }
                }
            }


        });
    }
}
