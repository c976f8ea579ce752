/*
 * Data source for like notices: it returns the message service's Flowable for one page unchanged,
 * and LikePresenter subscribes to it through dataCompose.
 */
package com.veldavio.qixing.teacher.module.message.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeLikeBean;
import com.veldavio.qixing.teacher.module.message.contract.LikeContract;

import io.reactivex.Flowable;

import java.util.List;

public class LikeModel implements LikeContract.Model {

    @Override
    public Flowable<CommonResponse<List<UserNoticeLikeBean>>> getUserNoticeLikeModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getMessageService().userNoticeLike(page, pageSize);
    }
}
