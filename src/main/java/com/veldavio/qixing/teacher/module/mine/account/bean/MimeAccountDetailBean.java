/*
 * One balance log entry; MyAccountDetailModel fetches pages of these and
 * MimeAccountDetailPresenter passes them to the view unchanged.
 */
package com.veldavio.qixing.teacher.module.mine.account.bean;

public class MimeAccountDetailBean {


    public int balanceLogId;
    public int userId;
    /**
     * A double here, where the other log beans use int.
     */
    public double changePrice;
    public String balance;
    public String balanceLogType;
    public String freezeStatus;
    public Object withdrawStatus;
    public Object accountTime;
    public Object callpack;
    public Object rechargeType;
    public String remark;
    public String orderNo;
    public Object institutionId;
    public String createTime;
}
