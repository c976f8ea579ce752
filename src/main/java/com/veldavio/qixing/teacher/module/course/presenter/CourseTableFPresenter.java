/*
 * Fetches live-room parameters for one course catalog entry and passes them to the view through
 * showLive. The request goes through dataCompose with a BaseSubscriber bound to the view.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.course.contract.CourseTableFContract;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;

import java.util.HashMap;
import java.util.Map;

public class CourseTableFPresenter extends BasePresenter<CourseTableFContract.View> implements CourseTableFContract.Presenter {
    /**
     * Builds the same single-key request as CourseDetailsPresenter.sendLiveRoom. The decoded
     * LiveParamBean is forwarded unchanged.
     */
    public void sendLiveRoom(int courseCatalogId) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseCatalogId", courseCatalogId);
        dataCompose(BaseApi.getApi().sendLiveParam(map), new BaseSubscriber<CommonResponse<LiveParamBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<LiveParamBean> response) {
                view.showLive(response.resultData);
            }
        });
    }
}
