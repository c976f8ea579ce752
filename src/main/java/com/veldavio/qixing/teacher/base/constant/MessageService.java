/*
 * Declares Retrofit endpoints for the message inbox: three paged lists of received comments and
 * replies, likes and new followers, plus deleting one notice by id.
 */
package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeLikeBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The list calls take boxed Integer paging values sent as pageNo and pageSize query parameters,
 * and Retrofit leaves a null one out of the query string; sendDelete puts its int id into the
 * path, so each notice is removed through its own URL.
 */
public interface MessageService {

    /**
     * 消息 ---收到的评论和回复
     */
    @GET("v1/front/user/notice/comment")
    Flowable<CommonResponse<List<UserCommentsAndResponsesBean>>> userNoticeComment(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 消息 ---收到的喜欢
     */
    @GET("v1/front/user/notice/like")
    Flowable<CommonResponse<List<UserNoticeLikeBean>>> userNoticeLike(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 消息 ---新增粉丝
     */
    @GET("v1/front/user/notice/follow")
    Flowable<CommonResponse<List<UserNoticeAttentionBean>>> userNoticeFollow(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 消息 ----删除消息
     */
    @DELETE("v1/front/user/notice/delete/{userNoticeId}")
    Flowable<CommonResponse> sendDelete(@Path("userNoticeId") int userNoticeId);


}
