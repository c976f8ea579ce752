/*
 * Balance-detail paging is split across three roles: the Model returns the raw server response as
 * a Flowable, the Presenter subscribes to it, and the View gets only the unwrapped list.
 */
package com.veldavio.qixing.teacher.module.mine.account.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.account.bean.MimeAccountDetailBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MimeAccountDetailContract {

    interface Model {

        /**
         * Returns the wrapped CommonResponse so the subscriber can check the result status before
         * using the list.
         */
        Flowable<CommonResponse<List<MimeAccountDetailBean>>> getMyBalanceDetailModel(int pageNum, int pageSize);

    }

    interface View extends IBaseView {
        void updateMimeAccountDetailView(List<MimeAccountDetailBean> data);
    }

    interface Presenter extends IBasePresenter<MimeAccountDetailContract.View> {
        void getMimeAccountDetailPresenter(int pageNum, int pageSize, String month);

    }
}
