/*
 * Loads one page of comments for a course from the API service and passes the list to the view
 * through showComments. The request is routed through dataCompose with a BaseSubscriber bound to
 * the view.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.teacher.module.course.contract.CourseAssessFContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseAssessFPresenter extends BasePresenter<CourseAssessFContract.View> implements CourseAssessFContract.Presenter {
    /**
     * The name suggests sending, but the method only reads comments. It puts courseId, pageNo and
     * pageSize into the query map as given, so paging is entirely controlled by the caller.
     */
    public void sendComment(int courseId,int pageNo,int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId",courseId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        dataCompose(RetrofitManager.getRetrofitManager()
                .getApiService()
                .courseComment(map), new BaseSubscriber<CommonResponse<List<CourseCommentsBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<CourseCommentsBean>> response) {
                view.showComments(response.resultData);
            }
        });

    }
}
