/*
 * Declares Retrofit endpoints for sign-in and account recovery: phone status check, SMS code send
 * and check, password reset, code and password login, and third-party binding followed by phone
 * verification and update. Each takes a string map as the request body, except judgeThreeBind,
 * which sends query parameters, and returns a Flowable of CommonResponse, carrying user info for
 * the status, login and binding calls.
 */
package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * sendSMSVerificationCode's path starts with a slash, so Retrofit resolves it from the host root
 * rather than under the base URL's path. judgeThreeBind and threeBind share one path, told apart
 * by GET with query parameters versus POST with a body. loginCode and loginPassword share one path
 * and method, differing only in the map the caller fills.
 */
public interface SignService {

    /**
     * 注册登录 --- 手机号登录判断
     */
    @POST("v1/front/teacher/phone/status")
    Flowable<CommonResponse<UserInfoBean>> judgePhoneStatusByThree(@Body Map<String, String> params);

    /**
     * 注册登录 --- 忘记密码发送短信验证码
     */
    @POST("/common/code")
    Flowable<CommonResponse<Object>> sendSMSVerificationCode(@Body Map<String, String> params);

    /**
     * 注册登录 --- 验证忘记密码发送短信验证码
     */
    @POST("v1/front/forget/code")
    Flowable<CommonResponse<Object>> judgeVerificationCodeForForgetCode(@Body Map<String, String> params);

    /**
     * 注册登录 --- 设置忘记密码新密码
     */
    @POST("v1/front/forget/password")
    Flowable<CommonResponse<Object>> setNewPwdForForgetPassword(@Body Map<String, String> params);

    /**
     * 注册登录 --- 验证码登录
     */
    @POST("v1/front/code/login")
    Flowable<CommonResponse<UserInfoBean>> loginCode(@Body Map<String, String> params);

    /**
     * 注册登录 --- 密码登录
     */
    @POST("v1/front/code/login")
    Flowable<CommonResponse<UserInfoBean>> loginPassword(@Body Map<String, String> params);

    /**
     * 注册登录 --- 验证首次是否登录
     */
    @GET("v1/front/three/bind")
    Flowable<CommonResponse<UserInfoBean>> judgeThreeBind(@Query("openid") String openid,@Query("threeType") String threeType );

    /**
     * 注册登录 --- 第三方绑定
     */
    @POST("v1/front/three/bind")
    Flowable<CommonResponse<UserInfoBean>> threeBind(@Body Map<String, String> params);

    /**
     * 注册登录 --- 第三方绑定之后根据手机查看是否存在账号 并获取验证码
     */
    @POST("v1/front/user/verify/phone")
    Flowable<CommonResponse<Object>> verifyPhone(@Body Map<String, String> params);

    /**
     * 注册登录 ---更新用户手机号
     */
    @POST("v1/front/user/update/phone")
    Flowable<CommonResponse<Object>> updatePhone(@Body Map<String, String> params);
}
