/*
 * Loads a page of profile-and-list data into the view's showTeacher callback in one of three ways.
 * The first uses the current user's own info, the second a given teacher and the third a given
 * student. Each method builds a map of pageNo, pageSize, listType and, for the last two, the
 * target user id. It then sends the request through dataCompose with a BaseSubscriber bound to the
 * view.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.course.contract.MovingFContract;

import java.util.HashMap;
import java.util.Map;

public class MovingFPresenter extends BasePresenter<MovingFContract.View> implements MovingFContract.Presenter {


    /**
     * Sends no user id, so the API decides whose info to return. The request goes through BaseApi.
     */
    public void sendUserInfo(int pageNo, int pageSize,String listType) {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("listType", listType);
        dataCompose(BaseApi.getApi().userInfo(map), new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherInfoBean> response) {
                view.showTeacher(response.resultData);
            }
        });
    }

    /**
     * Targets a teacher by userTeacherId through the home service. The result shares showTeacher
     * with the other two methods, so the view cannot tell from the callback which request produced
     * it.
     */
    public void getUserTeacherInfo(int pageNo, int pageSize, int userTeacherId,String listType) {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userTeacherId", userTeacherId);
        map.put("listType", listType);
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService()
                .userTeacherInfo(map), new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherInfoBean> response) {
                view.showTeacher(response.resultData);
            }
        });
    }

    /**
     * Keyed by userStudentId like the student requests in CourseFPresenter and KeepFPresenter.
     * Unlike those, it calls userStudentInfo on BaseApi rather than on the home service.
     */
    public void sendStudentInfo(int pageNo, int pageSize, int userStudentId,String listType) {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userStudentId", userStudentId);
        map.put("listType", listType);
        dataCompose(BaseApi.getApi().userStudentInfo(map), new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherInfoBean> response) {
                view.showTeacher(response.resultData);
            }
        });
    }
}
