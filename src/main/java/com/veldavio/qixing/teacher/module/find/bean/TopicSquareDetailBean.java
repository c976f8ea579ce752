/*
 * Header fields of one topic plus a page of its posts; TopicSquareDetailsTopAdapter shows the
 * header fields.
 */
package com.veldavio.qixing.teacher.module.find.bean;

import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every element in postList is itself
 * serializable.
 */
public class TopicSquareDetailBean implements Serializable{

    public int topicId;
    public String topicName;
    public String topicDesc;
    public String topicImage;


    public List<PostListBean> postList;

}
