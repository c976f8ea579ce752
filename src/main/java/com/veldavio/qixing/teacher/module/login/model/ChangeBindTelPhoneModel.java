/*
 * Wraps the SMS-send and old-phone verification requests of the sign service. Each puts its
 * argument into a small string map, passes the map to the service method and returns that method's
 * Flowable.
 */
package com.veldavio.qixing.teacher.module.login.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.login.contract.ChangeBindTelPhoneContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChangeBindTelPhoneModel implements ChangeBindTelPhoneContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone) {
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", phone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }



    @Override
    public Flowable<CommonResponse<Object>> judgeOldPhoneModel(String code) {
        Map<String, String> map = new HashMap<>(1);
        // Only the code key is set, so verifyPhone receives no phone in the map.
        map.put("code", code);
        return RetrofitManager.getRetrofitManager().getSignService().verifyPhone(map);
    }
}
