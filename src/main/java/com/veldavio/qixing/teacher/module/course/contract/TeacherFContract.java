/*
 * Declares an MVP contract whose view gets showFocusSuccess and a StructureBean through
 * showStructure, while Model is empty and the presenter only extends IBasePresenter.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.StructureBean;

public interface TeacherFContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showFocusSuccess();

        void showStructure(StructureBean data);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
