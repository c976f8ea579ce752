package com.veldavio.pushservice.handler;

import android.content.Context;

import com.veldavio.pushservice.entity.PushMessage;

/**
 * 推送消息处理：应用实现点击通知与收到透传消息时的处理
 */
public abstract class AbstractMessageHandler {

    /** The push SDK's own message, as text, of the notification being handled. */
    private String originalMessage;

    public String getOriginalMessage() {
        return originalMessage;
    }

    public void setOriginalMessage(String originalMessage) {
        this.originalMessage = originalMessage;
    }

    public abstract void onNotificationClicked(Context context, PushMessage message);

    public abstract void onReceiveMessage(Context context, PushMessage message);
}
