/*
 * Requests one page of balance history by forwarding page and limit straight to the shared user
 * service's userBalanceLog call.
 */
package com.veldavio.qixing.teacher.module.mine.balance.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceDetailBean;
import com.veldavio.qixing.teacher.module.mine.balance.contract.MyBalanceDetailContract;

import io.reactivex.Flowable;

import java.util.List;

public class MyBalanceDetailModel implements MyBalanceDetailContract.Model {
    @Override
    public Flowable<CommonResponse<List<MyBalanceDetailBean>>> getMyBalanceDetailModel(int page, int limit) {
        return RetrofitManager.getRetrofitManager().getUserService().userBalanceLog(page,limit);
    }
}
