/*
 * The presenter fetches one page of distribution revenue for a month. The view then receives it
 * already flattened into DistributionRevenueBreakdownRootBean rows, with date header rows mixed
 * among entry rows, instead of the raw per-day beans.
 */
package com.veldavio.qixing.teacher.module.mine.account.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.DistributionRevenueBreakdownRootBean;

import java.util.List;

public interface DistributionRevenueBreakdownContract {

    interface View extends IBaseView {
        void updateDistributionRevenueBreakdownView(List<DistributionRevenueBreakdownRootBean> data);
    }

    interface Presenter extends IBasePresenter<DistributionRevenueBreakdownContract.View> {
        void DistributionRevenueBreakdownPresenter(int pageNum, int pageSize, String month);

    }
}
