package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.bean.OrderStatusBean;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.enity.HomeSearchCoursesBean;
import com.veldavio.qixing.teacher.module.enity.HomeSearchSettingBean;
import com.veldavio.qixing.teacher.module.enity.HomeSortBean;
import com.veldavio.qixing.teacher.module.enity.HomeStructureBean;
import com.veldavio.qixing.teacher.module.enity.HomeTeacherBean;
import com.veldavio.qixing.teacher.module.enity.StructureBean;
import com.veldavio.qixing.teacher.module.movable.bean.EntryFormBean;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 首页服务.
 */
public interface HomeService {

    /**
     * 首页 ----首页
     */
    @GET("v1/front/index")
    Flowable<CommonResponse<HomeIndexBean>> homeIndex();

    /**
     * 首页 ----首页搜索
     */
    @GET("v1/front/setting")
    Flowable<CommonResponse<HomeSearchSettingBean>> homeDiscoverSearch();

    /**
     * 首页 ----搜索联想
     */
    @GET("v1/front/lenovo/search")
    Flowable<CommonResponse<HomeSearchSettingBean>> lenovoSearch(@Query("keyWords") String keyWords);

    /**
     * 首页 ----搜索课程
     */
    @GET("v1/front/search/course")
    Flowable<CommonResponse<HomeSearchCoursesBean>> searchCourse(@QueryMap Map<String, Object> params);

    /**
     * 首页 ---- 用户约课
     */
    @GET("v1/front/pick/teacher")
    Flowable<CommonResponse<TeacherBean>> sendTeacher(@QueryMap Map<String, Object> params);

    /**
     * 首页 ---- 用户约课 机构搜索
     */
    @GET("v1/front/user/institution/info")
    Flowable<CommonResponse<StructureBean>> userMechanismInfo(@QueryMap Map<String, Object> params);

    /**
     * 首页 ---- 用户约课 讲师搜索
     */
    @GET("v1/front/user/teacher/info")
    Flowable<CommonResponse<TeacherInfoBean>> userTeacherInfo(@QueryMap Map<String, Object> params);

    /**
     * 首页 ---- 用户约课 学员搜索
     */
    @GET("v1/front/user/student/info")
    Flowable<CommonResponse<TeacherInfoBean>> userStudentInfo(@QueryMap Map<String, Object> params);

    /**
     * 首页 ---- 获取订单状态
     */
    @GET("v1/front/user/order/detail")
    Flowable<CommonResponse<OrderStatusBean>> sendOrderStatus(@Query("orderNo") String orderNo);

    /**
     * 首页 ---- 搜索机构
     */
    @GET("v1/front/search/institution")
    Flowable<CommonResponse<HomeStructureBean>> searchMechanism(@Query("keyWords") String keyWords);

    /**
     * 首页 ---- 搜索老师
     */
    @GET("v1/front/search/teacher")
    Flowable<CommonResponse<HomeTeacherBean>> searchTeacher(@Query("keyWords") String keyWords);

    /**
     * 首页 ---- 生成分享海报
     */
    @POST("v1/front/user/shareReport")
    Flowable<CommonResponse<ShareResBean>> getSavedImage(@Body Map<String, Object> params);

    /**
     * 首页 ---- 领取优惠
     */
    @POST("v1/front/coupon")
    Flowable<CommonResponse> homeCoupon(@Body Map<String, Object> params);

    /**
     * 首页----课程分类列表
     */
    @GET("v1/front/course/category/list")
    Flowable<CommonResponse<HomeSortBean>> courseCategoryList(@Query("courseCategoryId") String id);

    /**
     * 首页----课程列表
     */
    @GET("v1/front/course")
    Flowable<CommonResponse<Object>> homeCourseList(@Query("courseCategoryId") Integer id, @Query("courseStatus") String courseStatus, @Query("courseSaleSort") String courseSaleSort, @Query("coursePriceSort") String coursePriceSort, @Query("courseSort") String courseSort, @Query("pageNo") Integer pageNo,@Query("pageSize") Integer pageSize);


    /**
     * 首页----课程详情
     * courseId
     */
    @GET("v1/front/course/{courseId}")
    Flowable<CommonResponse<CourseDetailsBean>> homeCourseInfo(@Path("courseId") Integer id, @Query("institutionId") Integer userId);
    /**
     * 首页----收藏课程
     * courseId
     */
    @POST("v1/front/course/collect")
    Flowable<CommonResponse> courseCollect(@Body Map<String, Object> params);


    /**
     * 首页----课程评论
     */
    @GET("v1/front/course/comment")
    Flowable<CommonResponse<List<CourseCommentsBean>>> courseComment(@QueryMap Map<String, Object> params);
    /**
     * 首页----课程支付
     */
    @POST("v1/front/course/pay")
    Flowable<CommonResponse<PayBean>> coursePay(@Body Map<String, Object> params);



    /**
     * 首页----活动比赛列表
     */
    @GET("v1/front/activity")
    Flowable<CommonResponse<List<MovableBean>>> exerciseMatch(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 首页----活动比赛详情
     */
    @GET("v1/front/activity/{activityId}")
    Flowable<CommonResponse<MovableDetailsBean>> exerciseMatchInfo(@Path("activityId") Integer id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Query("orderBy") String orderBy);


    /**
     * 首页----活动比赛报名信息
     */
    @GET("v1/front/activity/entry")
    Flowable<CommonResponse<EntryFormBean>> exerciseMatchEnrollmentForm(@Query("activityId") Integer id, @Query("activityWay") String activityWay);

    /**
     * 首页----活动比赛报名
     */
    @POST("v1/front/activity")
    Flowable<CommonResponse> eventRegistration(@Body Map<String, Object> params);


    /**
     * 首页----入驻用户比赛活动
     */
    @GET("v1/front/user/activity")
    Flowable<CommonResponse<List<MovableBean>>> userMatch(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,@Query("activityStatus") String activityStatus);

}
