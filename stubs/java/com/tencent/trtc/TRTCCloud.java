/*
 * Stand-in for TRTC (com.tencent.trtc: a real-time audio and video SDK that drives the camera and
 * microphone on native code, not rebuilt here). No media flows: each cloud keeps the state it is
 * given (room, role, camera, microphone, views) and the rooms of this process tell their members'
 * listeners who entered, left, and turned video or audio on and off. sharedInstance is the app's
 * cloud; createSubCloud makes another participant.
 */
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sharedInstance;

    private TRTCCloudListener listener = new TRTCCloudListener() {
    };
    private TRTCCloudDef.TRTCParams params;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean cameraOn;
    private boolean frontCamera = true;
    private boolean audioOn;
    private boolean audioMuted;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private int localFillMode;
    private int remoteStreamType;

    /**
     * The context is ignored in this stub, while TRTC uses it to set up its engine.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) sharedInstance = new TRTCCloud();
        return sharedInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sharedInstance != null) sharedInstance.exitRoom();
        sharedInstance = null;
    }

    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener == null ? new TRTCCloudListener() {
        } : listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.userId == null || params.userId.isEmpty() || params.roomId <= 0) {
            listener.onEnterRoom(-3316);
            return;
        }
        if (this.params != null) exitRoom();
        this.params = params;
        role = params.role;
        List<TRTCCloud> others;
        synchronized (ROOMS) {
            List<TRTCCloud> room = ROOMS.computeIfAbsent(params.roomId, r -> new ArrayList<>());
            others = new ArrayList<>(room);
            room.add(this);
        }
        // In this stub the listener hears onEnterRoom and the other members' arrivals and media
        // before enterRoom returns, while TRTC reports them asynchronously, after its servers
        // answer.
        listener.onEnterRoom(0);
        for (TRTCCloud other : others) {
            if (other.role == TRTCCloudDef.TRTCRoleAnchor) {
                listener.onRemoteUserEnterRoom(other.userId());
                if (other.cameraOn) listener.onUserVideoAvailable(other.userId(), true);
                if (other.audioOn && !other.audioMuted) listener.onUserAudioAvailable(other.userId(), true);
            }
            if (role == TRTCCloudDef.TRTCRoleAnchor) other.listener.onRemoteUserEnterRoom(userId());
        }
        if (cameraOn) broadcast(c -> c.listener.onUserVideoAvailable(userId(), true));
        if (audioOn && !audioMuted) broadcast(c -> c.listener.onUserAudioAvailable(userId(), true));
    }

    public void exitRoom() {
        if (params == null) return;
        synchronized (ROOMS) {
            List<TRTCCloud> room = ROOMS.get(params.roomId);
            if (room != null) room.remove(this);
        }
        if (role == TRTCCloudDef.TRTCRoleAnchor) {
            final String me = userId();
            forOthers(c -> c.listener.onRemoteUserLeaveRoom(me, 0));
        }
        params = null;
        listener.onExitRoom(0);
    }

    public void switchRole(int role) {
        int old = this.role;
        this.role = role;
        if (params != null && old != role) {
            final String me = userId();
            if (role == TRTCCloudDef.TRTCRoleAnchor) forOthers(c -> c.listener.onRemoteUserEnterRoom(me));
            else forOthers(c -> c.listener.onRemoteUserLeaveRoom(me, 0));
        }
        listener.onSwitchRole(0, "");
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
        if (view != null) view.showStream(userId(), true);
        if (!cameraOn) {
            cameraOn = true;
            broadcast(c -> c.listener.onUserVideoAvailable(userId(), true));
        }
    }

    public void stopLocalPreview() {
        if (localView != null) localView.showStream(null, false);
        localView = null;
        if (cameraOn) {
            cameraOn = false;
            broadcast(c -> c.listener.onUserVideoAvailable(userId(), false));
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void startLocalAudio() {
        if (!audioOn) {
            audioOn = true;
            if (!audioMuted) broadcast(c -> c.listener.onUserAudioAvailable(userId(), true));
        }
    }

    public void stopLocalAudio() {
        if (audioOn) {
            audioOn = false;
            if (!audioMuted) broadcast(c -> c.listener.onUserAudioAvailable(userId(), false));
        }
    }

    public void muteLocalAudio(boolean mute) {
        if (audioMuted == mute) return;
        audioMuted = mute;
        if (audioOn) broadcast(c -> c.listener.onUserAudioAvailable(userId(), !mute));
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
        if (view != null) view.showStream(userId, true);
    }

    public void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) view.showStream(null, false);
    }

    public void stopAllRemoteView() {
        for (String userId : new ArrayList<>(remoteViews.keySet())) stopRemoteView(userId);
    }

    public void setLocalViewFillMode(int mode) {
        localFillMode = mode;
    }

    /**
     * This does nothing in this stub, while TRTC sets how that user's video fills its view.
     */
    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setPriorRemoteVideoStreamType(int streamType) {
        remoteStreamType = streamType;
    }

    public boolean isInRoom() {
        return params != null;
    }

    public int getRole() {
        return role;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isAudioOn() {
        return audioOn && !audioMuted;
    }

    private String userId() {
        return params == null ? null : params.userId;
    }

    private interface Call {
        void on(TRTCCloud cloud);
    }

    /** Tells the other members of the room about this anchor's media. */
    private void broadcast(Call call) {
        if (params != null && role == TRTCCloudDef.TRTCRoleAnchor) forOthers(call);
    }

    private void forOthers(Call call) {
        List<TRTCCloud> room;
        synchronized (ROOMS) {
            room = params == null ? null : ROOMS.get(params.roomId);
            room = room == null ? new ArrayList<>() : new ArrayList<>(room);
        }
        for (TRTCCloud other : room) {
            if (other != this) call.on(other);
        }
    }
}
