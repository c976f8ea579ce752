/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit: the chat UI kit of a cloud chat service, not
 * served by any registry), on the in-process chat of V2TIMManager: it starts the chat, logs users
 * in and out and passes chat events to the app's IMEventListeners.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;

    private static final V2TIMConversationListener CONVERSATIONS = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            for (IMEventListener listener : LISTENERS) listener.onRefreshConversation(conversationList);
        }
    };

    /**
     * Only the SDK config is read from configs in this stub, and the custom face and general
     * configs it holds are never read, unlike TUIKit, where a custom face config adds its own face
     * groups to the face panel.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(appContext, sdkAppID, configs.getSdkConfig(), new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                for (IMEventListener listener : LISTENERS) listener.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener listener : LISTENERS) listener.onUserSigExpired();
            }
        });
        V2TIMManager.getInstance().removeConversationListener(CONVERSATIONS);
        V2TIMManager.getInstance().addConversationListener(CONVERSATIONS);
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        });
    }

    /** Logs the user out of the chat; a later login works again. */
    public static void unInit() {
        V2TIMManager.getInstance().logout(null);
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }
}
