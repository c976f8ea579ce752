/*
 * Drives the course details screen. It loads the course, toggles the favourite state, fetches
 * share-image data, claims a coupon, posts information, fetches live-room parameters and changes
 * the sale status. Most calls build a parameter map, pass the request observable to dataCompose
 * with a BaseSubscriber bound to the view, and forward resultData to one view callback.
 * courseOffShelf instead subscribes directly with two Consumers and registers the result through
 * addDisposable. Every path needs an attached view.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.course.contract.CourseDetailsContract;
import com.veldavio.qixing.teacher.module.course.model.CourseDetailsModel;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailsPresenter extends BasePresenter<CourseDetailsContract.View> implements CourseDetailsContract.Presenter {
    private final CourseDetailsModel courseDetailsModel = new CourseDetailsModel();

    @Override
    public void getCourseDetails(int courseId, int institutionId) {
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService()
                .homeCourseInfo(courseId,institutionId), new BaseSubscriber<CommonResponse<CourseDetailsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<CourseDetailsBean> response) {
                view.showDetails(response.resultData);
            }
        });
    }

    @Override
    public void getCourseCollect(int courseId, boolean collectStatus) {
        Map<String,Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("collectStatus", collectStatus);
        dataCompose(RetrofitManager.getRetrofitManager()
                .getApiService()
                .courseCollect(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse response) {
                view.showCollect();
            }
        });
    }

    @Override
    public void getShareBitmap(String H5type, int id, int institutionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("H5type", H5type);
        map.put("id", id);
        // -1 means "no institution": the key is omitted. For example, (type, 3, -1) sends only
        // H5type and id, while (type, 3, 8) also sends institutionId 8.
        if (institutionId!=-1){
            map.put("institutionId", institutionId);
        }
        dataCompose(RetrofitManager.getRetrofitManager()
                .getApiService()
                .getSavedImage(map), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> response) {
                view.showShareTips(response.resultData);
            }
        });
    }

    /**
     * Sends institutionId and couponId to the home service. On success it only calls showCoupon,
     * with no response data.
     */
    public void sendCoupon(int institutionId, int couponId) {
        Map<String,Object> map = new HashMap<>();
        map.put("institutionId",institutionId);
        map.put("couponId", couponId);
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService()
                .homeCoupon(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse response) {
                view.showCoupon();
            }
        });
    }

    /**
     * The caller supplies the whole request map, which is passed through untouched.
     */
    public void sendInformation(Map<String,Object> map) {
        // view.onFinish is called after success, after a failed response and after a thrown error.
        // The view can therefore end any waiting state whichever way the request ends. The two
        // failure overrides call super first so the base handling still runs.
        dataCompose(BaseApi.getApi().sendInformation(map), new BaseSubscriber<CommonResponse>(view,false) {
            @Override
            protected void onSuccess(CommonResponse response) {
                view.onFinish();
            }

            @Override
            protected void onFail(CommonResponse response) {
                super.onFail(response);
                view.onFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onFinish();
            }
        });
    }

    /**
     * Requests live-room parameters for one catalog entry and hands them to showLive.
     * CourseTableFPresenter.sendLiveRoom builds the same request.
     */
    public void sendLiveRoom(int courseCatalogId) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseCatalogId", courseCatalogId);
        dataCompose(BaseApi.getApi().sendLiveParam(map), new BaseSubscriber<CommonResponse<LiveParamBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<LiveParamBean> response) {
                view.showLive(response.resultData);
            }
        });
    }

    @Override
    public void courseOffShelf(int id, boolean flag) {
        addDisposable(RetrofitManager
                .getRetrofitManager()
                .getApiService()
                .courseSale(id, flag)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.<CommonResponse>rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) throws Exception {
                        // A null response is ignored. A response with resultStatus true triggers
                        // updateCourseSaleStatus. Any other response shows its errorMessage as a
                        // toast.
                        if (commonResponse!=null) {
                            if (commonResponse.resultStatus) {
                                view.updateCourseSaleStatus();
                            } else {
                                view.showToast(commonResponse.errorMessage);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("","");
                    }
                }));
    }
}
