/*
 * Implements the login model by turning each call into a request on one of two services reached
 * through RetrofitManager.getRetrofitManager(). Sign-in, SMS and third-party checks go to
 * getSignService(), and push-id saving goes to getCommonService(). Most methods pack their
 * arguments into a String map under fixed keys; the third-party check passes openid and type as
 * separate arguments instead. Every method returns the service's Flowable as is and leaves
 * subscription to the caller.
 */
package com.veldavio.qixing.teacher.module.login.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.contract.LoginContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Flowable<CommonResponse<UserInfoBean>> loginCodeModel(String phone, String code) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("code", code);
        return RetrofitManager.getRetrofitManager().getSignService().loginCode(map);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> loginPasswordModel(String phone, String password) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("password", password);
        return RetrofitManager.getRetrofitManager().getSignService().loginPassword(map);
    }


    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone) {
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", phone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> loginByThreeModel(String openid, String threeType) {
        // The contract calls this second argument sign; here it is threeType, and it goes straight
        // to judgeThreeBind with the openid rather than in a map.
        return RetrofitManager.getRetrofitManager().getSignService().judgeThreeBind(openid, threeType);
    }

    @Override
    public Flowable<CommonResponse<Object>> savePushIdModel(String registrationId, String pushType, String type) {
        Map<String, String> map = new HashMap<>(3);
        map.put("registrationId", registrationId);
        map.put("pushType", pushType);
        map.put("type", type);
        return RetrofitManager.getRetrofitManager().getCommonService().push(map);
    }
}
