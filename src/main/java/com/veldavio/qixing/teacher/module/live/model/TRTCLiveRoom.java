/*
 * Runs one live room as its anchor through a singleton built on a sub-cloud of the shared
 * audio/video cloud. login stores the app id, user id and signature that createRoom later uses to
 * enter the room. createRoom joins the chat group named by the room id before entering the
 * audio/video room. The roomId field, zero when no room is open, decides which group's messages
 * and member events reach the delegate. Incoming group texts are parsed to tell custom commands
 * from plain chat, and anchor enter and exit events are posted to the main thread.
 */
package com.veldavio.qixing.teacher.module.live.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 互动直播间：主播的画面与推流走音视频房间，房间消息走与房间号同名的聊天群。
 * 自定义消息（如弹幕）与连麦应答以 JSON 文本发送，字段 liveRoomCmd 标明其类型。
 */
public class TRTCLiveRoom {

    /**
     * Key naming the command type in every JSON command; CMD_CUSTOM marks room custom messages,
     * while the other two commands go one-to-one.
     */
    private static final String KEY_CMD = "liveRoomCmd";
    private static final String CMD_CUSTOM = "custom";
    private static final String CMD_RESPONSE_JOIN_ANCHOR = "responseJoinAnchor";
    private static final String CMD_KICKOUT_JOIN_ANCHOR = "kickoutJoinAnchor";

    private static TRTCLiveRoom instance;

    /**
     * Moves anchor enter and exit events onto the main thread before the delegate sees them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A sub-cloud instance, so this room runs apart from the shared cloud's main instance.
     */
    private final TRTCCloud trtcCloud;
    private TRTCLiveRoomDelegate delegate;
    private int sdkAppId;
    private String userId;
    private String userSig;
    /**
     * Zero means no room; createRoom sets it once the group join succeeds and destroyRoom resets
     * it.
     */
    private int roomId;
    /**
     * Holds createRoom's callback until onEnterRoom consumes it.
     */
    private ActionCallbackHolder enterRoom;
    private boolean debugLog;

    private static class ActionCallbackHolder {
        final TRTCLiveRoomCallback.ActionCallback callback;

        ActionCallbackHolder(TRTCLiveRoomCallback.ActionCallback callback) {
            this.callback = callback;
        }
    }

