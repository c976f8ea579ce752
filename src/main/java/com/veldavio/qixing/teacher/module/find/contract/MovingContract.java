/*
 * MVP contract for a post detail screen. The Presenter loads the post, a page of comments and a
 * share image, and sends gifts to a comment. The View declares one callback per outcome, covering
 * the post detail, the comment page, likes, collects, follows, replies, gift lists and gift
 * payment.
 */
package com.veldavio.qixing.teacher.module.find.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.bean.CommentsBean;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.module.find.bean.PostDetailBean;

import java.util.List;

/**
 * 动态详情 Contract
 */
public interface MovingContract {

	public interface View extends IBaseView {
		void showDetails(PostDetailBean postDetailBean);

		void showLike();

		void showCollect();

		void showFocusSuccess();

		void showComment(CommentsBean commentsBean);


		void showCommentLike();

		void showShareTips(ShareResBean shareResBean);

		void showGiftList(List<GiftBean> giftBeans);

		void showReplySuccess();

		void showPayGiftSuccess();

		void showCommentGiftAll(List<GiftBean> giftBeans);

		void showContent();
	}

	public interface Model {

	}

	public interface Presenter extends IBasePresenter<MovingContract.View>{
		void movingDiscoverPost(Integer postId);

		void getShareBitmap(String url, int type);

		/**
		 * Unlike movingDiscoverPost, which takes a nullable Integer, this takes primitive ints, so
		 * a null id has to be resolved before calling.
		 */
		void movingDiscoverPostComment(int pageNum, int limitSize, int postId);

        /**
         * All three arguments are primitive ints, so the gift count and both ids must be present
         * before calling.
         */
        void sendCommentGiftAll(int giftNum, int commentId, int postId);
    }
}
