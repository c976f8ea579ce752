/*
 * Runs one interactive classroom at a time through a process-wide singleton. init must come first:
 * it keeps the application context, registers the audio/video and chat listeners, and builds the
 * board controller. login then stores the user id and signature that joinClassroom reuses for both
 * the room and the board. While a joined option is held, the chat listeners pass on only traffic
 * from that class's group, except one-to-one texts, which pass regardless; quitClassroom clears
 * that state before leaving. Listener lists are copy-on-write, so listeners can be added or
 * removed while an event is being delivered.
 */
package com.veldavio.qixing.teacher.module.live.core.core;

import android.content.Context;

import com.tencent.imsdk.BaseConstants;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 互动课堂：登录即时通讯，进入课堂时加入课堂的聊天群与音视频房间并打开白板，
 * 把群消息、成员进出与音视频状态转给监听者
 */
public class TICManager {

    /**
     * Module names given as the first argument of TICCallback.onError, one for chat errors and one
     * for audio/video room errors.
     */
    public static final String MODULE_IMSDK = "IMSDK";
    public static final String MODULE_TRTC = "TRTC";

    /** Result of a TICManager call. */
    public interface TICCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    public interface TICMessageListener {
        void onTICRecvMessage(TIMMessage message);

        void onTICRecvTextMessage(String fromUserId, String text);

        void onTICRecvCustomMessage(String fromUserId, byte[] data);

        void onTICRecvGroupTextMessage(String fromUserId, String text, long time);

        void onTICRecvGroupCustomMessage(String fromUserId, byte[] data);
    }

    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICMemberJoin(List<String> userList);

