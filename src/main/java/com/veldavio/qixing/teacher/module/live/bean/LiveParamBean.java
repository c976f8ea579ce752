package com.veldavio.qixing.teacher.module.live.bean;

import java.io.Serializable;

/**
 * 进入直播间的参数（接口 sendLiveParam 返回），以 Serializable 放入 Intent
 */
public class LiveParamBean implements Serializable {
    public String title;
    public String desc;
    /** The IM group of the room's chat. */
    public String groupId;
    /** The TRTC room number. */
    public int roomId;
    public String teacherId;
    public String liveStreamUrl;
    public int courseCatalogId;
}
