/*
 * Declares the MVP roles for the fans list. The paged fetch and the follow action by user id go
 * through the model as Flowables, and the view takes rows or a new button state back.
 */
package com.veldavio.qixing.teacher.module.mine.mine.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FansListsBean;

import io.reactivex.Flowable;

import java.util.List;

public interface FansListFContract {
    interface Presenter extends IBasePresenter<View> {
        void getUserFansLis(int pageNum, int pageSize);
        /**
         * fanNum is the id of the user acted on, and the model sends it as "userId".
         */
        void isUserFans(int fanNum);
    }

    interface View extends IBaseView {
        void updateRVList(List<FansListsBean.FanListBean> fanListBeans);
        void updateIvBtnFansView(int status);
    }

    interface Model {
        Flowable<CommonResponse<FansListsBean>> getMineFansModel(int pageNum, int pageSize);
        Flowable<CommonResponse<Object>> isUserFansModel(int fanNum);

    }
}
