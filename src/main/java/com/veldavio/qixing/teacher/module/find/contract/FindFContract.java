/*
 * MVP contract for the discover screen, whose View, Model and Presenter add nothing beyond their
 * base interfaces.
 */
package com.veldavio.qixing.teacher.module.find.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

/**
 * 发现 Contract
 */
public interface FindFContract {

	public interface View extends IBaseView {
	}

	public interface Model {

	}

	public interface Presenter extends IBasePresenter<FindFContract.View>{

	}
}
