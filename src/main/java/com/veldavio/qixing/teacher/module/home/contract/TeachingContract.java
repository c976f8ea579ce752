/*
 * MVP contract for a course list screen. The presenter's sendCourseList takes a parameter map, and
 * the view receives the resulting courses as HomeIndexBean.CourseListBean items through showList.
 * Model declares no methods.
 */
package com.veldavio.qixing.teacher.module.home.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;

import java.util.List;
import java.util.Map;

public interface TeachingContract {
    interface Model {

    }

    interface View extends IBaseView {

        void showList(List<HomeIndexBean.CourseListBean> data);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 课程列表
         *
         * @param param
         */
        void sendCourseList(Map<String, Object> param);
    }
}
