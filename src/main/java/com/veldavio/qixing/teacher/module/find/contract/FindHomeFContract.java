/*
 * MVP contract for the discover home. The Presenter requests data by page number, page size and
 * type, and the View receives it as one FindHomeBean. Because the parameters are boxed Integers,
 * they accept null.
 */
package com.veldavio.qixing.teacher.module.find.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;

/**
 * 发现首页 Contract
 */
public interface FindHomeFContract {

	public interface View extends IBaseView {
		void showDynamic(FindHomeBean findHomeBean);
	}

	public interface Model {

	}

	public interface Presenter extends IBasePresenter<FindHomeFContract.View>{
		void findHomeDiscoverIndex(Integer pageNum, Integer pageSize, String type);

	}
}