        void onTICMemberQuit(List<String> userList);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String desc);

        void onRemoteUserLeaveRoom(String userId, boolean quit);
    }

    /**
     * Created lazily by getInstance; the synchronized getter keeps two threads from building two
     * instances.
     */
    private static TICManager instance;

    private final List<TICMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<TICEventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Null until the first init, and init uses it as the flag for whether setup already ran.
     */
    private Context context;
    private int appId;
    private String userId;
    private String userSig;
    private TRTCCloud trtcCloud;
    private TEduBoardController boardController;
    /**
     * Set once the group join succeeds and cleared by quitClassroom; inClass and
     * sendGroupTextMessage both test it.
     */
    private TICClassroomOption classroom;
    /**
     * Held only until onEnterRoom fires, which takes and clears it so the caller hears the enter
     * result at most once.
     */
    private TICCallback enterCallback;

    public static synchronized TICManager getInstance() {
        if (instance == null) {
            instance = new TICManager();
        }
        return instance;
    }

    /**
     * Sets up the audio/video cloud and the board once; later calls only keep the app id.
     */
    public void init(Context context, int appId) {
        this.appId = appId;
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        // getTRTCClound reads context, so the application context must be assigned on the line
        // above before this call.
        getTRTCClound().setListener(trtcListener);
        boardController = new TEduBoardController(this.context);
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().addGroupListener(groupListener);
    }

    /**
     * Lazily fetches the shared audio/video cloud with the stored application context and keeps it
     * for later calls.
     */
    public TRTCCloud getTRTCClound() {
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(context);
        }
        return trtcCloud;
    }

    public TEduBoardController getBoardController() {
        return boardController;
    }

    /**
     * The id and signature are stored even when the login is skipped, because joinClassroom builds
     * its room and board parameters from them.
     */
    public void login(final String userId, final String userSig, final TICCallback callback) {
        this.userId = userId;
        this.userSig = userSig;
        // If the chat SDK already reports this user as logged in, success is reported at once
        // without a second login.
        if (userId != null && userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            callback.onSuccess(null);
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }

    /**
     * Joins the class's chat group, then its audio/video room; the callback hears the room entered.
     * The board opens with the option's callback and settings.
     */
    public void joinClassroom(final TICClassroomOption option, final TICCallback callback) {
        // For example classId 0 or -5 fails here with ERR_INVALID_PARAMETERS before any group call
        // is made.
        if (option == null || option.classId <= 0) {
            callback.onError(MODULE_IMSDK, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid classId");
            return;
        }
        // The group id is the class id as decimal text, so class 1024 joins group "1024"; inClass
        // compares against the same form.
        V2TIMManager.getInstance().joinGroup(String.valueOf(option.classId), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The option is saved only after the group join, so a failed join leaves the
                // previous classroom field as it was.
                classroom = option;
                enterCallback = callback;
                // The room is entered with the option's role before the board starts, so that a
                // role the board's ready callback switches to holds.
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(appId, userId, userSig, option.classId, "", "");
                params.role = option.roleType;
                getTRTCClound().enterRoom(params, option.classScene);
                if (option.boardCallback != null) {
                    // A null board callback is skipped; quitClassroom removes this same instance
                    // when leaving.
                    boardController.addCallback(option.boardCallback);
                }
                // Board authentication reuses the appId from init and the userId and userSig from
                // login, and the board is keyed by the class id.
                boardController.init(new TEduBoardController.TEduBoardAuthParam(appId, userId, userSig),
                        option.classId, option.boardInitPara);
            }

            @Override
            public void onError(int code, String desc) {
                // Already being a member counts as success, so joining a group the user already
                // belongs to still enters the room and starts the board.
                if (code == BaseConstants.ERR_SVR_GROUP_ALREADY_MEMBER) {
                    onSuccess();
                    return;
                }
                callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }

    /**
     * Leaves the room and the chat group and closes the board; callback may be null.
     */
    public void quitClassroom(boolean clearBoard, final TICCallback callback) {
        if (classroom == null) {
            if (callback != null) {
                callback.onError(MODULE_IMSDK, V2TIMManager.ERR_INVALID_PARAMETERS, "not in a classroom");
            }
            return;
        }
        // The group id is read here because classroom is cleared a few lines below.
        String groupId = String.valueOf(classroom.classId);
        if (classroom.boardCallback != null) {
            boardController.removeCallback(classroom.boardCallback);
        }
        // Clearing classroom first makes inClass reject this group's events at once, before
        // quitGroup answers.
        classroom = null;
        // A pending enter result is dropped, so joinClassroom's callback hears nothing about a
        // room that is being left.
        enterCallback = null;
        getTRTCClound().exitRoom();
        boardController.uninit();
        // callback hears only the group leave result; the room exit and board uninit above are not
        // reported.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE_IMSDK, code, desc);
                }
            }
        });
    }

    public void sendGroupTextMessage(String text, final TICCallback callback) {
        // Unlike quitClassroom, this method requires a non-null callback.
        if (classroom == null) {
            callback.onError(MODULE_IMSDK, V2TIMManager.ERR_INVALID_PARAMETERS, "not in a classroom");
            return;
        }
        // Sends to the current class's group; on success the callback receives the sent
        // V2TIMMessage.
        V2TIMManager.getInstance().sendGroupTextMessage(text, String.valueOf(classroom.classId), 0,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE_IMSDK, code, desc);
                    }
                });
    }

    public void addIMMessageListener(TICMessageListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears every event once.
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addEventListener(TICEventListener listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void removeEventListener(TICEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * True only while in a classroom whose id, as decimal text, equals the given group id.
     */
    private boolean inClass(String groupId) {
        return classroom != null && String.valueOf(classroom.classId).equals(groupId);
    }

    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            for (TICMessageListener listener : messageListeners) {
                listener.onTICRecvMessage(new TIMMessage(sender.getUserID(), text));
                listener.onTICRecvTextMessage(sender.getUserID(), text);
            }
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (!inClass(groupID)) {
                return;
            }
            for (TICMessageListener listener : messageListeners) {
                listener.onTICRecvMessage(new TIMMessage(sender.getUserID(), text));
                // The time passed on is the local receive time, not the message's send time.
                listener.onTICRecvGroupTextMessage(sender.getUserID(), text, System.currentTimeMillis());
            }
        }
    };

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (!inClass(groupID)) {
                return;
            }
            // Member infos become one list of user ids, built once and shared by every listener.
            List<String> users = new ArrayList<>();
            for (V2TIMGroupMemberInfo member : memberList) {
                users.add(member.getUserID());
            }
            for (TICEventListener listener : eventListeners) {
                listener.onTICMemberJoin(users);
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (!inClass(groupID)) {
                return;
            }
            for (TICEventListener listener : eventListeners) {
                // A single leaver is wrapped in a one-element list to fit onTICMemberQuit.
                listener.onTICMemberQuit(Collections.singletonList(member.getUserID()));
            }
        }
    };

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // Read and cleared first, so the callback runs once even if the room reports entry
            // again.
            TICCallback callback = enterCallback;
            enterCallback = null;
            if (callback == null) {
                return;
            }
            // A non-negative result counts as success; a negative one, for example -100, is passed
            // on as errCode -100 under MODULE_TRTC.
            if (result >= 0) {
                callback.onSuccess(null);
            } else {
                callback.onError(MODULE_TRTC, (int) result, "enter room failed");
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            for (TICEventListener listener : eventListeners) {
                // Reason 0 maps to quit true, and any other reason maps to false.
                listener.onRemoteUserLeaveRoom(userId, reason == 0);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            for (TICEventListener listener : eventListeners) {
                listener.onTICUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            for (TICEventListener listener : eventListeners) {
                listener.onTICUserAudioAvailable(userId, available);
            }
        }
    };
}
