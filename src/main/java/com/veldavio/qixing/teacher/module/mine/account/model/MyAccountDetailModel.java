/*
 * Fetches one page of balance log entries by calling teacherAccountDetail on the shared API
 * service from RetrofitManager. It returns the Flowable as it is, with no scheduling or lifecycle
 * binding, and leaves both to whatever subscribes to it.
 */
package com.veldavio.qixing.teacher.module.mine.account.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.mine.account.bean.MimeAccountDetailBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.MimeAccountDetailContract;

import io.reactivex.Flowable;

import java.util.List;

public class MyAccountDetailModel implements MimeAccountDetailContract.Model {

    @Override
    public Flowable<CommonResponse<List<MimeAccountDetailBean>>> getMyBalanceDetailModel(int pageNum, int pageSize) {
        return RetrofitManager.getRetrofitManager().getApiService()
                .teacherAccountDetail(pageNum, pageSize);
    }
}
