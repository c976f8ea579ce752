/*
 * Serializable data holder for one post; image width and height are ints, while likeNum is kept as
 * a String.
 */
package com.veldavio.qixing.teacher.module.movable.bean;

import java.io.Serializable;

public class PostListBean implements Serializable {
    public int postId;
    public String imageUrl;
    public int imageW;
    public int imageH;
    public String nickname;
    public String avatar;
    public String likeNum;
    public String title;
    public String postType;
    public boolean isPick;
    public boolean is_activity;
    public String activityPostStatus;
    public String activityTitle;

    //赛事
    public int topicId;
    public String topicName;
    /**
     * A double, so it can carry fractional amounts.
     */
    public double giftPriceNum;
}