    private TRTCLiveRoom(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context.getApplicationContext()).createSubCloud();
        // The listeners are registered once, in the constructor, so every later room reuses them.
        trtcCloud.setListener(trtcListener);
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().addGroupListener(groupListener);
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCLiveRoom(context);
        }
        return instance;
    }

    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Credentials are kept even when the user is already logged in, because createRoom reads them
     * for the room parameters.
     */
    public void login(int sdkAppId, final String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      final TRTCLiveRoomCallback.ActionCallback callback) {
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        // A matching logged-in user is reported as success with code 0 and no SDK call.
        if (userId != null && userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            callback.onCallback(0, "");
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, actionCallback(callback));
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCLiveRoomCallback.ActionCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarUrl);
        V2TIMManager.getInstance().setSelfInfo(info, actionCallback(callback));
    }

    /**
     * Reports success as soon as the preview is asked to start; callback may be null.
     */
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        trtcCloud.startLocalPreview(isFront, view);
        if (callback != null) {
            callback.onCallback(0, "");
        }
    }

    public void switchCamera() {
        trtcCloud.switchCamera();
    }

    /**
     * Opens the room as its anchor: the room's chat group first, then the audio/video room; the
     * callback hears the room entered. streamId names the room's stream.
     */
    public void createRoom(final int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, String streamId,
                           final TRTCLiveRoomCallback.ActionCallback callback) {
        // Ids of zero or less are rejected, which also keeps zero free as the no-room marker.
        if (roomId <= 0) {
            callback.onCallback(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid roomId");
            return;
        }
        // The group id is the room id as text, so room 3051 joins group "3051"; the room name goes
        // as the join message, or an empty string when param is null.
        V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), param == null ? "" : param.roomName, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // roomId is set only after the join succeeds, so a failed join keeps the previous
                // value.
                TRTCLiveRoom.this.roomId = roomId;
                enterRoom = new ActionCallbackHolder(callback);
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(sdkAppId, userId, userSig, roomId, "", "");
                params.role = TRTCCloudDef.TRTCRoleAnchor;
                params.streamId = streamId;
                // Enters in the live scene with the anchor role; the result arrives later through
                // onEnterRoom.
                trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, desc);
            }
        });
    }

    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        // Zero means no room was created, or it was already destroyed.
        if (roomId == 0) {
            callback.onCallback(V2TIMManager.ERR_INVALID_PARAMETERS, "no room");
            return;
        }
        String groupId = String.valueOf(roomId);
        // Cleared before quitting, so inRoom drops this group's events at once.
        roomId = 0;
        // What startPlay, startPublish and startCameraPreview started is stopped before the room
        // is left.
        trtcCloud.stopAllRemoteView();
        trtcCloud.stopLocalAudio();
        trtcCloud.stopLocalPreview();
        trtcCloud.exitRoom();
        // callback hears only the group leave result; the room exit above is not reported.
        V2TIMManager.getInstance().quitGroup(groupId, actionCallback(callback));
    }

    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        // Publishing only turns on local audio, and it fails with code -1 when the sub-cloud is
        // not in a room.
        if (!trtcCloud.isInRoom()) {
            callback.onCallback(-1, "not in a room");
            return;
        }
        trtcCloud.startLocalAudio();
        callback.onCallback(0, "");
    }

    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        trtcCloud.startRemoteView(userId, view);
        if (callback != null) {
            callback.onCallback(0, "");
        }
    }

    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        trtcCloud.stopRemoteView(userId);
        if (callback != null) {
            callback.onCallback(0, "");
        }
    }

    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        // For example, a refusal with reason busy becomes a JSON object with liveRoomCmd
        // responseJoinAnchor, agree false and reason busy; no result is reported for the send.
        JSONObject json = command(CMD_RESPONSE_JOIN_ANCHOR);
        put(json, "agree", agree);
        put(json, "reason", reason);
        V2TIMManager.getInstance().sendC2CTextMessage(json.toString(), userId, messageCallback(null));
    }

    public void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        // Carries only the command key, with no reason field.
        V2TIMManager.getInstance().sendC2CTextMessage(command(CMD_KICKOUT_JOIN_ANCHOR).toString(), userId, messageCallback(callback));
    }

    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        // Plain text goes out unchanged; receivers treat it as chat unless it parses as JSON whose
        // liveRoomCmd is custom.
        V2TIMManager.getInstance().sendGroupTextMessage(message, String.valueOf(roomId), 0, messageCallback(callback));
    }

    public void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        // For example cmd danmu and message hi become a JSON object with liveRoomCmd custom, cmd
        // danmu and msg hi.
        JSONObject json = command(CMD_CUSTOM);
        put(json, "cmd", cmd);
        put(json, "msg", message);
        V2TIMManager.getInstance().sendGroupTextMessage(json.toString(), String.valueOf(roomId), 0, messageCallback(callback));
    }

    public void showVideoDebugLog(boolean isShow) {
        debugLog = isShow;
    }

    private static JSONObject command(String cmd) {
        JSONObject json = new JSONObject();
        put(json, KEY_CMD, cmd);
        return json;
    }

    /**
     * Turns the checked JSONException from JSONObject.put into an unchecked exception, so callers
     * need no try block.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Adapts a chat SDK result to ActionCallback, passing the SDK's code and text on error; a null
     * callback drops the result.
     */
    private static V2TIMCallback actionCallback(final TRTCLiveRoomCallback.ActionCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onCallback(0, "");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        };
    }

    /**
     * Works like actionCallback for message sends; the sent message itself is discarded.
     */
    private static V2TIMValueCallback<V2TIMMessage> messageCallback(final TRTCLiveRoomCallback.ActionCallback callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) {
                    callback.onCallback(0, "");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        };
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo userInfo(V2TIMGroupMemberInfo member) {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = member.getUserID();
        info.userName = member.getNickName();
        info.userAvatar = member.getFaceUrl();
        return info;
    }

    /**
     * Matches only while a room is open and its id, as decimal text, equals the group id.
     */
    private boolean inRoom(String groupId) {
        return roomId != 0 && String.valueOf(roomId).equals(groupId);
    }

    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // Messages from other groups, or those that arrive while no delegate is set, are
            // dropped.
            if (!inRoom(groupID) || delegate == null) {
                return;
            }
            try {
                // Text that is not a JSON object throws here and falls through as chat.
                JSONObject json = new JSONObject(text);
                // Valid JSON without liveRoomCmd custom, such as a join response, is also passed
                // on as plain text.
                if (CMD_CUSTOM.equals(json.optString(KEY_CMD))) {
                    // Missing cmd or msg fields arrive as empty strings through optString.
                    delegate.onRecvRoomCustomMsg(json.optString("cmd"), json.optString("msg"), userInfo(sender));
                    return;
                }
            } catch (JSONException notCommand) {
                // plain text
            }
            delegate.onRecvRoomTextMsg(text, userInfo(sender));
        }
    };

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (!inRoom(groupID) || delegate == null) {
                return;
            }
            for (V2TIMGroupMemberInfo member : memberList) {
                // The logged-in user's own entry is skipped, so the anchor is not reported as an
                // audience member.
                if (!member.getUserID().equals(userId)) {
                    delegate.onAudienceEnter(userInfo(member));
                }
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (inRoom(groupID) && delegate != null && !member.getUserID().equals(userId)) {
                delegate.onAudienceExit(userInfo(member));
            }
        }
    };

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // Read and cleared before the call, so the callback runs once; a negative result such
            // as -100 is passed on as code -100, and any other result as 0.
            ActionCallbackHolder holder = enterRoom;
            enterRoom = null;
            if (holder != null) {
                holder.callback.onCallback(result >= 0 ? 0 : (int) result, result >= 0 ? "" : "enter room failed");
            }
        }

        @Override
        public void onRemoteUserEnterRoom(final String userId) {
            // The delegate is read when the posted task runs, so a delegate cleared in the
            // meantime gets no call.
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onAnchorEnter(userId);
                }
            });
        }

        @Override
        public void onRemoteUserLeaveRoom(final String userId, int reason) {
            // The leave reason is ignored, and each departure reports onAnchorExit.
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onAnchorExit(userId);
                }
            });
        }
    };
}
