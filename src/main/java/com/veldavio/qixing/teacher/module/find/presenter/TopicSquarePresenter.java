/*
 * Fetches one page of the topic square. topicSquare passes pageNo and pageSize straight to
 * discoverTopic as two ints, with no map. dataCompose runs the call with a view-bound subscriber
 * whose onSuccess passes the TopicSquareBean to view.showTopicSquare.
 */
package com.veldavio.qixing.teacher.module.find.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.teacher.module.find.contract.TopicSquareContract;
import com.veldavio.qixing.teacher.module.find.model.TopicSquareModel;

/**
 * 话题广场
 */
public class TopicSquarePresenter extends BasePresenter<TopicSquareContract.View> implements TopicSquareContract.Presenter {

    private final TopicSquareModel topicSquareModel = new TopicSquareModel();

    @Override
    public void topicSquare(int pageNo, int pageSize) {
        // Because pageNo and pageSize are primitive ints, they cannot be null here, unlike the
        // Integer paging arguments in the other presenters.
        dataCompose(BaseApi.getApi().discoverTopic(pageNo, pageSize), new BaseSubscriber<CommonResponse<TopicSquareBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TopicSquareBean> topicSquareBeanCommonResponse) {
                view.showTopicSquare(topicSquareBeanCommonResponse.resultData);
            }
        });

    }
}
