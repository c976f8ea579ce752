/*
 * Builds the two network requests for the balance screen through the shared user service. A
 * recharge sends the amount and payment type as a parameter map, and a user-info fetch takes no
 * arguments.
 */
package com.veldavio.qixing.teacher.module.mine.balance.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.balance.contract.MyBalanceContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class MyBalanceModel implements MyBalanceContract.Model {
    @Override
    public Flowable<CommonResponse<PayBean>> userRechargeModel(double rechargePrice, String rechargeType) {
        // Sized for the two entries it receives. The double amount is boxed into the Object-valued
        // map under the "rechargePrice" key.
        Map<String, Object> params = new HashMap<>(2);
        params.put("rechargePrice", rechargePrice);
        params.put("rechargeType", rechargeType);
        return RetrofitManager.getRetrofitManager().getUserService().userRecharge(params);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> userInfoModel() {
        return RetrofitManager.getRetrofitManager().getUserService().user();
    }
}
