package com.veldavio.qixing.teacher.module.movable.contract;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.movable.bean.EntryFormBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for entering an activity. The form is fetched first, and then the entry is submitted
 * with optional media.
 */
public interface SignUpContract {

    interface Model {
    }

    interface View extends IBaseView {
        void showEntryFor(EntryFormBean entryFormBean);
    }

    interface Presenter extends IBasePresenter<SignUpContract.View> {
        void exerciseMatchEnrollmentForm(int activityId, String access_token);

        /**
         * The selList argument must be non-null. When it is empty, the map is submitted without
         * any upload.
         */
        void eventRegistration(Activity mContext, Map<String, Object> map, List<LocalMedia> selList);
    }
}
