/*
 * Supplies the forgot-password requests: a map with phone for sending the SMS code, and a map with
 * phone and code for judgeVerificationCodeForForgetCode. Each returns the sign service's Flowable
 * without subscribing.
 */
package com.veldavio.qixing.teacher.module.login.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.login.contract.ForgetPasswordContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ForgetModel implements ForgetPasswordContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone) {
        // HashMap accepts a null value, so a null phone is stored as is and reaches the service
        // call without failing here.
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", phone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }

    @Override
    public Flowable<CommonResponse<Object>> judgeVerificationCodeForForgetCodeModel(String phone, String code) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("code", code);
        return RetrofitManager.getRetrofitManager().getSignService().judgeVerificationCodeForForgetCode(map);
    }


}
