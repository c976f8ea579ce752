/*
 * Receives live room events. In TRTCLiveRoom, anchor enter and exit are posted to the main thread,
 * audience events skip the logged-in user, and messages come only from the current room's group.
 */
package com.veldavio.qixing.teacher.module.live.model;

/**
 * 直播间事件：主播与观众进出、连麦请求、房间消息等
 */
public interface TRTCLiveRoomDelegate {

    void onError(int code, String message);

    void onWarning(int code, String message);

    void onDebugLog(String message);

    void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

    void onRoomDestroy(String roomId);

    void onAnchorEnter(String userId);

    void onAnchorExit(String userId);

    void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout);

    void onQuitRoomPK();

    void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    /**
     * Called for group texts whose JSON has liveRoomCmd custom; cmd and message come from its cmd
     * and msg fields.
     */
    void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);
}
