/*
 * One gift record: the gift's ids, price, title and icon, a count held as a string, and a user's
 * nickname, avatar and time.
 */
package com.veldavio.qixing.teacher.module.find.bean;

public class GiftBean {

    public int giftId;
    public int userGiftId;
    public double giftPrice;
    public String giftTitle;
    public String giftIcon;
    public String giftNum;
    public String nickname;
    public String avatar;
    public String createTime;


}
