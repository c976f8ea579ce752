/*
 * Presenter for the course present view; it only binds the contract and adds no requests or state.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.module.course.contract.CoursePresentFContract;

public class CoursePresentFPresenter extends BasePresenter<CoursePresentFContract.View> implements CoursePresentFContract.Presenter {
}
