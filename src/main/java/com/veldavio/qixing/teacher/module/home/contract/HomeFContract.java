/*
 * MVP contract for the course home screen. The presenter's homeFIndex requests the index data, and
 * the view receives it through showIndex. Model declares no methods.
 */
package com.veldavio.qixing.teacher.module.home.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;

public interface HomeFContract {
    interface Model{

    }

    interface View extends IBaseView {
        /**
         * 课程首页数据
         * @param indexBean
         */
        void showIndex(HomeIndexBean indexBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void homeFIndex();
    }
}
