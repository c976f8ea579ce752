/*
 * Loads one page of the institution's courses, passing the fixed type "COURSE", and hands the
 * result bean to the view. A successful status with data updates the view, and a successful status
 * without data is only logged. A failed status shows the server's error message, and a thrown
 * error is only logged. Unlike MyOrganizationPresenter's course fetch, it does not look at the
 * verification status or cache anything.
 */
package com.veldavio.qixing.teacher.module.mine.organization.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;
import com.veldavio.qixing.teacher.module.mine.organization.contract.CurriculumContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class CurriculumPresenter extends BasePresenter<CurriculumContract.View> implements CurriculumContract.Presenter {
    private final static String TAG = "MyOrganizationPresenter";

    @SuppressLint("CheckResult")
    @Override
    public void getOrganizationCourseListPresenter(int pageNum, int pageSize) {
        // The request is bound to the view's lifecycle before the scheduler transformer is
        // applied, and the resulting subscription is handed to addDisposable.
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().courseinstitution(pageNum,pageSize,"COURSE")
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<MyOrganizationCourseListBean>>() {
                    @Override
                    public void accept(CommonResponse<MyOrganizationCourseListBean> myOrganizationBeanCommonResponse) throws Exception {
                        if (myOrganizationBeanCommonResponse.resultStatus){
                            // A null resultData with a true status leaves the view unchanged, so
                            // the list keeps whatever it showed before.
                            if (myOrganizationBeanCommonResponse.resultData != null){
                                view.updateCourseList(myOrganizationBeanCommonResponse.resultData);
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
                    }
                }));
    }
}
