/*
 * Receives vivo push callbacks and passes them on to the rest of the app. A tapped notification is
 * copied into a PushMessage, which goes to whatever message handler PushManager holds, together
 * with the raw message text. A new registration id is announced by broadcast. Nothing is forwarded
 * for a click while no handler is set.
 */
package com.veldavio.pushservice.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veldavio.pushservice.PushManager;
import com.veldavio.pushservice.entity.PushMessage;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 使用OpenClientPushMessageReceiver作为vivo推送消息接收器
 */
public class VivoMessageReceiver  extends OpenClientPushMessageReceiver {
    public static final String TAG = VivoMessageReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        String customContentString = msg.getSkipContent();
        Log.d(TAG, "通知点击 msgId " + msg.getMsgId() + " ;customContent=" + customContentString);
        PushMessage pushMessage = new PushMessage();
        pushMessage.setExtras(msg.getParams());
        pushMessage.setTitle(msg.getTitle());
        pushMessage.setDesc(msg.getContent());
        // Concatenation turns the message id into the String that PushMessage takes.
        pushMessage.setMsgId(msg.getMsgId()+"");
        if (PushManager.getInstance().getMessageHandler()!= null){
            PushManager.getInstance().getMessageHandler().setOriginalMessage(msg.toString());
            PushManager.getInstance().getMessageHandler().onNotificationClicked(context, pushMessage);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        Log.e(TAG, "onReceiveRegId regId = " + s);
        // Listeners must register for this action and read the token from the pushToken extra.
        Intent intent = new Intent("push.token.changed.action");
        intent.putExtra("pushToken", s);
        context.sendBroadcast(intent);
    }
}
