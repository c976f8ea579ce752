/*
 * Holds one process-wide push state, reached through getInstance: the latest token, a debug flag
 * and the app's message handler. init registers a receiver for ACTION_TOKEN_CHANGED on the
 * application context. Each broadcast overwrites the stored token, logs it when debug is on, and
 * passes it to the listener tagged PLATFORM_VIVO. getPushToken returns null until the first
 * broadcast arrives.
 */
package com.veldavio.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.veldavio.pushservice.handler.AbstractMessageHandler;

/**
 * 推送入口：保存推送 token 与消息处理器。厂商接收器收到新 token 时发出
 * "push.token.changed.action" 广播（附 "pushToken"），这里据此更新 token 并通知监听。
 */
public class PushManager {

    public static final String ACTION_TOKEN_CHANGED = "push.token.changed.action";
    public static final String EXTRA_PUSH_TOKEN = "pushToken";
    /** The platform code passed to PushTokenListener for tokens from vivo push. */
    public static final int PLATFORM_VIVO = 1;

    /**
     * Called from the receiver's onReceive, so on the main thread, with the token as it was sent;
     * it can be null when the broadcast lacks the extra.
     */
    public interface PushTokenListener {
        void onPushTokenChanged(int platform, String token);
    }

    private static PushManager instance;

    private String pushToken;
    private boolean debug;
    private AbstractMessageHandler messageHandler;

    /**
     * synchronized so that two threads calling this for the first time still share one instance.
     */
    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * Listens for new tokens from the push receivers; listener hears each one.
     */
    public static void init(Context context, final PushTokenListener listener) {
        final PushManager manager = getInstance();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getStringExtra returns null when the extra is missing, so a broadcast without
                // "pushToken" clears the stored token.
                manager.pushToken = intent.getStringExtra(EXTRA_PUSH_TOKEN);
                if (manager.debug) {
                    Log.d("PushManager", "push token " + manager.pushToken);
                }
                if (listener != null) {
                    listener.onPushTokenChanged(PLATFORM_VIVO, manager.pushToken);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_TOKEN_CHANGED);
        // The three-argument form with an export flag exists from Android 13;
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registering on the application context ties the receiver to the app rather than to
            // whatever context the caller passed in.
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public AbstractMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(AbstractMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
