/*
 * Loads a topic's detail page, deletes a post from it and fetches a share image for the
 * TopicSquareDetailsContract view. Each method hands its request and a view-bound BaseSubscriber
 * to dataCompose. topicSquareDetails and getShareBitmap pass resultData to the view, while
 * dynamicDelete finishes TopicSquareDetailsActivity on success.
 */
package com.veldavio.qixing.teacher.module.find.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.teacher.module.find.contract.TopicSquareDetailsContract;
import com.veldavio.qixing.teacher.module.find.model.TopicSquareDetailsModel;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class TopicSquareDetailsPresenter extends BasePresenter<TopicSquareDetailsContract.View> implements TopicSquareDetailsContract.Presenter {

    private final TopicSquareDetailsModel topicSquareDetailsModel = new TopicSquareDetailsModel();

    @Override
    public void topicSquareDetails(Integer topicId, Integer pageNo, Integer pageSize, String orderBy) {
        // topicId goes to discoverTopicInfo as its own argument, not as a map entry. Only the
        // paging values and orderBy go in the map, and a null orderBy is stored as a null entry.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("orderBy", orderBy);
        dataCompose(BaseApi.getApi().discoverTopicInfo(topicId, map), new BaseSubscriber<CommonResponse<TopicSquareDetailBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TopicSquareDetailBean> topicSquareDetails) {
                view.showDetails(topicSquareDetails.resultData);
            }
        });

    }

    @Override
    public void dynamicDelete(Integer postId) {
        // Deleting a post closes the whole TopicSquareDetailsActivity instead of refreshing the
        // list through the view.
        dataCompose(BaseApi.getApi().deleteDiscoverPost(postId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse o) {
                ActivityUtils.finishActivity(TopicSquareDetailsActivity.class);
            }
        });

    }

    //    分享
    @Override
    public void getShareBitmap(String h5Type, int id) {
        // Sends the same share request as MovingPresenter.getShareBitmap, with the same "H5type"
        // key spelling and the same RetrofitManager api service.
        Map<String, Object> map = new HashMap<>();
        map.put("H5type", h5Type);
        map.put("id", id);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(map), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> shareResBeanCommonResponse) {
                view.showShareTips(shareResBeanCommonResponse.resultData);
            }
        });

    }
}
