/*
 * Fetches one page of the teacher's withdrawal log and flattens it into a single list for the
 * view. Each returned record becomes one header row, followed by one row per entry in its
 * withdrawLogList. The mapping runs on the raw response. The result is bound to the view's
 * lifecycle, scheduled through RxSchedulers, and handed to view.updateWithdrawalRecordView.
 * Failures are only logged. The whole subscription is registered with addDisposable from
 * BasePresenter.
 */
package com.veldavio.qixing.teacher.module.mine.account.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.enity.WithdrawalRecordRootBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.WithdrawalRecordBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.WithdrawalRecordContract;

import android.util.Log;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the withdrawal-record screen; the view field it calls is supplied by
 * BasePresenter.
 */
public class WithdrawalRecordPresenter extends BasePresenter<WithdrawalRecordContract.View> implements WithdrawalRecordContract.Presenter {
    private static final String TAG = "WithdrawalPresenter";


    @Override
    public void withdrawalRecordPresenter(int pageNo, int pageSize, String createDate) {
        // pageNo, pageSize and createDate go to teacherWithdrawLog unchanged, so paging and date
        // filtering are decided by the API.
        addDisposable(RetrofitManager.getRetrofitManager().getApiService().teacherWithdrawLog(pageNo, pageSize, createDate)
                .map(new Function<CommonResponse<List<WithdrawalRecordBean>>, List<WithdrawalRecordRootBean>>() {
                    @Override
                    public List<WithdrawalRecordRootBean> apply(CommonResponse<List<WithdrawalRecordBean>> listCommonResponse) throws Exception {
                        // Starts empty, so a response with resultStatus false reaches the view as
                        // an empty list rather than as an error.
                        List<WithdrawalRecordRootBean> errorBean = new ArrayList<>();
                        if (listCommonResponse.resultStatus){
                            for (WithdrawalRecordBean bean:listCommonResponse.resultData){
                                // Header row for one record: it carries the record's date and
                                // withdrawPrice, and setRecord(true) marks it as the group header.
                                WithdrawalRecordRootBean withdrawalRecordRootBean = new WithdrawalRecordRootBean();
                                withdrawalRecordRootBean.setDate(bean.createDate);
                                withdrawalRecordRootBean.setTotalWithdrawalAmount(bean.withdrawPrice);
                                withdrawalRecordRootBean.setRecord(true);
                                errorBean.add(withdrawalRecordRootBean);

                                // Detail rows repeat the parent's date and total and add the log
                                // entry. For example, a record with two log entries yields three
                                // rows: the header, then two rows with setRecord(false).
                                for (WithdrawalRecordBean.WithdrawLogListBean withdrawLogList : bean.withdrawLogList) {
                                    WithdrawalRecordRootBean withdrawalRecordRootBean2 = new WithdrawalRecordRootBean();
                                    withdrawalRecordRootBean2.setDate(bean.createDate);
                                    withdrawalRecordRootBean2.setWithdrawLogListBean(withdrawLogList);
                                    withdrawalRecordRootBean2.setTotalWithdrawalAmount(bean.withdrawPrice);
                                    withdrawalRecordRootBean2.setRecord(false);
                                    errorBean.add(withdrawalRecordRootBean2);
                                }

                            }
                        }
                        return errorBean;
                    }
                })
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<List<WithdrawalRecordRootBean>>() {
                    @Override
                    public void accept(List<WithdrawalRecordRootBean> withdrawalRecordRootBeans) throws Exception {
                        // Receives the full flattened list for this page. Whether to append or
                        // replace is left to the view.
                        view.updateWithdrawalRecordView(withdrawalRecordRootBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view is not told about the failure, so the screen keeps whatever it
                        // showed before.
                        Log.e(TAG, "teacherWithdrawLog failed", throwable);
                    }
                }));
    }
}
