/*
 * Holds one course comment: the author's avatar and nickname, the text, a comment id, the creation
 * time as text and a float score.
 */
package com.veldavio.qixing.teacher.module.course.bean;

public class CourseCommentsBean {

    /**
     * courseCommentId : 1
     * createTime : 2020-11-01 14:08:59
     * score : 5
     */


    public String avatar;
    public String comment;
    public int courseCommentId;
    public String createTime;
    public String nickname;
    public float score;

}
