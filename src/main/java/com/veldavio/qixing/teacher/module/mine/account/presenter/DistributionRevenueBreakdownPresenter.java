/*
 * Fetches one page of distribution revenue for a month and flattens the per-day groups into one
 * list for a sectioned view. The map step builds the rows. The result is then bound to the view
 * lifecycle, passed through the RxSchedulers transform and delivered to
 * updateDistributionRevenueBreakdownView. Failures are only logged.
 */
package com.veldavio.qixing.teacher.module.mine.account.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.enity.DistributionRevenueBreakdownRootBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.DistributionRevenueBreakdownBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.DistributionRevenueBreakdownContract;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DistributionRevenueBreakdownPresenter extends BasePresenter<DistributionRevenueBreakdownContract.View> implements DistributionRevenueBreakdownContract.Presenter {

    private static final String TAG = "DistributionRevenueBreakdownPresenter";

    @SuppressLint("LongLogTag")
    @Override
    public void DistributionRevenueBreakdownPresenter(int pageNum, int pageSize, String month) {
        addDisposable(RetrofitManager.getRetrofitManager()
                .getApiService()
                .teacherDistributionLog(pageNum, pageSize, month)
                .map(new Function<CommonResponse<List<DistributionRevenueBreakdownBean>>, List<DistributionRevenueBreakdownRootBean>>() {
                    @Override
                    public List<DistributionRevenueBreakdownRootBean> apply(CommonResponse<List<DistributionRevenueBreakdownBean>> listCommonResponse) throws Exception {
                        // A false resultStatus yields an empty list, and that empty list is still
                        // delivered, so the view receives an empty list rather than no call.
                        List<DistributionRevenueBreakdownRootBean> dataList = new ArrayList<>();
                        if (listCommonResponse.resultStatus) {
                            List<DistributionRevenueBreakdownBean> data = listCommonResponse.resultData;
                            // Row order follows the response. For two days with two entries and
                            // one entry, the list becomes header, entry, entry, header, entry,
                            // with setRecord(true) marking headers and setRecord(false) marking
                            // entries.
                            for (DistributionRevenueBreakdownBean breakdownBean : data) {
                                DistributionRevenueBreakdownRootBean rootBean = new DistributionRevenueBreakdownRootBean();
                                rootBean.setDate(breakdownBean.createDate);
                                // distributionPrice is divided by 100 and shown with two decimals,
                                // so "12345" becomes 123.45 and "5" becomes 0.05. String.format
                                // uses the default locale, so the separator may be a comma. A null
                                // or non-numeric value throws inside map, which ends the stream
                                // through the error consumer and drops the whole page.
                                rootBean.setTotalWithdrawalAmount("提现总额： ￥" + String.format("%.2f", Double.valueOf(breakdownBean.distributionPrice) / 100d));
                                rootBean.setRecord(true);
                                dataList.add(rootBean);
                                List<DistributionRevenueBreakdownBean.DistributionLogListBean> list = breakdownBean.distributionLogList;
                                // A null distributionLogList, like a null resultData above, throws
                                // here and takes the same error path.
                                for (DistributionRevenueBreakdownBean.DistributionLogListBean request : list) {
                                    DistributionRevenueBreakdownRootBean rootBean1 = new DistributionRevenueBreakdownRootBean();
                                    rootBean1.setWithdrawLogListBean(request);
                                    rootBean1.setRecord(false);
                                    dataList.add(rootBean1);
                                }
                            }
                        }
                        return dataList;
                    }
                })
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<List<DistributionRevenueBreakdownRootBean>>() {
                    @Override
                    public void accept(List<DistributionRevenueBreakdownRootBean> distributionRevenueBreakdownRootBeans) throws Exception {
                        view.updateDistributionRevenueBreakdownView(distributionRevenueBreakdownRootBeans);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are only logged under TAG; the view is not called and keeps its
                    // previous list.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "withdrawalRecordPresenter data is error: " + throwable.toString());
                    }
                })
        );
    }
}
