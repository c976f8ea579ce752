/*
 * One row of a sectioned distribution revenue list: it is either a section header or an entry
 * wrapping a single log item. The date and the total amount are kept as strings. Callers fill the
 * row through its setters.
 */
package com.veldavio.qixing.teacher.module.enity;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.veldavio.qixing.teacher.module.mine.account.bean.DistributionRevenueBreakdownBean;

/**
 * 分销收益明细
 */
public class DistributionRevenueBreakdownRootBean extends JSectionEntity {

    /**
     * 提现日志
     */
    private DistributionRevenueBreakdownBean.DistributionLogListBean withdrawLogListBean;
    /**
     * 日期
     */
    private String date;
    /**
     * 总提现金额
     */
    private String totalWithdrawalAmount;
    /**
     * 是否是日期
     */
    private boolean isRecord;

    /**
     * The adapter treats the row as a header exactly when isRecord is true, even though the field
     * note calls it the date flag. A new row starts false, so it shows as an entry until
     * setRecord(true) is called.
     */
    @Override
    public boolean isHeader() {
        return isRecord;
    }

    public DistributionRevenueBreakdownBean.DistributionLogListBean getWithdrawLogListBean() {
        return withdrawLogListBean;
    }

    public void setWithdrawLogListBean(DistributionRevenueBreakdownBean.DistributionLogListBean withdrawLogListBean) {
        this.withdrawLogListBean = withdrawLogListBean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalWithdrawalAmount() {
        return totalWithdrawalAmount;
    }

    public void setTotalWithdrawalAmount(String totalWithdrawalAmount) {
        this.totalWithdrawalAmount = totalWithdrawalAmount;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }
}
