/*
 * Builds paged request maps for profile and list screens, sends them through either the home
 * service from RetrofitManager or BaseApi, and hands each reply's resultData to the bound view.
 * Every method fills a fresh HashMap, then passes the request and a BaseSubscriber built on the
 * current view to the inherited dataCompose. Results return only through the onSuccess overrides,
 * which call back into PersonalPresenter.this.view. No request state is kept between calls, so
 * calls may be repeated or interleaved, each with its own callback.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.course.contract.PersonalContract;
import com.veldavio.qixing.teacher.module.course.model.PersonalModel;
import com.veldavio.qixing.teacher.module.enity.StructureBean;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalContract.View> implements PersonalContract.Presenter {
    private final PersonalModel personalModel = new PersonalModel();

    /**
     * Requests one page of an institution's entries with listType fixed to "COURSE"; for example
     * (1, 20, 7) sends {pageNo=1, pageSize=20, userInstitutionId=7, listType=COURSE} to
     * userMechanismInfo.
     */
    @Override
    public void getUserInstitutionInfo(int pageNo, int pageSize, int userInstitutionId) {
        Map<String, Object> params = new HashMap<>();
        //请求参数转map
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userInstitutionId", userInstitutionId);
        params.put("listType", "COURSE");
        //请求数据
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService()
                .userMechanismInfo(params),
                new BaseSubscriber<CommonResponse<StructureBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<StructureBean> data) {
                        // resultData is forwarded without a null check, so the view's
                        // showStructure receives whatever the reply carried.
                        PersonalPresenter.this.view.showStructure(data.resultData);
                    }
                });
    }

    /**
     * Same paging scheme as the institution request, but the caller supplies listType and the
     * reply is a TeacherInfoBean shown through showTeacher.
     */
    @Override
    public void getUserTeacherInfo(int pageNo, int pageSize, int userTeacherId, String listType) {
        Map<String, Object> params = new HashMap<>();
        //请求参数转map
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userTeacherId", userTeacherId);
        params.put("listType", listType);
        //请求数据
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService()
                .userTeacherInfo(params),
                new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<TeacherInfoBean> data) {
                        PersonalPresenter.this.view.showTeacher(data.resultData);
                    }
                });
    }

    /**
     * Sends the id under the key "userId" to isUserfollow; the reply body is ignored and only its
     * success triggers showFocusSuccess.
     */
    public void sendFocus(int id) {
        Map<String, Integer> request = new HashMap<>();
        request.put("userId", id);
        dataCompose(BaseApi.getApi().isUserfollow(request), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                PersonalPresenter.this.view.showFocusSuccess();
            }
        });

    }

    /**
     * Carries no user id, only paging and the caller's listType, so the server decides whose info
     * is returned; the result goes to showUserInfo.
     */
    public void sendUserInfo(int pageNo, int pageSize, String listType) {
        Map<String, Object> params = new HashMap<>();
        //请求参数转map
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("listType", listType);
        //请求数据
        dataCompose(BaseApi.getApi().userInfo(params),
                new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<TeacherInfoBean> data) {
                        PersonalPresenter.this.view.showUserInfo(data.resultData);
                    }
                });
    }

    /**
     * listType is fixed to "POST" and the reply is rendered through the same showTeacher callback
     * as getUserTeacherInfo, so the view cannot tell which of the two requests answered.
     */
    public void sendStudentInfo(int pageNo, int pageSize, int userStudentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userStudentId",userStudentId);
        params.put("listType","POST");

        dataCompose(BaseApi.getApi().userStudentInfo(params), new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherInfoBean> data) {
                PersonalPresenter.this.view.showTeacher(data.resultData);
            }
        });
    }
}
