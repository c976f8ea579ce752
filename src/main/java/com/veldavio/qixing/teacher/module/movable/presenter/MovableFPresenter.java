/*
 * Fetches a page of list items for the second list screen and hands them to the view's
 * showMovable.
 */
package com.veldavio.qixing.teacher.module.movable.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;
import com.veldavio.qixing.teacher.module.movable.contract.MovableFContract;

import java.util.List;

public class MovableFPresenter extends BasePresenter<MovableFContract.View> implements MovableFContract.Presenter {

    /**
     * This method is declared only on this class and not in the contract, so callers need a
     * MovableFPresenter reference. The id, page and token go to userMatch in that order.
     */
    public void sendMyMovable(int id, int page, String access_token) {
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().userMatch(id, page, access_token), new BaseSubscriber<CommonResponse<List<MovableBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<MovableBean>> listCommonResponse) {
                // resultData is forwarded without checks, so an empty or null list reaches the
                // view as it is.
                view.showMovable(listCommonResponse.resultData);
            }
        });
    }
}
