/*
 * Holds one live-room chat row as three mutable fields behind getters and setters.
 */
package com.veldavio.qixing.teacher.module.live.msg;

/**
 * 直播间聊天列表的一条：发送者、内容与类型（0 聊天，1 通知）
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    /**
     * Not validated: any int is stored, so readers must handle values other than 0 and 1
     * themselves.
     */
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
