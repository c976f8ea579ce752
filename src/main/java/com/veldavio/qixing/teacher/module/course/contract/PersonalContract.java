/*
 * Declares the MVP contract for a personal page. The presenter loads either teacher information,
 * which also takes a followType string, or institution information, each keyed by userId,
 * agentUserId and an int master. The view receives a TeacherInfoBean through showTeacher or
 * showUserInfo, a follow confirmation through showFocusSuccess, and a StructureBean through
 * showStructure.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.enity.StructureBean;

public interface PersonalContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showTeacher(TeacherInfoBean data);

        void showUserInfo(TeacherInfoBean data);

        void showFocusSuccess();

        void showStructure(StructureBean data);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取老师信息
         *
         * @param userId
         * @param agentUserId
         * @param master
         * @param followType
         */
        void getUserTeacherInfo(int userId, int agentUserId, int master, String followType);

        /**
         * 获取机构信息
         *
         * @param userId
         * @param agentUserId
         * @param master
         */
        void getUserInstitutionInfo(int userId, int agentUserId, int master);
    }
}
