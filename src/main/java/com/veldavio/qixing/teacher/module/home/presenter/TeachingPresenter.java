/*
 * Fetches a course list for the teaching view. The caller's map goes unchanged to sendCourseList,
 * and on success the list of course items in resultData is handed to showList. Only onSuccess is
 * overridden, so every other outcome follows whatever the single-argument BaseSubscriber does.
 */
package com.veldavio.qixing.teacher.module.home.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.home.contract.TeachingContract;

import java.util.List;
import java.util.Map;

public class TeachingPresenter extends BasePresenter<TeachingContract.View> implements TeachingContract.Presenter {
    @Override
    public void sendCourseList(Map<String, Object> map) {
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().sendCourseList(map),
                new BaseSubscriber<CommonResponse<List<HomeIndexBean.CourseListBean>>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<List<HomeIndexBean.CourseListBean>> bean) {
                        view.showList(bean.resultData);
                    }
                });
    }
}
