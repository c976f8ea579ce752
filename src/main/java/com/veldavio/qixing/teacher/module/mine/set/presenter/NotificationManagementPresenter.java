/*
 * Sends the private-message and system notification switches to the user service, then redraws
 * both switches from the locally stored user info. Each setter builds a one-entry request map and
 * passes the call to dataCompose with a subscriber built by the shared helper. On success that
 * subscriber copies the new flag into the stored user info before redrawing. On a failed response
 * or an error it redraws without saving, so a switch the user flipped returns to the last saved
 * state.
 */
package com.veldavio.qixing.teacher.module.mine.set.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.set.contract.NotificationManagementContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知开关：保存成功后写回本地用户信息，失败时界面恢复原状态
 */
public class NotificationManagementPresenter extends BasePresenter<NotificationManagementContract.View>
        implements NotificationManagementContract.Presenter {

    @Override
    public void setPrivateNotice(final boolean open) {
        Map<String, Boolean> map = new HashMap<>();
        map.put("privateNoticeStatus", open);
        // Passing false as the second argument makes a successful reply update systemNoticeStatus
        // instead of the private flag; this is the private-notice call, so it passes true.
        dataCompose(RetrofitManager.getRetrofitManager().getUserService().privateNotice(map), subscriber(open, true));
    }

    @Override
    public void setSystemNotice(final boolean open) {
        Map<String, Boolean> map = new HashMap<>();
        map.put("systemNoticeStatus", open);
        dataCompose(RetrofitManager.getRetrofitManager().getUserService().systemNotice(map), subscriber(open, false));
    }

    /**
     * open is the requested state and privateNotice picks which stored flag a success updates; for
     * example, subscriber(false, true) clears privateNoticeStatus and leaves systemNoticeStatus as
     * stored.
     */
    private BaseSubscriber<CommonResponse<Object>> subscriber(final boolean open, final boolean privateNotice) {
        return new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> response) {
                UserInfoBean userInfo = getUserInfo();
                // With no stored user info nothing is saved, but the switches are still redrawn.
                if (userInfo != null) {
                    if (privateNotice) {
                        userInfo.privateNoticeStatus = open;
                    } else {
                        userInfo.systemNoticeStatus = open;
                    }
                    saveUserInfo(userInfo);
                }
                showStored();
            }

            @Override
            protected void onFail(CommonResponse response) {
                super.onFail(response);
                showStored();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showStored();
            }
        };
    }

    private void showStored() {
        UserInfoBean userInfo = getUserInfo();
        // A missing user info shows both switches off rather than failing.
        view.showNoticeStatus(userInfo != null && userInfo.privateNoticeStatus, userInfo != null && userInfo.systemNoticeStatus);
    }
}
