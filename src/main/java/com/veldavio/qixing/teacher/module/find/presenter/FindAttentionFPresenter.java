/*
 * Issues the followed-users feed request and the follow-user request for the
 * FindAttentionFContract view. Each method packs its arguments into a HashMap and hands the API
 * call to dataCompose together with a BaseSubscriber bound to the attached view. That subscriber's
 * onSuccess override passes the result on to one view callback.
 */
package com.veldavio.qixing.teacher.module.find.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.find.bean.FindFollowBean;
import com.veldavio.qixing.teacher.module.find.contract.FindAttentionFContract;
import com.veldavio.qixing.teacher.module.find.model.FindAttentionFModel;

import java.util.HashMap;
import java.util.Map;

public class FindAttentionFPresenter extends BasePresenter<FindAttentionFContract.View> implements FindAttentionFContract.Presenter {

    private final FindAttentionFModel findAttentionFModel = new FindAttentionFModel();

    /**
     * Requests one page of the follow feed, and the FindFollowBean in resultData goes to
     * view.showFollow. HashMap accepts null values, so a null pageNo, pageSize or postStatus is
     * stored as a null entry rather than rejected here.
     */
    @Override
    public void findHomeDiscoverFollow(Integer pageNo, Integer pageSize, String postStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("postStatus", postStatus);
        dataCompose(BaseApi.getApi().discoverFollow(map), new BaseSubscriber<CommonResponse<FindFollowBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FindFollowBean> findFollowBeanCommonResponse) {
                view.showFollow(findFollowBeanCommonResponse.resultData);
            }
        });

    }

    //    关注用户
    public void sendFocus(int userId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        // Nothing is read from the response body; success only triggers showSuccessFocus.
        dataCompose(BaseApi.getApi().isUserfollow(map), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                view.showSuccessFocus();
            }
        });
    }
}
