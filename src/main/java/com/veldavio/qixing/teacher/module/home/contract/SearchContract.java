/*
 * MVP contract for search. The presenter issues suggestion, settings, teacher, course and
 * institution requests, and the view receives each result through the matching show method. Model
 * declares no methods.
 */
package com.veldavio.qixing.teacher.module.home.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.HomeSearchCoursesBean;
import com.veldavio.qixing.teacher.module.enity.HomeSearchSettingBean;
import com.veldavio.qixing.teacher.module.enity.HomeStructureBean;
import com.veldavio.qixing.teacher.module.enity.HomeTeacherBean;

import java.util.Map;

public interface SearchContract {
    interface Model{

    }

    /**
     * showAssociate and showSetting both receive a HomeSearchSettingBean. showFollowSuccess has no
     * corresponding request in this presenter.
     */
    interface View extends IBaseView {
        /**
         * 联想
         * @param power
         */
        void showAssociate(HomeSearchSettingBean power);
        /**
         * 设置
         * @param power
         */
        void showSetting(HomeSearchSettingBean power);

        /**
         * 讲师
         * @param data
         */
        void showTeacher(HomeTeacherBean data);

        /**
         * 课程
         * @param data
         */
        void showCourses(HomeSearchCoursesBean data);

        /**
         * 机构
         * @param data
         */
        void showStructure(HomeStructureBean data);

        /**
         * 关注成功
         */
        void showFollowSuccess();
    }

    /**
     * searchCourse takes its query as a key-value map, while the teacher, institution and
     * suggestion searches take a plain keyword string. The teacher and course searches also take
     * an isLoadMore flag, and the institution search takes a boolean named isType.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 搜索-联想
         *
         * @param keyword
         */
        void lenovoSearch(String keyword);

        /**
         * 搜索-设置
         */
        void searchSetting();

        /**
         * 搜讲师
         * @param keyword
         * @param isLoadMore
         */
        void searchTeacher(String keyword, boolean isLoadMore);

        /**
         * 搜课程
         * @param param
         * @param isLoadMore
         */
        void searchCourse(Map<String,Object> param, boolean isLoadMore);

        /**
         * 搜机构
         * @param keyword
         */
        void searchInstitution(String keyword, boolean isType);
    }
}
