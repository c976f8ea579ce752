/*
 * Pairs a presenter that requests one page of the institution's courses with a view that receives
 * the whole result bean for display.
 */
package com.veldavio.qixing.teacher.module.mine.organization.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;

public interface CurriculumContract {
    interface View extends IBaseView {
        void updateCourseList(MyOrganizationCourseListBean courseListBean);
    }

    interface Presenter extends IBasePresenter<CurriculumContract.View>{
        /**
         * pageNum and pageSize go to the request unchanged.
         */
        void getOrganizationCourseListPresenter(int pageNum, int pageSize);
    }
}
