/*
 * Plain data holders for the live room: a login config, the name and cover used to create a room,
 * a room's description, and a user's id, name and avatar.
 */
package com.veldavio.qixing.teacher.module.live.model;

/**
 * 直播间的数据定义
 */
public class TRTCLiveRoomDef {

    public static class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }

    public static class TRTCLiveRoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public String streamUrl;
    }

    /**
     * TRTCLiveRoom fills this from a chat group member's id, nickname and face URL.
     */
    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
