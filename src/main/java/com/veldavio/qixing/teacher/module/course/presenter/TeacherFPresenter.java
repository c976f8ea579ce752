/*
 * Loads the entries of one institution for a screen with listType fixed to "TEACHER", and sends
 * the id-keyed request through BaseApi isUserfollow. Both methods pass their request and a
 * BaseSubscriber bound to the current view to the inherited dataCompose, and the success callbacks
 * report back through showStructure and showFocusSuccess.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.contract.TeacherFContract;
import com.veldavio.qixing.teacher.module.enity.StructureBean;

import java.util.HashMap;
import java.util.Map;

public class TeacherFPresenter extends BasePresenter<TeacherFContract.View> implements TeacherFContract.Presenter {
    /**
     * For example (2, 10, 5) sends {pageNo=2, pageSize=10, userInstitutionId=5, listType=TEACHER};
     * the same userMechanismInfo endpoint serves other list types under other keys.
     */
    public void getUserInstitutionInfo(int pageNo, int pageSize, int userInstitutionId) {
        Map<String, Object> params = new HashMap<>();
        //请求参数转map
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userInstitutionId", userInstitutionId);
        params.put("listType", "TEACHER");
        //请求数据
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService()
                .userMechanismInfo(params),
                new BaseSubscriber<CommonResponse<StructureBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<StructureBean> data) {
                        TeacherFPresenter.this.view.showStructure(data.resultData);
                    }
                });
    }

    /**
     * Only the request's success is reported; the reply body is discarded and showFocusSuccess
     * takes no data.
     */
    public void sendFollow(int id) {
        Map<String, Integer> request = new HashMap<>();
        request.put("userId", id);
        dataCompose(BaseApi.getApi().isUserfollow(request), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                TeacherFPresenter.this.view.showFocusSuccess();
            }
        });
    }
}
