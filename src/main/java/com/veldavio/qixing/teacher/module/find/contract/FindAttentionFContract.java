/*
 * MVP contract for the follow tab. Its Presenter requests a page of followed users and posts by
 * page number, page size and type. Its View declares callbacks for that FindFollowBean and for a
 * successful focus action.
 */
package com.veldavio.qixing.teacher.module.find.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.find.bean.FindFollowBean;

/**
 * 发现的关注Contract
 */
public interface FindAttentionFContract {

	public interface View extends IBaseView {
		void showFollow(FindFollowBean findFollowBean);

		void showSuccessFocus();
	}

	public interface Model {

	}

	public interface Presenter extends IBasePresenter<FindAttentionFContract.View>{
		void findHomeDiscoverFollow(Integer pageNum, Integer pageSize, String type);


	}
}
