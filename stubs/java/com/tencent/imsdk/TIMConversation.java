/* Stand-in for Tencent IM's older message API (com.tencent.imsdk: a cloud chat service, not rebuilt here), on the in-process chat of V2TIMManager. */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage message, final TIMValueCallBack<TIMMessage> callback) {
        V2TIMValueCallback<V2TIMMessage> sent = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                message.setSender(v2TIMMessage.getSender());
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
        // Only text elements reach the chat here, joined into one string; the Tencent SDK sends
        // every element of the message, custom ones included.
        if (type == TIMConversationType.Group) {
            V2TIMManager.getInstance().sendGroupTextMessage(message.text(), peer, 0, sent);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(message.text(), peer, sent);
        }
    }
}
