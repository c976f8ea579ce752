/*
 * Sends a phone and new password under the keys phone and password to setNewPwdForForgetPassword
 * on the sign service, and returns its Flowable unsubscribed.
 */
package com.veldavio.qixing.teacher.module.login.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.login.contract.SetNewPasswordContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class SetNewPasswordModel implements SetNewPasswordContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> setNewPasswordModel(String phone, String password) {
        // The keys must match what the service expects, because this map is handed on unchanged.
        Map<String, String> map= new HashMap<>(2);
        map.put("phone", phone);
        map.put("password", password);

        return RetrofitManager.getRetrofitManager().getSignService().setNewPwdForForgetPassword(map);
    }
}
