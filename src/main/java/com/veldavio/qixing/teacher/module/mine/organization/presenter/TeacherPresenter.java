/*
 * Loads one page of the institution's teachers with the fixed type "TEACHER" and passes only
 * teacherList to the view. It uses the same endpoint as MyOrganizationPresenter's teacher fetch
 * but ignores the verification status and writes no cache. Failed statuses and request errors both
 * reach the user as a toast, while a missing resultData is only logged.
 */
package com.veldavio.qixing.teacher.module.mine.organization.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.ExceptionHandle;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;
import com.veldavio.qixing.teacher.module.mine.organization.contract.TeacherContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class TeacherPresenter extends BasePresenter<TeacherContract.View> implements TeacherContract.Presenter {
    private final static String TAG = "MyOrganizationPresenter";

    @SuppressLint("CheckResult")
    @Override
    public void getOrganizationCourseListPresenter(int pageNum, int pageSize){
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().teacherinstitution(pageNum,pageSize,"TEACHER")
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<MyOrganizationTeacherListBean>>() {
                    @Override
                    public void accept(CommonResponse<MyOrganizationTeacherListBean> myOrganizationBeanCommonResponse) throws Exception {
                        if (myOrganizationBeanCommonResponse.resultStatus){
                            if (myOrganizationBeanCommonResponse.resultData != null){
                                // teacherList itself is not checked, so the view may receive null
                                // or an empty list and must handle both.
                                view.updateCourseList(myOrganizationBeanCommonResponse.resultData.teacherList);
                            }else {
                                Log.e(TAG,"myOrganizationBeanCommonResponse.resultData is null");
                            }
                        }else {
                            ToastUtil.showToast(myOrganizationBeanCommonResponse.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e(TAG, "getOrganizationPresenter data is error: " + e.toString());
                        // Unlike the other presenters here, request errors are also shown to the
                        // user: the result of ExceptionHandle.handleException(e) is passed to the
                        // toast.
                        ToastUtil.showToast(ExceptionHandle.handleException(e));
                    }
                }));
    }
}
