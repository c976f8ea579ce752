/*
 * A snapshot of the account that MineAccountPresenter passes unchanged to
 * MineAccountContract.View.updateAccount. It combines balances, held as ints, with identity,
 * licence and rate details, with the rates kept as strings.
 */
package com.veldavio.qixing.teacher.module.mine.account.bean;

public class MineAccountBean {


    public String idCardback;
    public String idCardFront;
    public String businessLicensenNum;
    public int freezeBalance;//冻结金额
    public int withdrawBalance;//可提现余额
    public String idCard;
    public int incomeBalance;//可转入余额
    public String courseRate;
    public String businessLicensenImage;
    public Object teacherCertificate;
    public String joinTime;
    public String institutionPhone;
    public String userName;
    public String createTime;
    public String institutionRate;
    public int userId;
    public int userExtentId;
    public String defaultRate;
    public int distributionBalance;//分销余额

}
