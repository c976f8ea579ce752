/*
 * Runs the search screen's requests: search settings, keyword suggestions, searches for courses,
 * institutions and teachers, and a follow call. Each method pairs a service observable with an
 * anonymous BaseSubscriber built on the view and passes both to dataCompose. In onSuccess it
 * forwards the response's resultData to one matching view method. The three result searches take
 * an isShowLoading flag that goes to the BaseSubscriber constructor; the other calls use the
 * constructor that takes only the view.
 */
package com.veldavio.qixing.teacher.module.home.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.enity.HomeSearchCoursesBean;
import com.veldavio.qixing.teacher.module.enity.HomeSearchSettingBean;
import com.veldavio.qixing.teacher.module.enity.HomeStructureBean;
import com.veldavio.qixing.teacher.module.enity.HomeTeacherBean;
import com.veldavio.qixing.teacher.module.home.contract.SearchContract;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    @Override
    public void searchSetting() {
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService().homeDiscoverSearch(),
                new BaseSubscriber<CommonResponse<HomeSearchSettingBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<HomeSearchSettingBean> bean) {
                view.showSetting(bean.resultData);
            }
        });
    }

    @Override
    public void lenovoSearch(String keyword) {
        // Suggestions come back as HomeSearchSettingBean, the same type searchSetting receives,
        // but they go to showAssociate instead of showSetting.
        dataCompose(RetrofitManager.getRetrofitManager()
                        .getHomeService().lenovoSearch(keyword), new BaseSubscriber<CommonResponse<HomeSearchSettingBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeSearchSettingBean> bean) {
                        view.showAssociate(bean.resultData);
                    }
                });
    }

    @Override
    public void searchCourse(Map<String, Object> map, boolean isShowLoading) {
        // The caller's map is sent to searchCourse unchanged, so its keys and values alone decide
        // the query; nothing is added to it here.
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService().searchCourse(map), new BaseSubscriber<CommonResponse<HomeSearchCoursesBean>>(view, isShowLoading) {
            @Override
            protected void onSuccess(CommonResponse<HomeSearchCoursesBean> bean) {
                view.showCourses(bean.resultData);
            }
        });
    }

    @Override
    public void searchInstitution(String keyword, boolean isShowLoading) {
        // The keyword goes to the searchMechanism endpoint, and the result reaches the view
        // through showStructure.
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService().searchMechanism(keyword),
                new BaseSubscriber<CommonResponse<HomeStructureBean>>(view, isShowLoading) {
            @Override
            protected void onSuccess(CommonResponse<HomeStructureBean> bean) {
                view.showStructure(bean.resultData);
            }
        });
    }

    @Override
    public void searchTeacher(String keyword, boolean isShowLoading) {
        dataCompose(RetrofitManager.getRetrofitManager()
                .getHomeService().searchTeacher(keyword),
                new BaseSubscriber<CommonResponse<HomeTeacherBean>>(view, isShowLoading) {
            @Override
            protected void onSuccess(CommonResponse<HomeTeacherBean> bean) {
                view.showTeacher(bean.resultData);
            }
        });
    }

    /**
     * Builds a one-entry map keyed "userId" and sends it through BaseApi rather than through
     * RetrofitManager's home service.
     */
    public void sendFollow(int userId) {
        Map<String,Integer> map = new HashMap<>();
        map.put("userId",userId);
        dataCompose(BaseApi.getApi().isUserfollow(map), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> bean) {
                // The response body is not read; any successful response triggers
                // showFollowSuccess.
                view.showFollowSuccess();
            }
        });
    }
}
