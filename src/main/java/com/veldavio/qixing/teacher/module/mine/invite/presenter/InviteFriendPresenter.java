/*
 * Fetches the invited-user list and share data for the invite screen and pushes results back to
 * the bound view. The list response is handled inline: success with data updates the view, a
 * failed status shows the server's error message, and a null payload or a thrown error is only
 * logged. The share request goes through dataCompose with a BaseSubscriber whose success path
 * hands the payload to showShareTips.
 */
package com.veldavio.qixing.teacher.module.mine.invite.presenter;

import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.mine.invite.bean.InviteFriendBean;
import com.veldavio.qixing.teacher.module.mine.invite.contract.InviteFriendContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendPresenter extends BasePresenter<InviteFriendContract.View> implements InviteFriendContract.Presenter{
    private static final String TAG = "InviteFriendPresenter";

    @Override
    public void invitedFriends(int currentPage, int pageSize) {

        // Composes the view's lifecycle binding, then the shared scheduler transform, and
        // registers the resulting disposable with the presenter base through addDisposable.
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().inviteFriends(currentPage,pageSize)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<List<InviteFriendBean>>>() {
                    @Override
                    public void accept(CommonResponse<List<InviteFriendBean>> listResponse) throws Exception {
                        if (listResponse.resultStatus) {
                            // A successful response without data leaves the list untouched, so the
                            // screen's empty placeholder is not shown in that case.
                            if (listResponse.resultData != null){
                                view.updateInvitedFriendsView(listResponse.resultData);
                            } else {
                                Log.e(TAG,"invitedFriends data is null");
                            }
                        } else {
                            ToastUtil.showToast(listResponse.errorMessage);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error reaching this consumer is only logged, with no toast and no
                        // view update.
                        Log.e(TAG,"invitedFriends data is error: " + throwable.toString());
                    }
                }));
    }

    @Override
    public void getShareBitmap(String H5type) {

        Map<String, Object> map = new HashMap<>();

        // The request body is a one-entry map keyed "H5type"; the invite button passes "USER".
        map.put("H5type", H5type);

        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(map), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> data) {
                // Only reached on BaseSubscriber's success path; failure handling is left to
                // BaseSubscriber and the view given to it.
                view.showShareTips(data.resultData);
            }
        });
    }
}
