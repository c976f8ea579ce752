/*
 * Drives a single post's screen: it loads the post's detail, comments and gifts, and sends gifts,
 * comments, replies, likes, collects, follows, deletion and share-image requests. Every method
 * builds its request, usually from a HashMap of named parameters, and passes it to dataCompose
 * with a BaseSubscriber bound to the view. Each onSuccess then calls one view callback, except
 * deleteMoving, which closes MovingActivity instead. Apart from the attached view, no state is
 * shared between calls.
 */
package com.veldavio.qixing.teacher.module.find.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.bean.CommentsBean;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.module.find.bean.PostDetailBean;
import com.veldavio.qixing.teacher.module.find.contract.MovingContract;
import com.veldavio.qixing.teacher.module.find.model.MovingModel;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovingPresenter extends BasePresenter<MovingContract.View> implements MovingContract.Presenter {

    private final MovingModel movingModel = new MovingModel();

    /**
     * postId is passed straight to discoverPost without a map, and the PostDetailBean from
     * resultData goes to view.showDetails.
     */
    @Override
    public void movingDiscoverPost(Integer postId) {
        dataCompose(BaseApi.getApi().discoverPost(postId), new BaseSubscriber<CommonResponse<PostDetailBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PostDetailBean> dataCommonResponse) {
                view.showDetails(dataCommonResponse.resultData);
            }
        });
    }

    @Override
    public void movingDiscoverPostComment(int postId, int pageNo, int pageSize) {
        // pageNo and pageSize page through the post's comments, and the CommentsBean from
        // resultData goes to view.showComment.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        dataCompose(BaseApi.getApi().discoverPostComment(map), new BaseSubscriber<CommonResponse<CommentsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<CommentsBean> commentsBeanCommonResponse) {
                view.showComment(commentsBeanCommonResponse.resultData);
            }
        });
    }

    @Override
    public void sendCommentGiftAll(int postId, int pageNo, int pageSize) {
        // Uses the same postId, pageNo and pageSize shape as the comment query but sends it to
        // discoverPostUserGift; the GiftBean list in resultData goes to view.showCommentGiftAll.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        dataCompose(BaseApi.getApi().discoverPostUserGift(map), new BaseSubscriber<CommonResponse<List<GiftBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<GiftBean>> listCommonResponse) {
                view.showCommentGiftAll(listCommonResponse.resultData);
            }
        });

    }
    /**
     * 赠送礼物
     * @param postId  动态ID
     * @param giftNum  礼物数量
     * @param payType   支付类型
     * @param isUseBalance   用户选择是否使用余额
     * @param giftId   礼物ID
     */
    public void sendPayGift(int postId, int giftNum, String payType, boolean isUseBalance, int giftId) {
        // Each map key matches its parameter one to one, and isUseBalance travels as a Boolean
        // value. The PayBean in the response is not forwarded, so the view learns of success only
        // through showPayGiftSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId);
        map.put("giftNum", giftNum);
        map.put("payType", payType);
        map.put("isUseBalance", isUseBalance);
        map.put("postId", postId);
        dataCompose(BaseApi.getApi().discoverPostGift(map), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> payBeanCommonResponse) {
                view.showPayGiftSuccess();
            }
        });

    }

    public void sendGiftList() {
        // This no-argument discoverPostGift overload is a different request from the map-taking
        // one in sendPayGift. Here the returned GiftBean list fills view.showGiftList.
        dataCompose(BaseApi.getApi().discoverPostGift(), new BaseSubscriber<CommonResponse<List<GiftBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<GiftBean>> listCommonResponse) {
                view.showGiftList(listCommonResponse.resultData);
            }
        });

    }

    /**
     * 发布动态留言评论
     * @param postId  动态ID
     * @param commentContent  评论内容
     */
    public void sendContent(int postId, String commentContent) {
        // A null commentContent is stored as a null entry. The response is read as a raw
        // CommonResponse and serves only to trigger showContent.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("commentContent", commentContent);
        dataCompose(BaseApi.getApi().discoverPostDynamicComment(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse o) {
                view.showContent();
            }
        });

    }

    /**
     * 点赞/取消点赞
     * @param postId  动态ID
     * @param likeStatus  点赞状态
     */
    public void sendPostLike(int postId, boolean likeStatus) {
        // The caller supplies the target state in likeStatus, which is sent as given. On success
        // showLike is called without any data from the server.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("likeStatus", likeStatus);
        dataCompose(BaseApi.getApi().discoverPostLike(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse o) {
                view.showLike();
            }
        });
    }
    //收藏
    public void sendPostCollect(int postId, boolean collectStatus) {
        // Follows the same shape as sendPostLike, using collectStatus; success calls showCollect.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("collectStatus", collectStatus);
        dataCompose(BaseApi.getApi().discoverPostCollect(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse o) {
                view.showCollect();
            }
        });
    }
    public void deleteMoving(int postId) {
        // On success, ActivityUtils finishes MovingActivity rather than calling back into the
        // view, so the screen closes once the post is deleted. This presenter adds no handling for
        // any other outcome.
        dataCompose(BaseApi.getApi().deleteDiscoverPost(postId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse o) {
                ActivityUtils.finishActivity(MovingActivity.class);
            }
        });
    }
    //   回复
    public void sendReply(Map<String, Object> map) {
        // The caller builds the whole request map, so its keys must match what postCommentReply
        // expects; this method checks none of them.
        dataCompose(BaseApi.getApi().postCommentReply(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse o) {
                view.showReplySuccess();
            }
        });

    }
//    圈子关注
    public void sendFocus(int userId) {
        // Sends the same isUserfollow request as FindAttentionFPresenter.sendFocus, but reports
        // success through showFocusSuccess.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        dataCompose(BaseApi.getApi().isUserfollow(map), new BaseSubscriber<CommonResponse<Object>>(view) {

            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                view.showFocusSuccess();
            }
        });

    }
//    评论点赞
    public void sendCommentLike(int commentId) {
        // Only the comment id is sent, and success triggers showCommentLike with no response data.
        dataCompose(BaseApi.getApi().sendCommentLike(commentId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse o) {
                view.showCommentLike();
            }
        });

    }
//    分享
    @Override
    public void getShareBitmap(String h5Type, int id) {
        // The map key is spelled "H5type" with a capital H, unlike the parameter name. This call
        // goes through RetrofitManager's api service instead of BaseApi.getApi(), and the
        // ShareResBean goes to view.showShareTips.
        Map<String, Object> map = new HashMap<>();
        map.put("H5type", h5Type);
        map.put("id", id);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(map), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> shareResBeanCommonResponse) {
                view.showShareTips(shareResBeanCommonResponse.resultData);
            }
        });

    }
}
