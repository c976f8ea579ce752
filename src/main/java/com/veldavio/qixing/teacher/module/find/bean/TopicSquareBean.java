/*
 * Topic square lists, hot topics and all topics, both made of FindHomeBean topic items.
 */
package com.veldavio.qixing.teacher.module.find.bean;

import java.util.List;

public class TopicSquareBean {

    public List<FindHomeBean.TopicListBean> hotTopicList;
    public List<FindHomeBean.TopicListBean> topicList;


}
