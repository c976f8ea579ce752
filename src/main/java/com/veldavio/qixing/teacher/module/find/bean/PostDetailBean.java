/*
 * Data for one post's detail view: author, media, linked topic and activity, the viewer's like,
 * collect and follow flags, and counters.
 */
package com.veldavio.qixing.teacher.module.find.bean;

public class PostDetailBean {

    public String avatar;
    public String nickname;
    public String imageUrl;
    public String title;

    public int userId;
    public int postId;

    public boolean likeStatus;
    public boolean collectStatus;
    public boolean followStatus;
    public String topicName;
    public String activityTitle;
    public String videoUrl;
    /**
     * These counters are strings while giftNum is an int, so any arithmetic on them needs parsing
     * first.
     */
    public String likeNum;
    public String commentNum;
    public String collectNum;

    public int topicId;
    public boolean is_activity;
    public String postType;
    public int giftNum;


}
