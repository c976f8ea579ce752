/*
 * Declares an MVP contract in which the view displays a StructureBean, the presenter is bound to
 * that view through IBasePresenter, and Model is empty.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.StructureBean;

public interface AgencyCourseFContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showStructure(StructureBean structureBean);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
