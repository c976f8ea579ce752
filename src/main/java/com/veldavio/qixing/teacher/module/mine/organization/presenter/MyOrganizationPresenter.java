/*
 * Drives the my-institution screen. Two page fetches do the main work: one for teachers with type
 * "TEACHER" and one for courses with type "COURSE". Each routes the response by
 * institutionVerifyStatus to the under-review, verified or rejected view, shows the bind prompt
 * when the server returns no data, and caches results in Hawk. Two further calls unbind the
 * account and then finish the view, and check follow status and then tell the view to refresh it.
 * Every request is bound to the view lifecycle and registered with addDisposable; request errors
 * are only logged.
 */
package com.veldavio.qixing.teacher.module.mine.organization.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;
import com.veldavio.qixing.teacher.module.mine.organization.contract.MyOrganizationContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyOrganizationPresenter extends BasePresenter<MyOrganizationContract.View> implements MyOrganizationContract.Presenter {
    /**
     * Shared log tag for all four requests.
     */
    private final static String TAG = "MyOrganizationPresenter";

    @SuppressLint("CheckResult")
    @Override
    public void getOrganizationTeacherListPresenter(int pageNum, int pageSize){
        // The lifecycle binding is composed before the scheduler transformer, and the subscription
        // is handed to addDisposable.
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().teacherinstitution(pageNum,pageSize,"TEACHER")
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<MyOrganizationTeacherListBean>>() {
                    @Override
                    public void accept(CommonResponse<MyOrganizationTeacherListBean> myOrganizationBeanCommonResponse) throws Exception {
                        // A false resultStatus shows the server errorMessage and skips all view
                        // callbacks and caching.
                        if (myOrganizationBeanCommonResponse.resultStatus){
                            // A successful response with null resultData is treated as the unbound
                            // case: the else branch asks the view for the bind screen instead of a
                            // status view.
                            if (myOrganizationBeanCommonResponse.resultData != null){
                                String status = myOrganizationBeanCommonResponse.resultData.institutionVerifyStatus;
                                // A null or empty status, or any value other than the three cases
                                // below, reaches no view method and caches nothing, so the screen
                                // stays as it was.
                                if (!TextUtils.isEmpty(status)){
                                    switch (status) {
                                        case "VERIFYING"://审核中状态
                                            view.showOrganizationUnderReviewView(myOrganizationBeanCommonResponse.resultData);
                                            // The teacher list and the whole bean are cached only
                                            // when the list is non-empty, so an empty page leaves
                                            // earlier cached values in place rather than clearing
                                            // them.
                                            if (myOrganizationBeanCommonResponse.resultData.teacherList != null
                                                    && myOrganizationBeanCommonResponse.resultData.teacherList.size() != 0){
                                                // The course fetch writes its list under a separate
                                                // key, but both fetches write the whole bean under
                                                // hawk_my_organization, so whichever fetch writes
                                                // last decides that key.
                                                Hawk.put("hawk_my_organization_fragment_teacher", myOrganizationBeanCommonResponse.resultData.teacherList);
                                                Hawk.put("hawk_my_organization", myOrganizationBeanCommonResponse.resultData);
                                            }
                                            break;
                                        case "PASS"://审核通过状态
                                            view.showOrganizationVerifiedView(myOrganizationBeanCommonResponse.resultData);
                                            // Same caching rule as the under-review branch; only
                                            // the view callback differs.
                                            if (myOrganizationBeanCommonResponse.resultData.teacherList != null
                                                    && myOrganizationBeanCommonResponse.resultData.teacherList.size() != 0){
                                                Hawk.put("hawk_my_organization_fragment_teacher", myOrganizationBeanCommonResponse.resultData.teacherList);
                                                Hawk.put("hawk_my_organization", myOrganizationBeanCommonResponse.resultData);
                                            }
                                            break;
                                        case "REFUSE"://驳回状态
                                            // A rejected institution is cached whole even without
                                            // a teacher list, and the list key keeps whatever an
                                            // earlier fetch stored.
                                            view.showOrganizationRejectedView(myOrganizationBeanCommonResponse.resultData);
                                            Hawk.put("hawk_my_organization", myOrganizationBeanCommonResponse.resultData);
                                    }
                                }
                            }else {
                               view.showBindOrganizationView();
                            }
                        }else {
                            ToastUtil.showToast(myOrganizationBeanCommonResponse.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network or parse errors are only logged; the view shows no message and
                        // no status view is chosen.
                        Log.e(TAG, "getOrganizationPresenter data is error: " + e.toString());
                    }
                }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getOrganizationCourseListPresenter(int pageNum, int pageSize){
        // Mirrors the teacher fetch, but with type "COURSE" and the course bean, whose callbacks
        // select the course overloads of the view methods.
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().courseinstitution(pageNum,pageSize,"COURSE")
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<MyOrganizationCourseListBean>>() {
                    @Override
                    public void accept(CommonResponse<MyOrganizationCourseListBean> myOrganizationBeanCommonResponse) throws Exception {
                        if (myOrganizationBeanCommonResponse.resultStatus){
                            if (myOrganizationBeanCommonResponse.resultData != null){
                                // Routing by status matches the teacher fetch, so each status view
                                // can be reached from either fetch.
                                String status = myOrganizationBeanCommonResponse.resultData.institutionVerifyStatus;
                                if (!TextUtils.isEmpty(status)){
                                    switch (status) {
                                        case "VERIFYING"://审核中状态
                                            view.showOrganizationUnderReviewView(myOrganizationBeanCommonResponse.resultData);
                                            // courseList is cached under its own key only when
                                            // non-empty; the whole bean then overwrites the shared
                                            // hawk_my_organization entry.
                                            if (myOrganizationBeanCommonResponse.resultData.courseList != null
                                                    && myOrganizationBeanCommonResponse.resultData.courseList.size() != 0){
                                                Hawk.put("hawk_my_organization_fragment_curriculum", myOrganizationBeanCommonResponse.resultData.courseList);
                                                Hawk.put("hawk_my_organization", myOrganizationBeanCommonResponse.resultData);
                                            }
                                            break;
                                        case "PASS"://审核通过状态
                                            view.showOrganizationVerifiedView(myOrganizationBeanCommonResponse.resultData);
                                            if (myOrganizationBeanCommonResponse.resultData.courseList != null
                                                    && myOrganizationBeanCommonResponse.resultData.courseList.size() != 0){
                                                Hawk.put("hawk_my_organization_fragment_curriculum", myOrganizationBeanCommonResponse.resultData.courseList);
                                                Hawk.put("hawk_my_organization", myOrganizationBeanCommonResponse.resultData);
                                            }
                                            break;
                                        case "REFUSE"://驳回状态
                                            view.showOrganizationRejectedView(myOrganizationBeanCommonResponse.resultData);
                                            // The rejected branch caches the course bean under the
                                            // shared key regardless of courseList.
                                            Hawk.put("hawk_my_organization", myOrganizationBeanCommonResponse.resultData);
                                    }
                                }
                            }else {
                                view.showBindOrganizationView();
                            }
                        }else {
                            ToastUtil.showToast(myOrganizationBeanCommonResponse.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are only logged, as in the teacher fetch.
                        Log.e(TAG, "getOrganizationPresenter data is error: " + e.toString());
                    }
                }));
    }
    @SuppressLint("CheckResult")
    @Override
    public void untieAgencyPresenter() {
        // The unbind call sends no parameters. A successful status confirms with a toast and
        // finishes the view; a failed one shows the server's message and keeps the view open.
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().untieAgency()
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        if (response.resultStatus){
                            ToastUtil.showToast("解绑成功");
                            view.finishActivity();
                        }else {
                            ToastUtil.showToast(response.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A request error leaves the view open with no message to the user.
                        Log.e(TAG, "untieAgencyPresenter data is error: " + e.toString());
                    }
                }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void isOrganizationFollow(int institutionId) {
        // Capacity 1 fits the single field; the institution id is sent under the key userId.
        Map<String,Integer> map = new HashMap<>(1);
        map.put("userId",institutionId);
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().isUserfollow(map)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) throws Exception {
                        if (response.resultStatus){
                            // No follow value from the response is passed on, only the fact that
                            // the call succeeded.
                            view.updateFollowStatus();
                        }else {
                            ToastUtil.showToast(response.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are only logged, under the same message text as the unbind call.
                        Log.e(TAG, "untieAgencyPresenter data is error: " + e.toString());
                    }
                }));
    }
}
