/*
 * Sends a new post: postTrend passes the field map built by the view to the discoverPostDynamic
 * endpoint through dataCompose and, on success, tells the view through showSuccess.
 */
package com.veldavio.qixing.teacher.module.trend.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.trend.contract.TrendContract;
import com.veldavio.qixing.teacher.module.trend.model.TrendModel;

import java.util.Map;

public class TrendPresenter extends BasePresenter<TrendContract.View> implements TrendContract.Presenter {

    private final TrendModel trendModel;

    {
        trendModel = new TrendModel();
    }

    @Override
    public void postTrend(Map<String, Object> map) {
        // The map is forwarded unchanged, and only success matters here; the response body is not
        // read.
        dataCompose(BaseApi.getApi().discoverPostDynamic(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse value) {
                view.showSuccess();
            }
        });
    }

}
