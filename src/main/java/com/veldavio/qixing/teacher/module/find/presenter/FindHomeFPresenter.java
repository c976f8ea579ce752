/*
 * Loads the discover home feed one page at a time. findHomeDiscoverIndex builds the query map, and
 * dataCompose runs the discoverIndex call with a subscriber tied to the view. The FindHomeBean
 * taken from resultData is then handed to view.showDynamic.
 */
package com.veldavio.qixing.teacher.module.find.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.module.find.contract.FindHomeFContract;
import com.veldavio.qixing.teacher.module.find.model.FindHomeFModel;

import java.util.HashMap;
import java.util.Map;

public class FindHomeFPresenter extends BasePresenter<FindHomeFContract.View> implements FindHomeFContract.Presenter {

    private final FindHomeFModel findHomeFModel = new FindHomeFModel();

    @Override
    public void findHomeDiscoverIndex(Integer pageNo, Integer pageSize, String postStatus) {
        // The keys are the parameter names sent with discoverIndex. A null Integer or String goes
        // in as a null value, since HashMap allows it.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("postStatus", postStatus);
        dataCompose(BaseApi.getApi().discoverIndex(map), new BaseSubscriber<CommonResponse<FindHomeBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FindHomeBean> findHomeBeanCommonResponse) {
                view.showDynamic(findHomeBeanCommonResponse.resultData);
            }
        });

    }

}
