/*
 * Carries one balance-history entry as the detail list receives it: a type string, an amount that
 * the list divides by 100, the creation time as text and a freeze status. Equality and hashing
 * both cover all four fields, so two beans count as equal only when every field matches.
 */
package com.veldavio.qixing.teacher.module.mine.balance.bean;

import java.util.Objects;

//我的余额明细
public class MyBalanceDetailBean {

    /**
     * Besides the types listed here, the detail adapter also recognises PLANT_RECHARGE, COMMOSSION
     * and REFUND.
     */
    private String balanceLogType;// RECHARGE 充值  WITHDRAW提现 COURSE 购买骑维课程 GIFT_BUY  购买礼物 GIFT_INCOME 礼物收入  COURSE_INCOME课程收入
    private double changePrice;     // 变动金额
    private String createTime;   // 创建时间;
    private String freezeStatus;    // 冻结状态

    public String getBalanceLogType() {
        return balanceLogType;
    }

    public void setBalanceLogType(String balanceLogType) {
        this.balanceLogType = balanceLogType;
    }

    public double getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(double changePrice) {
        this.changePrice = changePrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyBalanceDetailBean)) return false;
        MyBalanceDetailBean that = (MyBalanceDetailBean) o;
        // Objects.equals boxes the doubles into Double, whose equals compares bit patterns: NaN
        // equals NaN, but 0.0 and -0.0 count as different.
        return (Objects.equals(getBalanceLogType(), that.getBalanceLogType())) &&
                (Objects.equals(getChangePrice(), (that.getChangePrice()))) &&//double类型
                (Objects.equals(getCreateTime(), that.getCreateTime())) &&
                (Objects.equals(getFreezeStatus(), that.getFreezeStatus()));
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the same four values, so beans that are equal always produce equal
        // hashes, which keeps hashCode consistent with equals.
        return Objects.hash(getBalanceLogType(), getChangePrice(),
                getCreateTime(), getFreezeStatus());
    }

    @Override
    public String toString() {
        // changePrice is printed raw, e.g. 12345.0, not divided by 100 as the list shows it.
        return "MyBalanceDetailBean{" +
                "balanceLogType='" + balanceLogType + '\'' +
                ", changePrice='" + changePrice + '\'' +
                ", createTime='" + createTime + '\'' +
                ", freezeStatus='" + freezeStatus + '\'' +
                '}';
    }
}
