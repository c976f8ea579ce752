package com.veldavio.qixing.teacher.module.live.ui;

/**
 * 连麦画面列表的管理（主播页的连麦画面由 LiveAudienceAdapter 逐项绑定）
 */
public class TCVideoViewMgr {
}
