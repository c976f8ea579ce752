/*
 * Sends edited profile fields to the model and closes the edit screen when the server accepts
 * them. Separately, it reloads the profile through BaseApi, shows it, and caches it in Hawk under
 * "userInfo". Both calls use the same checks: a null response or an empty toString is logged, a
 * false status shows the error through ToastUtil, and only a true status reaches the view.
 */
package com.veldavio.qixing.teacher.module.mine.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.MineInfoContract;
import com.veldavio.qixing.teacher.module.mine.mine.model.MineInfoModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

public class MineInfoPresenter extends BasePresenter<MineInfoContract.View> implements MineInfoContract.Presenter {
    private static final String TAG = "MineInfoPresenter";
    private final MineInfoModel mineInfoModel = new MineInfoModel();

    @Override
    public void userInfoModify(String description, String nickname, String sex, String birthday, String facePic, String qualificationPic, String signStatus, String signWords) {
        // All eight values are strings and are forwarded in this order to userInfoModifyModel;
        // because they share one type, a swapped argument would still compile, so the order must
        // match the model's parameter list.
        dataCompose(mineInfoModel.userInfoModifyModel(description, nickname, sex, birthday, facePic, qualificationPic, signStatus, signWords), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        Log.e(TAG, "save userInfoModify data successful");
                        // Success only closes the screen and does not write the saved values into
                        // the "userInfo" cache; readers of that entry see the changes only after a
                        // later userInfo() load.
                        view.finishMineInfoActivity();
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userInfoModify data is null");
                }
            }
        });
    }

    public void userInfo() {
        // Loads the profile through BaseApi instead of the model, with the same response checks as
        // userInfoModify.
        dataCompose(BaseApi.getApi().user(), new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        UserInfoBean userInfoBean = data.getResultData();
                        // The result data goes to the view and then replaces the cached "userInfo"
                        // entry, which AttentionAndFansActivity reads for its toolbar title.
                        view.updateUserInfo(userInfoBean);
                        Hawk.put("userInfo",userInfoBean);
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userInfo data is null");
                }
            }
        });
    }


}
