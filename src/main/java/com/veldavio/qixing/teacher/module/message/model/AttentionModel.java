/*
 * Data source for follow notices: it gets the shared message service from RetrofitManager and
 * returns that service's Flowable for the requested page as is. AttentionPresenter subscribes to
 * it.
 */
package com.veldavio.qixing.teacher.module.message.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.teacher.module.message.contract.AttentionContract;

import io.reactivex.Flowable;

import java.util.List;

public class AttentionModel implements AttentionContract.Model {

    @Override
    public Flowable<CommonResponse<List<UserNoticeAttentionBean>>> getUserNoticeFollowModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getMessageService().userNoticeFollow(page, pageSize);
    }
}
