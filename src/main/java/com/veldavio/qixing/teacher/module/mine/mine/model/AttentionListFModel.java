/*
 * Builds the network calls for the following list through the shared RetrofitManager user service.
 * The paged list passes pageNum and pageSize straight through, while the follow action wraps the
 * id in a one-entry map. Neither call subscribes, so nothing is sent until a caller subscribes to
 * the Flowable.
 */
package com.veldavio.qixing.teacher.module.mine.mine.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FollowListsBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.AttentionListFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class AttentionListFModel implements AttentionListFContract.Model {
    @Override
    public Flowable<CommonResponse<FollowListsBean>> getMineAttentionModel(int pageNum, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userFollow(pageNum, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> isUserFollowModel(int followId) {
        // The body carries one entry, the target id under the key "userId"; for example, followId
        // 42 becomes {userId=42}.
        Map<String, Integer> stringStringMap = new HashMap<>(1);
        stringStringMap.put("userId", followId);
        return RetrofitManager.getRetrofitManager().getUserService().isUserfollow(stringStringMap);

    }
}
