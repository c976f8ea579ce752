/*
 * Fetches one page of topics from the discoverTopic endpoint and forwards the response's topicList
 * to the attached view's showList. The request and its subscriber are passed to dataCompose from
 * BasePresenter, and the view is also handed to BaseSubscriber. Only the success path is handled
 * here.
 */
package com.veldavio.qixing.teacher.module.trend.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.teacher.module.trend.contract.TopicListContract;
import com.veldavio.qixing.teacher.module.trend.model.TopicListModel;

public class TopicListPresenter extends BasePresenter<TopicListContract.View> implements TopicListContract.Presenter {

    private final TopicListModel topicListModel;

    {
        topicListModel = new TopicListModel();
    }

    @Override
    public void topicList(Integer pageNo, Integer pageSize) {
        // The page number and size come from the caller, which keeps all paging state.
        dataCompose(BaseApi.getApi().discoverTopic(pageNo, pageSize), new BaseSubscriber<CommonResponse<TopicSquareBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TopicSquareBean> value) {
                // The list is passed on as returned, so the view's paging logic judges the end of
                // data by exactly this page's size.
                view.showList(value.resultData.topicList);
            }
        });
    }

}
