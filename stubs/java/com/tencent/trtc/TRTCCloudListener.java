/* Stand-in for TRTC (com.tencent.trtc: a real-time audio and video SDK that drives the camera and microphone on native code, not rebuilt here). */
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result: the time taken in ms when entered, a negative error code when not. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
    }
}
