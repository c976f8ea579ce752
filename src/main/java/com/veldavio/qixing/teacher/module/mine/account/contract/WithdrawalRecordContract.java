/*
 * The presenter requests one page of withdrawal records for a month. The view receives them as
 * WithdrawalRecordRootBean rows rather than as per-day beans.
 */
package com.veldavio.qixing.teacher.module.mine.account.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.WithdrawalRecordRootBean;

import java.util.List;

public interface WithdrawalRecordContract {

    interface View extends IBaseView {
        void updateWithdrawalRecordView(List<WithdrawalRecordRootBean> data);
    }

    interface Presenter extends IBasePresenter<WithdrawalRecordContract.View> {
        void withdrawalRecordPresenter(int pageNum, int pageSize, String month);

    }
}
