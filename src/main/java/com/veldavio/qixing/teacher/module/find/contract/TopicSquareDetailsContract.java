/*
 * MVP contract for a topic's detail page. The Presenter loads the topic and its posts by page and
 * type, deletes an item by id, and builds a share image. The View receives the detail bean and the
 * share result.
 */
package com.veldavio.qixing.teacher.module.find.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareDetailBean;

/**
 * 话题广场详情 Contract
 */
public interface TopicSquareDetailsContract {

	public interface View extends IBaseView {
		void showDetails(TopicSquareDetailBean detailBean);

		void showShareTips(ShareResBean shareResBean);
	}

	public interface Model {

	}

	public interface Presenter extends IBasePresenter<TopicSquareDetailsContract.View>{
		/**
		 * The boxed Integer parameters accept null, so implementations must decide how to handle a
		 * missing topic id or page value.
		 */
		void topicSquareDetails(Integer topicId, Integer pageNum, Integer pageSize, String type);

		void dynamicDelete(Integer id);

		void getShareBitmap(String url, int type);
	}
}
