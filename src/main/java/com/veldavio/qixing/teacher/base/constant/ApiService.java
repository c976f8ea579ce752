package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.enity.OssBean;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.DistributionRevenueBreakdownBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.MimeAccountDetailBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.MineAccountBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.WithdrawalRecordBean;
import com.veldavio.qixing.teacher.module.mine.invite.bean.InviteFriendBean;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;
import com.veldavio.qixing.teacher.module.mine.set.bean.VersionBean;
import com.veldavio.qixing.teacher.module.register.bean.RegisterAgainBean;
import com.veldavio.qixing.teacher.module.splash.bean.SplashBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * describe:请求接口.
 */
public interface ApiService extends UserService, HomeService, FindService, SignService, MessageService, CourseService,CommonService {

    /*系统*/

    // 系统启动页
    @GET("v1/front/screen")
    Flowable<CommonResponse<SplashBean>> sendScreen();

    // 检测版本更新
    @POST("v1/front/version")
    Flowable<CommonResponse<VersionBean>> sendVersion(@Body Map<String, Object> params);


    /*账号*/

    // 账号登录
    @POST("/example/v1/account/login/common")
    Observable<String> login(@Body RequestBody body);

    // 获取验证码
    @GET("/example/v1/account/validatecode")
    Observable<String> obtainValidateCode(@Query("validateMethod") String validateMethod, @Query("validateParam") String validateParam);

    // 忘记密码
    @POST("/example/v1/account/password/forgot")
    Observable<String> resetPwd(@Body RequestBody body);

    // 订单列表
    @GET("/v1/selfservice/orders?pageSize=50")
    Observable<String> queryOrderList(@Query("idCardNo") String idCardNo, @Query("ticketCode") String ticketCode, @Query("pageNo") int pageNo);

    // 发送短信验证码
    @POST("common/code")
    Flowable<CommonResponse<Object>> sendSmsVerificationCode(@Body Map<String, String> params);

    // 校验短信验证码
    @POST("v1/front/user/phone")
    Flowable<CommonResponse<Object>> judgeSmsVerificationCode(@Body Map<String, String> params);


    /*首页*/

    // 首页接口
    @Override
    @GET("v1/front/teacher/index")
    Flowable<CommonResponse<HomeIndexBean>> homeIndex();

    // 讲师个人信息
    @GET("v1/front/teacher/details/register")
    Flowable<CommonResponse<RegisterAgainBean>> sendAgain(@QueryMap Map<String, Object> params);

    // 讲师入驻信息
    @POST("v1/front/teacher/details/upExtend")
    Flowable<CommonResponse<String>> sendRegisAgain(@Body Map<String, Object> params);

    // 讲师注册
    @POST("v1/front/teacher/register")
    Flowable<CommonResponse> register(@Body Map<String, Object> params);

    // 获取主播本场直播登录参数
    @POST("v1/front/live/enter/room")
    Flowable<CommonResponse<LiveParamBean>> sendLiveParam(@Body Map<String, Object> params);


    /*用户*/

    // 获取用户信息
    @GET("v1/front/user")
    Flowable<CommonResponse<UserInfoBean>> userInfo();

    // 关注用户
    @Override
    @POST("v1/front/user/follow")
    Flowable<CommonResponse<Object>> isUserfollow(@Body Map<String, Integer> params);

    // 讲师邀请好友列表
    @GET("v1/front/teacher/invite")
    Flowable<CommonResponse<List<InviteFriendBean>>> inviteFriends(@Query("pageNo") int pageNo ,@Query("pageSize") int pageSize);

    // 课程上下架
    @POST("v1/front/teacher/course/sale")
    Flowable<CommonResponse> courseSale(@Query("courseId") int courseId, @Query("saleStatus") boolean saleStatus);

    // 机构绑定当前讲师
    @POST("v1/front/teacher/institution")
    Flowable<CommonResponse> bindAgency(@Body Map<String, Object> params);

    // 机构讲师列表
    @GET("v1/front/teacher/institution")
    Flowable<CommonResponse<MyOrganizationTeacherListBean>> teacherinstitution(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize , @Query("listType") String listType);

    // 机构课程列表
    @GET("v1/front/teacher/institution")
    Flowable<CommonResponse<MyOrganizationCourseListBean>> courseinstitution(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize , @Query("listType") String listType);

    // 解除绑定机构
    @DELETE("v1/front/teacher/institution")
    Flowable<CommonResponse> untieAgency();

    // 账户明细
    @GET("v1/front/teacher/account/log")
    Flowable<CommonResponse<List<MimeAccountDetailBean>>> teacherAccountDetail(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize);

    // 我的账户
    @GET("v1/front/teacher/account")
    Flowable<CommonResponse<MineAccountBean>> teacherAccount();

    // 提现
    @POST("v1/front/teacher/withdraw")
    Flowable<CommonResponse> teacherWithdraw(@Body Map<String, Integer> params);

    // 分销日志
    @GET("v1/front/teacher/distribution/log")
    Flowable<CommonResponse<List<DistributionRevenueBreakdownBean>>> teacherDistributionLog(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize , @Query("createDate") String createDate);


    // 提现日志
    @GET("v1/front/teacher/withdraw/log")
    Flowable<CommonResponse<List<WithdrawalRecordBean>>> teacherWithdrawLog(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize , @Query("createDate") String createDate);

    //oss
    @GET("v1/oss/account")
    Flowable<CommonResponse<OssBean>> getStsToken();
}
