/*
 * Declares Retrofit endpoints shared across modules for codes, uploads, version checks, storage
 * credentials and push; each method returns a Flowable carrying a CommonResponse.
 */
package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths without a leading slash resolve against the Retrofit base URL; commonUploadFile sends a
 * POST with no body parameter.
 */
public interface CommonService {

    /**
     * 公共 --- 获取验证码
     */

    @POST("v1/common/code")
    Flowable<CommonResponse> commonCode(@Body Map<String, String> params);
    /**
     * 公共 --上传文件
     */
    @POST("common/upload")
    Flowable<CommonResponse> commonUploadFile();

    /**
     * 公共 ---版本更新
     */
    @POST("v1/front/version")
    Flowable<CommonResponse> updateVersion(@Body Map<String, String> params);

    /**
     * 公共 ---oss
     */
    @GET("v1/oss/account")
    Flowable<CommonResponse> ossAccount();

    /**
     * 公共 ---推送
     */
    @POST("v1/front/push")
    Flowable<CommonResponse<Object>> push(@Body Map<String, String> params);

}
