/*
 * Presenter for the FindFContract view with no methods of its own; all behaviour comes from
 * BasePresenter.
 */
package com.veldavio.qixing.teacher.module.find.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.module.find.contract.FindFContract;

public class FindFPresenter extends BasePresenter<FindFContract.View> implements FindFContract.Presenter {

}
