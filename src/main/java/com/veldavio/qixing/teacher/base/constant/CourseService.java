package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 课程服务.
 */
public interface CourseService {

    /**
     * 课程 --- 课程列表
     */
    @GET("v1/front/course")
    Flowable<CommonResponse<List<HomeIndexBean.CourseListBean>>> sendCourseList(@QueryMap Map<String, Object> params);

    /**
     * 课程 --- 添加课程学习记录
     */
    @POST("v1/front/course/history")
    Flowable<CommonResponse> sendInformation(@Body Map<String, Object> params);

    /**
     * 课程 --- 添加课程评论
     */
    @POST("v1/front/course/comment")
    Flowable<CommonResponse> sendComment(@Body Map<String, Object> params);
}
