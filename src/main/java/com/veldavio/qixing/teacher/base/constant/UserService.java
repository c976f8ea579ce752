/*
 * Retrofit API declaration for the teacher app's user endpoints: reading and updating the profile,
 * the balance log, fan and follow lists, help entries, feedback, recharge, a binding call, and
 * private and system notice updates. Each method returns a Flowable of CommonResponse that
 * Retrofit builds from the annotations, and no request is sent until that Flowable is subscribed.
 * Paged lists take pageNo and pageSize as query parameters, and Retrofit leaves out a query
 * parameter whose Integer value is null. POST bodies are maps serialized by whatever converter
 * Retrofit is configured with, so map keys become the body's field names.
 */
package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceDetailBean;
import com.veldavio.qixing.teacher.module.mine.help.bean.HelpBean;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FansListsBean;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FollowListsBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能：老师接口
 */
public interface UserService {

    /**
     * Sends the map as the request body. The payload type is Object, so callers depend on the
     * CommonResponse wrapper rather than a typed result, as do modifyUser, suggestion,
     * isUserfollow and the two notice calls.
     */
    @POST("v1/front/teacher/three/bind")
    Flowable<CommonResponse<Object>> threeBindByToken(@Body Map<String, String> body);



    /**
     *获取老师的详细信息
     */
    @GET("v1/front/user/info")
    Flowable<CommonResponse<TeacherInfoBean>> userInfo(@QueryMap Map<String, Object> param);

    /**
     * 获取当前用户信息
     */
    @GET("v1/front/user")
    Flowable<CommonResponse<UserInfoBean>> user();

    /**
     * 修改用户信息
     */
    @POST("v1/front/user")
    Flowable<CommonResponse<Object>> modifyUser(@Body Map<String, String> params);

    /**
     * 余额日志
     */
    @GET("v1/front/user/balance/log")
    Flowable<CommonResponse<List<MyBalanceDetailBean>>> userBalanceLog(@Query("pageNo") Integer pageNo,@Query("pageSize") Integer pageSize);


    /**
     * 是否绑定微信
     */
    @GET("v1/front/teacher/WX/have")
    Flowable<CommonResponse<Object>> IsWXBind();


    /**
     * 粉丝列表
     * 接口：v1/front/user/fan
     */
    @GET("v1/front/user/fan")
    Flowable<CommonResponse<FansListsBean>> userFan(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 帮助功能
     * 接口：v1/front/help
     */
    @GET("v1/front/help")
    Flowable<CommonResponse<List<HelpBean>>> help();

    /**
     * 问题反馈
     * 接口：v1/front/suggest
     */
    @POST("v1/front/suggest")
    Flowable<CommonResponse<Object>> suggestion(@Body Map<String, String> params);


    /**
     * 用户充值
     * 接口 v1/front/user/recharge
     */
    @POST("v1/front/user/recharge")
    Flowable<CommonResponse<PayBean>> userRecharge(@Body Map<String, Object> params);
    /**
     * 关注接口
     */
    @POST("v1/front/user/follow")
    Flowable<CommonResponse<Object>> isUserfollow(@Body Map<String, Integer> mTeacherUserIdMap);


    /**
     * 关注列表
     * 接口：v1/front/user/follow
     */
    @GET("v1/front/user/follow")
    Flowable<CommonResponse<FollowListsBean>> userFollow(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 私聊通知
     * 接口：v1/front/private/notice
     */
    @POST("v1/front/private/notice")
    Flowable<CommonResponse<Object>> privateNotice(@Body Map<String, Boolean> map);

    /**
     * 系统通知
     * 接口：v1/front/system/notice
     */
    @POST("v1/front/system/notice")
    Flowable<CommonResponse<Object>> systemNotice(@Body Map<String, Boolean> map);


}
