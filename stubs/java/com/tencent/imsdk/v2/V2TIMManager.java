/*
 * Stand-in for Tencent IM (com.tencent.imsdk: a cloud chat service on native code, not rebuilt
 * here). Chat runs in this process: users log in one at a time, each user's conversations with
 * their messages and unread counts are kept, a one-to-one message lands in both users'
 * conversations, a group message in every member's, and the logged-in user's listeners hear what
 * reaches them.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private V2TIMSDKListener sdkListener;
    private boolean initialized;
    private String loginUser;
    private long nextMsgId;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context, app ID and config are ignored here, and initialisation always succeeds; the SDK
     * starts its native core with them and returns false when that fails.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        sdkListener = listener;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            // Any non-empty userSig is accepted here, whereas the SDK has the server verify the
            // signature for the app and user.
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            if (loginUser != null && !loginUser.equals(userID) && sdkListener != null) {
                sdkListener.onKickedOffline();
            }
            loginUser = userID;
            if (!profiles.containsKey(userID)) {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.userID = userID;
                profiles.put(userID, info);
            }
        }
        callback.onSuccess();
        notifyConversations();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /**
     * The given info replaces the whole stored profile here, so fields left unset are cleared; the
     * SDK changes only the fields that were set.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            info.userID = loginUser;
            profiles.put(loginUser, info);
        }
        callback.onSuccess();
    }

    synchronized V2TIMUserFullInfo getProfile(String userID) {
        return profiles.get(userID);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user;
        synchronized (this) {
            if (loginUser == null || groupID == null || groupID.isEmpty()) {
                callback.onError(loginUser == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS, "cannot join group " + groupID);
                return;
            }
            user = loginUser;
        }
        // Here joining creates the group if it is missing and succeeds quietly for a user already
        // in it; the SDK fails for an unknown group and reports ERR_SVR_GROUP_ALREADY_MEMBER for a
        // member.
        memberJoinGroup(groupID, user);
        callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user;
        synchronized (this) {
            user = loginUser;
        }
        if (user == null || !memberQuitGroup(groupID, user)) {
            callback.onError(10007, "not a member of group " + groupID);
            return;
        }
        callback.onSuccess();
    }

    /** A user enters the group, as the cloud reports it to the members' group listeners. */
    public void memberJoinGroup(String groupID, String userID) {
        synchronized (this) {
            if (!groups.computeIfAbsent(groupID, g -> new LinkedHashSet<>()).add(userID)) return;
        }
        List<V2TIMGroupMemberInfo> joined = new ArrayList<>();
        joined.add(memberInfo(userID));
        for (V2TIMGroupListener listener : groupListeners) listener.onMemberEnter(groupID, joined);
    }

    /** A user leaves the group; false when the user was not in it. */
    public boolean memberQuitGroup(String groupID, String userID) {
        synchronized (this) {
            Set<String> members = groups.get(groupID);
            if (members == null || !members.remove(userID)) return false;
        }
        V2TIMGroupMemberInfo member = memberInfo(userID);
        for (V2TIMGroupListener listener : groupListeners) listener.onMemberLeave(groupID, member);
        return true;
    }

    private synchronized V2TIMGroupMemberInfo memberInfo(String userID) {
        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
        V2TIMUserFullInfo profile = profiles.get(userID);
        info.userID = userID;
        info.nickName = profile == null ? userID : profile.nickName;
        info.faceUrl = profile == null ? null : profile.faceUrl;
        return info;
    }

    public synchronized List<String> getGroupMembers(String groupID) {
        Set<String> members = groups.get(groupID);
        return members == null ? new ArrayList<>() : new ArrayList<>(members);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message;
        synchronized (this) {
            if (loginUser == null || userID == null || userID.isEmpty()) {
                callback.onError(loginUser == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS, "cannot send to " + userID);
                return null;
            }
            message = newMessage(text);
            message.userID = userID;
            conversation(loginUser, V2TIMConversation.V2TIM_C2C, userID).messages.add(message);
            if (!userID.equals(loginUser)) {
                V2TIMConversation theirs = conversation(userID, V2TIMConversation.V2TIM_C2C, loginUser);
                theirs.messages.add(message);
                theirs.unreadCount++;
            }
        }
        // The callback runs on the calling thread before this method returns; the SDK delivers the
        // result later, after the server answers.
        callback.onSuccess(message);
        notifyConversations();
        return message.msgID;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message;
        synchronized (this) {
            Set<String> members = groups.get(groupID);
            if (loginUser == null || members == null || !members.contains(loginUser)) {
                callback.onError(10007, "not a member of group " + groupID);
                return null;
            }
            message = newMessage(text);
            message.groupID = groupID;
            for (String member : members) {
                V2TIMConversation conversation = conversation(member, V2TIMConversation.V2TIM_GROUP, groupID);
                conversation.messages.add(message);
                if (!member.equals(loginUser)) conversation.unreadCount++;
            }
        }
        callback.onSuccess(message);
        notifyConversations();
        return message.msgID;
    }

    /**
     * Brings a message from another member into the logged-in user's group, as the cloud would:
     * it is stored for every member and the listeners hear it.
     */
    public void receiveGroupTextMessage(String groupID, String senderID, String text) {
        V2TIMMessage message;
        memberJoinGroup(groupID, senderID);
        V2TIMGroupMemberInfo sender = memberInfo(senderID);
        synchronized (this) {
            Set<String> members = groups.get(groupID);
            message = newMessage(text);
            message.sender = senderID;
            message.groupID = groupID;
            for (String member : members) {
                V2TIMConversation conversation = conversation(member, V2TIMConversation.V2TIM_GROUP, groupID);
                conversation.messages.add(message);
                if (!member.equals(senderID)) conversation.unreadCount++;
            }
            if (loginUser == null || !members.contains(loginUser)) return;
        }
        for (V2TIMSimpleMsgListener listener : msgListeners) {
            listener.onRecvGroupTextMessage(message.msgID, groupID, sender, text);
        }
        notifyConversations();
    }

    /** The logged-in user's conversations, most recent first. */
    public synchronized List<V2TIMConversation> getConversationList() {
        // This list is built at once and unpaged; the SDK serves conversations from its
        // conversation manager, in pages, through a callback.
        List<V2TIMConversation> list = new ArrayList<>();
        if (loginUser == null) return list;
        list.addAll(conversations.getOrDefault(loginUser, new LinkedHashMap<>()).values());
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    public synchronized V2TIMConversation getConversation(int type, String peer) {
        return loginUser == null ? null : conversation(loginUser, type, peer);
    }

    public void markRead(V2TIMConversation conversation) {
        synchronized (this) {
            conversation.unreadCount = 0;
        }
        notifyConversations();
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (this) {
            Map<String, V2TIMConversation> mine = loginUser == null ? null : conversations.get(loginUser);
            if (mine == null || mine.remove(conversationID) == null) {
                callback.onError(ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
                return;
            }
        }
        callback.onSuccess();
    }

    private static long time(V2TIMConversation conversation) {
        V2TIMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.seq;
    }

    private V2TIMConversation conversation(String owner, int type, String peer) {
        Map<String, V2TIMConversation> mine = conversations.computeIfAbsent(owner, o -> new LinkedHashMap<>());
        String id = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + peer;
        V2TIMConversation conversation = mine.get(id);
        if (conversation == null) {
            conversation = new V2TIMConversation(type, peer);
            mine.put(id, conversation);
        }
        return conversation;
    }

    private V2TIMMessage newMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = "msg-" + (++nextMsgId);
        message.sender = loginUser;
        message.text = text;
        message.seq = nextMsgId;
        message.timestamp = System.currentTimeMillis() / 1000;
        return message;
    }

    private void notifyConversations() {
        List<V2TIMConversation> list = getConversationList();
        for (V2TIMConversationListener listener : conversationListeners) listener.onConversationChanged(list);
    }
}
