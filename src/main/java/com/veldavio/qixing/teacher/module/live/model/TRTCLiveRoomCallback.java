package com.veldavio.qixing.teacher.module.live.model;

/**
 * 直播间操作的结果回调
 */
public class TRTCLiveRoomCallback {

    /** code 0 is success; otherwise msg says why. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
