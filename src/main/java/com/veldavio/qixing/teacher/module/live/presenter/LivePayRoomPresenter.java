package com.veldavio.qixing.teacher.module.live.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

/**
 * 主播开播页的 Presenter：页面只从这里取登录用户信息，直播间本身由 IM 与音视频 SDK 完成
 */
public class LivePayRoomPresenter extends BasePresenter<IBaseView> {
}
