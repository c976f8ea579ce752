/*
 * One day of withdrawals: a date, the day's total withdrawPrice and its log entries. It has the
 * same shape as DistributionRevenueBreakdownBean, but the total is an int and each entry's
 * withdrawStatus is a String, not an untyped Object.
 */
package com.veldavio.qixing.teacher.module.mine.account.bean;

import java.util.List;

public class WithdrawalRecordBean {

    public String createDate;
    public int withdrawPrice;
    public List<WithdrawLogListBean> withdrawLogList;

    public static class WithdrawLogListBean {

        public int balanceLogId;
        public int userId;
        public int changePrice;
        public String balance;
        public String balanceLogType;
        public String freezeStatus;
        public String withdrawStatus;
        public String accountTime;
        public Object callpack;
        public Object rechargeType;
        public Object remark;
        public Object orderNo;
        public Object institutionId;
        public String createTime;
    }
}
