/*
 * One day of distribution revenue: a date, that day's total as a numeric string, and the log
 * entries behind it. DistributionRevenueBreakdownPresenter turns each instance into one header row
 * followed by one row per entry.
 */
package com.veldavio.qixing.teacher.module.mine.account.bean;

import java.util.List;

public class DistributionRevenueBreakdownBean {


    public String createDate;
    /**
     * Parsed with Double.valueOf and divided by 100 for display, so it must hold a plain number.
     */
    public String distributionPrice;
    public List<DistributionLogListBean> distributionLogList;

    public static class DistributionLogListBean {

        public int balanceLogId;
        public int userId;
        public int changePrice;
        public String balance;
        public String balanceLogType;
        public String freezeStatus;
        public Object withdrawStatus;
        public String accountTime;
        public Object callpack;
        public Object rechargeType;
        public Object remark;
        public String orderNo;
        public Object institutionId;
        public String createTime;
    }
}
