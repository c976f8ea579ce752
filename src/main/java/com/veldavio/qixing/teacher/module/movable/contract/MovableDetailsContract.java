/*
 * Defines the MVP roles for a details screen. The presenter loads one record from three ids and a
 * token and passes it to showDetails. Separately, it requests share data by type and id and
 * delivers it through showShareTips. The model role is empty.
 */
package com.veldavio.qixing.teacher.module.movable.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;

public interface MovableDetailsContract {

    interface Model {
    }

    interface View extends IBaseView {
        void showDetails(MovableDetailsBean bean);

        void showShareTips(ShareResBean bean);
    }

    interface Presenter extends IBasePresenter<MovableDetailsContract.View> {
        void getExerciseMatchInfo(int id, int userId, int matchCourseId, String access_token);

        void getShareBitmap(String h5Type, int id);
    }
}
