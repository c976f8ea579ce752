/*
 * Stand-in for vivo push's receiver base (com.vivo.push: a push service, not rebuilt here). It
 * turns the push broadcast into the two callbacks: a "regId" extra is a new registration id,
 * anything else a clicked notification (extras msgId, title, content, skipContent, the rest params).
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    private static final String[] FIELDS = {"msgId", "title", "content", "skipContent"};

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (extras.containsKey("regId")) {
            onReceiveRegId(context, extras.getString("regId"));
            return;
        }
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setMsgId(extras.getLong("msgId"));
        message.setTitle(extras.getString("title"));
        message.setContent(extras.getString("content"));
        message.setSkipContent(extras.getString("skipContent"));
        for (String key : extras.keySet()) {
            if (!java.util.Arrays.asList(FIELDS).contains(key)) {
                message.getParams().put(key, String.valueOf(extras.get(key)));
            }
        }
        onNotificationMessageClicked(context, message);
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage msg);

    public abstract void onReceiveRegId(Context context, String regId);
}
