/*
 * Carries a post id and a count, both set by the constructor.
 */
package com.veldavio.qixing.teacher.module.find.bean;

public class MovingEvent {
    public int postId;
    public int num;
    public MovingEvent(int postId,int num){
        this.postId=postId;
        this.num=num;
    }
}
