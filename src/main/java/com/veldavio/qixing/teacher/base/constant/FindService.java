package com.veldavio.qixing.teacher.base.constant;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.find.bean.CommentsBean;
import com.veldavio.qixing.teacher.module.find.bean.FindFollowBean;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.module.find.bean.PostDetailBean;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareDetailBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 发现模块.
 */
public interface FindService {

    /**
     * 发现 --- 发现首页
     */
    @GET("v1/front/discover/index")
    Flowable<CommonResponse<FindHomeBean>> discoverIndex(@QueryMap Map<String, Object> params);

    /**
     * 发现 --- 话题广场
     */
    @GET("v1/front/discover/topic")
    Flowable<CommonResponse<TopicSquareBean>> discoverTopic(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 发现 --- 话题详情
     */
    @GET("v1/front/discover/topic/{topicId}")
    Flowable<CommonResponse<TopicSquareDetailBean>> discoverTopicInfo(@Path("topicId") Integer topicId, @QueryMap Map<String, Object> params);

    /**
     * 发现 --- 关注列表
     */
    @GET("v1/front/discover/follow")
    Flowable<CommonResponse<FindFollowBean>> discoverFollow(@QueryMap Map<String, Object> params);

    /**
     * 发现 --- 删除动态
     */
    @DELETE("v1/front/discover/post/{postId}")
    Flowable<CommonResponse> deleteDiscoverPost(@Path("postId") Integer postId);
    /**
     * 发现 --- 动态详情
     */
    @GET("v1/front/discover/post/{postId}")
    Flowable<CommonResponse<PostDetailBean>> discoverPost(@Path("postId") int postId);

    /**
     * 发现 --- 动态详情  --点赞动态
     */
    @POST("v1/front/discover/post/like")
    Flowable<CommonResponse> discoverPostLike(@Body Map<String, Object> params);

    /**
     * 发现 --- 动态详情  --打赏动态
     */
    @POST("v1/front/discover/post/gift")
    Flowable<CommonResponse<PayBean>> discoverPostGift(@Body Map<String, Object> params);

    /**
     * 发现 --- 动态详情  --收藏动态
     */
    @POST("v1/front/discover/post/collect")
    Flowable<CommonResponse> discoverPostCollect(@Body Map<String, Object> params);

    /**
     * 发现 --- 动态详情  --获取动态评论
     */
    @GET("v1/front/discover/post/comment")
    Flowable<CommonResponse<CommentsBean>> discoverPostComment(@QueryMap Map<String, Object> params);

    /**
     * 发现 --- 动态详情  --对动态评论
     */
    @POST("v1/front/discover/comment")
    Flowable<CommonResponse> discoverPostDynamicComment(@Body Map<String, Object> params);

    /**
     * 发现 --- 动态详情  --对评论回复
     */
    @POST("v1/front/post/comment/reply")
    Flowable<CommonResponse> postCommentReply(@Body Map<String, Object> params);

    /**
     * 发现 --- 发现 --发布动态
     */
    @POST("v1/front/discover/post")
    Flowable<CommonResponse> discoverPostDynamic(@Body Map<String, Object> params);

    /**
     * 发现 --- 动态详情  --评论点赞
     */
    @GET("v1/front/discover/like/comment")
    Flowable<CommonResponse> sendCommentLike(@Query("commentId") int commentId);

    /**
     * 发现 --- 动态详情  --获取动态打赏礼物列表
     */
    @GET("v1/front/discover/post/gift")
    Flowable<CommonResponse<List<GiftBean>>> discoverPostGift();

    /**
     * 发现 --- 动态详情  --获取动态打赏人列表
     */
    @GET("v1/front/discover/post/user/gift")
    Flowable<CommonResponse<List<GiftBean>>> discoverPostUserGift(@QueryMap Map<String, Object> params);
}
