/*
 * Packs the edited profile fields into a string map and returns the modifyUser call from the
 * shared user service, unsubscribed, for the presenter to run.
 */
package com.veldavio.qixing.teacher.module.mine.mine.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.mine.mine.contract.MineInfoContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class MineInfoModel implements MineInfoContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> userInfoModifyModel(String avatar, String nickname, String sex,
                                                                String birthday, String province, String city, String area, String introduction) {
        // It holds eight keys, each named after its parameter. Null arguments are stored as null
        // values, since HashMap accepts them, so what the server receives for a blank field
        // depends on how modifyUser serializes the map.
        Map<String, String> stringStringMap = new HashMap<>(7);
        stringStringMap.put("avatar", avatar);
        stringStringMap.put("nickname", nickname);
        stringStringMap.put("sex", sex);
        stringStringMap.put("birthday", birthday);
        stringStringMap.put("province", province);
        stringStringMap.put("city", city);
        stringStringMap.put("area", area);
        stringStringMap.put("introduction", introduction);
        return RetrofitManager.getRetrofitManager().getUserService().modifyUser(stringStringMap);
    }
}
