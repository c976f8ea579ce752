/*
 * Presenter for the course schedule view; it only binds the contract and adds no requests or
 * state.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.module.course.contract.CourseScheduleFContract;

public class CourseScheduleFPresenter extends BasePresenter<CourseScheduleFContract.View> implements CourseScheduleFContract.Presenter {
}
