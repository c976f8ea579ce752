/*
 * Builds the network calls for the fans list from the shared user service: userFan for paged rows,
 * and the same isUserfollow endpoint that the following list uses for the follow action.
 */
package com.veldavio.qixing.teacher.module.mine.mine.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FansListsBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.FansListFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class FansListFModel implements FansListFContract.Model {

    @Override
    public Flowable<CommonResponse<FansListsBean>> getMineFansModel(int pageNum, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userFan(pageNum, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> isUserFansModel(int fanNum) {
        // Sends fanNum under "userId" to isUserfollow, the call AttentionListFModel also makes, so
        // the server sees the same request from both screens.
        Map<String, Integer> stringStringMap = new HashMap<>(1);
        stringStringMap.put("userId", fanNum);
        return RetrofitManager.getRetrofitManager().getUserService().isUserfollow(stringStringMap);
    }

}
