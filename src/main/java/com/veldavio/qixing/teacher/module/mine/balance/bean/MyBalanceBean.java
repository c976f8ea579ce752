/*
 * Holds one coin package offered for purchase: the coin amount as display text, the price in
 * currency units and a flag for the other-amount entry. The constructor accepts a decimal price,
 * but setMoney takes an int, so a price set afterwards is always a whole number.
 */
package com.veldavio.qixing.teacher.module.mine.balance.bean;

public class MyBalanceBean {

    private String electronicMoney; // 骑币数量
    private double money; // 售价
    private boolean isOtherAmount; //是否是其他 true 表示是其他 false表示不是其他

    public MyBalanceBean(String electronicMoney, double money, boolean isOtherAmount) {
        this.electronicMoney = electronicMoney;
        this.money = money;
        this.isOtherAmount = isOtherAmount;
    }

    public String getElectronicMoney() {
        return electronicMoney;
    }

    public void setElectronicMoney(String electronicMoney) {
        this.electronicMoney = electronicMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isOtherAmount() {
        return isOtherAmount;
    }

    public void setOtherAmount(boolean otherAmount) {
        isOtherAmount = otherAmount;
    }
}
