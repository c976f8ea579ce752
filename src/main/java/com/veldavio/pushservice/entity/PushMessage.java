/*
 * Carries one push message's id, title, description and extra key-value pairs to the app's
 * handler; each field is set on its own, and any left unset stays null.
 */
package com.veldavio.pushservice.entity;

import java.util.Map;

/**
 * 推送消息：标题、描述、消息 id 与附加字段
 */
public class PushMessage {
    private String msgId;
    private String title;
    private String desc;
    private Map<String, String> extras;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "PushMessage{msgId=" + msgId + ", title=" + title + ", desc=" + desc + ", extras=" + extras + "}";
    }
}
