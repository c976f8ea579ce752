/* Stand-in for Tencent IM (com.tencent.imsdk: a cloud chat service on native code, not rebuilt here): in-process chat. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    final int type;
    final String peer;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;

    V2TIMConversation(int type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getConversationID() {
        return (type == V2TIM_C2C ? "c2c_" : "group_") + peer;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? peer : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? peer : null;
    }

    public String getShowName() {
        // Group conversations show their ID here and have no face URL; the SDK gives the group's
        // own name and face URL.
        V2TIMUserFullInfo info = type == V2TIM_C2C ? V2TIMManager.getInstance().getProfile(peer) : null;
        return info != null && info.getNickName() != null && !info.getNickName().isEmpty() ? info.getNickName() : peer;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = type == V2TIM_C2C ? V2TIMManager.getInstance().getProfile(peer) : null;
        return info == null ? null : info.getFaceUrl();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The conversation's messages, oldest first. */
    public List<V2TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }
}
