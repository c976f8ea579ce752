/*
 * Fetches one page of an institution's course list from the home service and passes the decoded
 * structure to the view through showStructure. The request goes through dataCompose with a
 * BaseSubscriber built on the view, and the subscriber's onSuccess forwards resultData unchanged.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.course.contract.AgencyCourseFContract;
import com.veldavio.qixing.teacher.module.enity.StructureBean;

import java.util.HashMap;
import java.util.Map;

public class AgencyCourseFPresenter extends BasePresenter<AgencyCourseFContract.View> implements AgencyCourseFContract.Presenter {

    /**
     * Builds the query map from the three arguments as given, with no range checks. For example,
     * (1, 10, 7) sends pageNo 1, pageSize 10, userInstitutionId 7 and listType COURSE.
     */
    public void getUserInstitutionInfo(int pageNo, int pageSize, int userInstitutionId) {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userInstitutionId", userInstitutionId);
        // listType is fixed here, so this presenter only ever asks the service for the course list
        // of an institution.
        map.put("listType", "COURSE");
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService()
                .userMechanismInfo(map), new BaseSubscriber<CommonResponse<StructureBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<StructureBean> response) {
                view.showStructure(response.resultData);
            }
        });
    }
}
