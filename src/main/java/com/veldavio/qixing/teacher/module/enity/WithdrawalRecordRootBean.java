/*
 * One row of the sectioned withdrawal record list: either a header or an entry wrapping a single
 * log item. Unlike the distribution revenue row, its total amount is a double rather than a
 * string.
 */
package com.veldavio.qixing.teacher.module.enity;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.veldavio.qixing.teacher.module.mine.account.bean.WithdrawalRecordBean;

/**
 * 提现记录
 */
public class WithdrawalRecordRootBean extends JSectionEntity {

    /**
     * 提现日志
     */
    private WithdrawalRecordBean.WithdrawLogListBean withdrawLogListBean;
    /**
     * 日期
     */
    private String date;
    /**
     * 总提现金额
     */
    private double totalWithdrawalAmount;
    /**
     * 是否是记录
     */
    private boolean isRecord;

    /**
     * A row is a header exactly when isRecord is true. Because the default is false, a row counts
     * as an entry until setRecord(true) is called.
     */
    @Override
    public boolean isHeader() {
        return isRecord;
    }

    public WithdrawalRecordBean.WithdrawLogListBean getWithdrawLogListBean() {
        return withdrawLogListBean;
    }

    public void setWithdrawLogListBean(WithdrawalRecordBean.WithdrawLogListBean withdrawLogListBean) {
        this.withdrawLogListBean = withdrawLogListBean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getTotalWithdrawalAmount() {
        return totalWithdrawalAmount;
    }

    public void setTotalWithdrawalAmount(double totalWithdrawalAmount) {
        this.totalWithdrawalAmount = totalWithdrawalAmount;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }
}
