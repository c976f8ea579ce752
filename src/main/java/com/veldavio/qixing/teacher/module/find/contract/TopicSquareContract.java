/*
 * MVP contract for the topic square. The Presenter fetches a page of topics by page number and
 * size, and the View receives the hot and regular topics together in one TopicSquareBean.
 */
package com.veldavio.qixing.teacher.module.find.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareBean;

/**
 * 话题广场 Contract
 */
public interface TopicSquareContract {

	public interface View extends IBaseView {
		void showTopicSquare(TopicSquareBean topicSquareBean);
	}

	public interface Model {

	}

	public interface Presenter extends IBasePresenter<TopicSquareContract.View>{
		void topicSquare(int pageNum, int pageSize);

	}
}
