/*
 * Holds one chat line for a multi-type list adapter; getItemType returns type, so the adapter
 * picks each row's layout from the received-or-sent value.
 */
package com.veldavio.qixing.teacher.module.live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 直播聊天的一条消息；type 1 为收到的，2 为自己发出的
 */
public class MsgBean implements MultiItemEntity {
    public String msg;
    public String name;
    public String headUrl;
    public int type;

    public MsgBean(String msg, String name, String headUrl, int type) {
        this.msg = msg;
        this.name = name;
        this.headUrl = headUrl;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
