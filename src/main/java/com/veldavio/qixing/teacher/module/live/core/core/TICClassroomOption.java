/*
 * Carries what joinClassroom needs: classId names both the chat group and the room and must be
 * above zero, while boardCallback may be null.
 */
package com.veldavio.qixing.teacher.module.live.core.core;

import com.tencent.teduboard.TEduBoardController;

/**
 * 进入课堂的参数：课堂号（也是聊天群与音视频房间号）、角色、场景与白板设置
 */
public class TICClassroomOption {
    public int classId;
    /** TRTCCloudDef.TRTCRoleAnchor (20) or TRTCRoleAudience (21). */
    public int roleType;
    /** TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL (0) or TRTC_APP_SCENE_LIVE (1). */
    public int classScene;
    public TEduBoardController.TEduBoardCallback boardCallback;
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}
