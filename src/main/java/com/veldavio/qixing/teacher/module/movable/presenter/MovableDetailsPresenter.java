/*
 * Loads a details record and share data for the details screen. Each public method builds one
 * request and passes it to the inherited dataCompose, together with a subscriber bound to the
 * attached view. On success, the response's resultData goes to the matching view callback.
 */
package com.veldavio.qixing.teacher.module.movable.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.teacher.module.movable.contract.MovableDetailsContract;
import com.veldavio.qixing.teacher.module.movable.model.MovableDetailsModel;

import java.util.HashMap;
import java.util.Map;

public class MovableDetailsPresenter extends BasePresenter<MovableDetailsContract.View> implements MovableDetailsContract.Presenter {

    private final MovableDetailsModel movableDetailsModel = new MovableDetailsModel();


    @Override
    public void getExerciseMatchInfo(int id, int userId, int matchCourseId, String access_token) {
        // All four arguments go straight to exerciseMatchInfo in the same order, and nothing is
        // checked here.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().exerciseMatchInfo(id, userId, matchCourseId, access_token), new BaseSubscriber<CommonResponse<MovableDetailsBean>>(view) {

            @Override
            protected void onSuccess(CommonResponse<MovableDetailsBean> bean) {
                // resultData is passed as it stands, so a null payload reaches showDetails
                // unchanged.
                view.showDetails(bean.resultData);
            }
        });
    }

    @Override
    public void getShareBitmap(String h5Type, int id) {
        // Request parameters are built as a map. The keys H5type and id are sent with exactly this
        // spelling and casing, so renaming them changes the request.
        Map<String, Object> map = new HashMap<>();
        map.put("H5type", h5Type);
        map.put("id", id);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(map), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> netResponse) {
                view.showShareTips(netResponse.resultData);
            }
        });
    }
}
