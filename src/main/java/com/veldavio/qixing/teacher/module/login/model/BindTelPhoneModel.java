/*
 * Builds string parameter maps for the phone-binding requests and returns the Flowable from the
 * sign service, fetched through RetrofitManager.getRetrofitManager() on each call. The model keeps
 * no reference or state of its own and subscribes to nothing, so when and on which thread a
 * request runs is left to the caller.
 */
package com.veldavio.qixing.teacher.module.login.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.contract.BindTelPhoneContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class BindTelPhoneModel implements BindTelPhoneContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone) {
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", phone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }

    @Override
    public Flowable<CommonResponse<Object>> updatePhoneModel(String phone, String code) {
        Map<String, String> map=new HashMap<>(2);
        map.put("phone", phone);
        map.put("code", code);
        return RetrofitManager.getRetrofitManager().getSignService().updatePhone(map);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> threeJudgePhoneStatusModel(String phone, String openid, String code, String threeType) {
        Map<String, String> map = new HashMap<>(4);
        map.put("phone", phone);
        map.put("openid", openid);
        // The third argument, named sign in the contract, is sent under the key code.
        map.put("code", code);
        map.put("threeType", threeType);
        return RetrofitManager.getRetrofitManager().getSignService().judgePhoneStatusByThree(map);
    }
}
