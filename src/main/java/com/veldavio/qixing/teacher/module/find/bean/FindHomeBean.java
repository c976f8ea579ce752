/*
 * Payload of the discover home page, grouping topics, activity details, posts and short activity
 * cards into four lists.
 */
package com.veldavio.qixing.teacher.module.find.bean;

import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;

import java.io.Serializable;
import java.util.List;

public class FindHomeBean {

    public List<TopicListBean> topicList;
    public List<MovableDetailsBean> activity;
    public List<PostListBean> postList;
    public List<ActiveListBean> activeList;

    /**
     * This is the only nested type here that is Serializable, so topics can go through Java
     * serialization while ActiveListBean cannot.
     */
    public static class TopicListBean implements Serializable {
        public int topicId;
        public String topicName;

        public String topicDesc;

        public String topicImage;
    }

    public static class ActiveListBean {
        public int activityId;
        public String activityImage;
        public String activityTitle;
        public String joinNum;
    }
}
