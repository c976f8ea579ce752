/*
 * Runs the anchor side of a live room. initView reads the LiveParamBean from the intent, starts
 * the camera preview and logs the user into TRTCLiveRoom. The start button then registers the room
 * with RoomManager, creates the TRTC room, checks camera and microphone permissions and begins
 * publishing. Once the room exists, this activity is the room delegate, so SDK callbacks feed the
 * chat ListView, the danmaku view and the list of other anchors. mIsEnterRoom ties the steps
 * together: it decides whether closing asks for confirmation and whether onDestroy tears the room
 * down through exitRoom.
 */
package com.veldavio.qixing.teacher.module.live.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.app.MyApp;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.live.adapter.LiveAudienceAdapter;
import com.veldavio.qixing.teacher.module.live.adapter.TCChatMsgListAdapter;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.module.live.manager.RoomManager;
import com.veldavio.qixing.teacher.module.live.manager.TCDanmuMgr;
import com.veldavio.qixing.teacher.module.live.model.TRTCLiveRoom;
import com.veldavio.qixing.teacher.module.live.model.TRTCLiveRoomCallback;
import com.veldavio.qixing.teacher.module.live.model.TRTCLiveRoomDef;
import com.veldavio.qixing.teacher.module.live.model.TRTCLiveRoomDelegate;
import com.veldavio.qixing.teacher.module.live.msg.TCChatEntity;
import com.veldavio.qixing.teacher.module.live.presenter.LivePayRoomPresenter;
import com.veldavio.qixing.teacher.module.live.ui.ExitConfirmDialogFragment;
import com.veldavio.qixing.teacher.module.live.ui.InputTextMsgDialog;
import com.veldavio.qixing.teacher.module.live.ui.TCVideoViewMgr;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LivePayRoomActivity extends IBaseActivity<LivePayRoomPresenter> implements TRTCLiveRoomDelegate, InputTextMsgDialog.OnTextSendListener {


    /**
     * Room type key passed to RoomManager both when creating and when destroying the backend room,
     * so both calls use the same value.
     */
    public static final String TYPE_LIVE_ROOM = "liveRoom";
    private TRTCLiveRoom mLiveRoom;
    private List<String> mAnchorUserIdList = new ArrayList<>();
    private int mCurrentStatus = 0;
    /**
     * User IDs of the other anchors, kept in the same order as mAudienceAdapter's rows so that an
     * index found here also addresses the matching row in onAnchorExit.
     */
    private List<String> mAudienceList = new ArrayList<>();
    @BindView(R.id.anchor_danmaku_view)
    DanmakuView mDanmakuView;
    @BindView(R.id.rv_im_msg)
    ListView mLvImMsg; //文本消息列表
    @BindView(R.id.btn_close_before_live)
    Button mBtnCloseBeforeLive;
    @BindView(R.id.btn_switch_cam_before_live)
    Button mBtnSwitchCamBeforeLive;
    @BindView(R.id.btn_start_room)
    Button mBtnStartRoom;
    @BindView(R.id.group_start)
    Group mGroupStart;
    @BindView(R.id.btn_close)
    Button mBtnClose;
    @BindView(R.id.group_play)
    Group mGroupPlay;
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView mVideoViewAnchor;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;

    private TCVideoViewMgr mVideoViewMgr;//视频显示列表管理
    private LiveParamBean mLiveBean;//房间参数
    /**
     * Taken from the intent's LiveParamBean; the same ID is used for the RoomManager backend room
     * and for the TRTC room.
     */
    private int mRoomId;
    private String mUserId;
    /**
     * Set while a room creation is in flight so repeated taps on the start button are ignored;
     * cleared when RoomManager fails or when the TRTC createRoom callback returns.
     */
    private boolean mIsCreatingRoom;
    /**
     * True from a successful TRTC createRoom until exitRoom runs; it chooses between finishing
     * directly and showing the exit dialog, and tells onDestroy whether teardown is still owed.
     */
    private boolean mIsEnterRoom;
    private UserInfoBean mUserInfo;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private InputTextMsgDialog mInputTextMsgDialog;
    private ArrayList<TCChatEntity> mArrayListChatEntity;
    private TCDanmuMgr mDanmuMgr;
    /**
     * A new lock is created in each onResume; it is released in onPause and onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    private LiveAudienceAdapter mAudienceAdapter;

    /**
     * Stores the bean under the "data" extra, which initView reads back with getSerializableExtra,
     * so the key must match on both sides.
     */
    public static void start(Context context, LiveParamBean bean) {
        Intent intent = new Intent(context, LivePayRoomActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    public LivePayRoomPresenter createPresenter() {
        return new LivePayRoomPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_pay_room;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // Pushes the close button below the status bar: its top margin becomes the status bar
        // height plus 12dp.
        final ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) mBtnClose.getLayoutParams();
        closeParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);
        mBtnClose.setLayoutParams(closeParams);
        mLiveBean = (LiveParamBean) getIntent().getSerializableExtra("data");
        mUserInfo = presenter.getUserInfo();
        LogUtils.e(mUserInfo.userId + "");
        mRoomId = mLiveBean.roomId;
        mUserId = String.valueOf(mUserInfo.userId);
        //开启本地摄像头预览
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        // Preview starts at once, before any room exists, so the anchor sees the camera on the
        // pre-live screen.
        mLiveRoom.startCameraPreview(true, mVideoViewAnchor, null);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmakuView);
        // 调用 TRTCLiveRoom 的 login 和 setSelfProfile 完成登录操作
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(true, "live-play.example");
        // setSelfProfile runs only after login reports code 0; on any other code no profile is set
        // and nothing is shown to the user.
        mLiveRoom.login(MyApp.TX_SDK_APPID, mUserId, presenter.getUserInfo().userSign, config, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mLiveRoom.setSelfProfile(mUserInfo.nickname, mUserInfo.avatar, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                        }
                    });
                }
            }
        });

        //评论对话框显示
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.LoadingDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mLvImMsg, mArrayListChatEntity);
        mLvImMsg.setAdapter(mChatMsgListAdapter);
        // Reverse layout (third argument true) stacks rows from the bottom of the list upward.
        mRvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        mAudienceAdapter = new LiveAudienceAdapter(null);
        mRvVideo.setAdapter(mAudienceAdapter);
        // All item animation durations are zeroed and change animations are turned off, so rows
        // appear and vanish at once when anchors join or leave.
        mRvVideo.getItemAnimator().setAddDuration(0);
        mRvVideo.getItemAnimator().setChangeDuration(0);
        mRvVideo.getItemAnimator().setMoveDuration(0);
        mRvVideo.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvVideo.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.btn_close_before_live, R.id.btn_message_input,
            R.id.btn_switch_cam_before_live, R.id.btn_start_room, R.id.btn_switch_camera, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both close buttons share one path: before the room is entered the activity just
            // finishes; afterwards the user must confirm in the exit dialog, opened with
            // isDissMiss false.
            case R.id.btn_close_before_live:
            case R.id.btn_close:
                if (!mIsEnterRoom) {
                    finishRoom();
                } else {
                    showExitInfoDialog("当前正在直播，是否退出直播？", false);
                }
                break;
            case R.id.btn_switch_cam_before_live:
            case R.id.btn_switch_camera:
                if (mLiveRoom != null) {
                    mLiveRoom.switchCamera();
                }
                break;
            case R.id.btn_start_room:
                createRoom();
                break;
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Registers the room with RoomManager first, and only on success creates the TRTC room in
     * enterRoom.
     */
    private void createRoom() {
        if (mIsCreatingRoom) {
            return;
        }
        mIsCreatingRoom = true;
        RoomManager.getInstance().createRoom(mRoomId, TYPE_LIVE_ROOM, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                enterRoom();
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // Error -1301 from RoomManager is handled exactly like success, so the flow
                // continues into enterRoom; any other code clears the in-flight flag and toasts
                // the code and message.
                if (errorCode == -1301) {
                    onSuccess();
                } else {
                    mIsCreatingRoom = false;
                    ToastUtils.showLong("创建房间失败[" + errorCode + "]:" + errorInfo);
                }
            }
        });
    }

    /**
     * Sets this activity as delegate before creating the room so that callbacks from the new room
     * reach it. On code 0 it swaps the pre-live controls for the live controls and moves on to the
     * permission check. On failure it only logs and keeps the pre-live screen; because
     * mIsCreatingRoom is cleared in both cases, the start button can be tapped again.
     */
    protected void enterRoom() {
        mLiveRoom.setDelegate(this);
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        param.roomName = "测试房间";//房间名
        param.coverUrl = mUserInfo.avatar;//房间头像
        mLiveRoom.createRoom(mRoomId, param, mLiveBean.courseCatalogId + "_steameDI", new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mIsEnterRoom = true;
                    mGroupStart.setVisibility(View.GONE);
                    mGroupPlay.setVisibility(View.VISIBLE);
                    onCreateRoomSuccess();
                } else {
                    Log.w(TAG, String.format("创建直播间错误, code=%s,error=%s",code, msg));
                }
                mIsCreatingRoom = false;
            }
        });
    }

    private final static String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Publishing starts at once if camera and microphone are both granted; otherwise a request is
     * made and startPublish runs only from onGranted. The rationale handler asks again without any
     * extra UI. On denial the room stays created but nothing is published.
     */
    private void onCreateRoomSuccess() {
        if (!PermissionUtils.isGranted(REQUIRED_PERMISSION_LIST)) {
            PermissionUtils.permission(REQUIRED_PERMISSION_LIST).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    startPublish();
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                     @NonNull List<String> permissionsDenied) {
                    showToast("请先打开摄像头与麦克风权限");
                }
            }).rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    shouldRequest.again(true);
                }
            }).request();
            return;
        }
        startPublish();
    }

    /**
     * The stream ID is the user ID plus "_stream", so user 123 publishes as "123_stream"; the
     * result is only logged.
     */
    private void startPublish() {
        //启动推流
        mLiveRoom.startPublish(mUserId + "_stream", new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    LogUtils.d(TAG, "开播成功");
                } else {
                    LogUtils.e(TAG, "开播失败" + msg);
                }
            }
        });
    }

    /**
     * Stretches the dialog to the full display width and asks for the soft keyboard to show with
     * it; the attributes are reapplied each time the dialog opens.
     */
    private void showInputMsgDialog() {
        Display dis = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mInputTextMsgDialog.getWindow().getAttributes();
        params.width = dis.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(params);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    private boolean iswakeLock = true; //是否屏幕常亮

    /**
     * Any lock still held is released before a new one is made, so at most one lock is held per
     * resume. SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while held; ON_AFTER_RELEASE
     * restarts the screen timeout when it is released in onPause.
     */
    @Override
    @SuppressLint("InvalidWakeLockTag")
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        // 释放上一次 onResume 时获取的锁，避免重复持有
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "DPA");
        if (iswakeLock) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }


    /**
     * With isDissMiss true the room is exited before the dialog appears, and its only button just
     * dismisses it. With false nothing happens until the user chooses: the positive button
     * dismisses and exits, the negative one only dismisses.
     */
    public void showExitInfoDialog(String content, Boolean isDissMiss) {
        final ExitConfirmDialogFragment dialogFragment = new ExitConfirmDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.setMessage(content);
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
            return;
        }
        if (isDissMiss) {
            exitRoom();
            dialogFragment.setPositiveClickListener(new ExitConfirmDialogFragment.PositiveClickListener() {
                @Override
                public void onClick() {
                    dialogFragment.dismiss();
                }
            });
            dialogFragment.show(getFragmentManager(), "ExitConfirmDialogFragment");
        } else {
            dialogFragment.setPositiveClickListener(new ExitConfirmDialogFragment.PositiveClickListener() {
                @Override
                public void onClick() {
                    dialogFragment.dismiss();
                    exitRoom();
                }
            });
            dialogFragment.setNegativeClickListener(new ExitConfirmDialogFragment.NegativeClickListener() {
                @Override
                public void onClick() {
                    dialogFragment.dismiss();
                }
            });
            dialogFragment.show(getFragmentManager(), "ExitConfirmDialogFragment");
        }
    }

    /***********************************IM 消息**************************************/
    //成员加入
    protected void handleMemberJoinMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        // Falls back to the user ID when the user name is empty; type 1 marks the line as a notice
        // under the sender "通知", while chat lines use type 0.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(user.userName)) {
            entity.setContent(String.format("%1$s加入直播", user.userId));
        } else {
            entity.setContent(String.format("%1$s加入直播", user.userName));
        }
        entity.setType(1);
        notifyMsg(entity);
    }

    //成员退出
    protected void handleMemberQuitMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        // Mirrors handleMemberJoinMsg with the leave text: the user ID replaces an empty name, and
        // the line is a type 1 notice.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(user.userName)) {
            entity.setContent(String.format("%1$s退出直播", user.userId));
        } else {
            entity.setContent(String.format("%1$s退出直播", user.userName));
        }
        entity.setType(1);
        notifyMsg(entity);
    }


    /**
     * Posts to the UI thread, so callers on any thread can add a line to the adapter's backing
     * list. The list is trimmed only once it exceeds 1000: at 1001 entries the 101 oldest are
     * dropped to reach 900, then the new entry makes 901. At exactly 1000 no trim happens and the
     * list grows to 1001.
     */
    private void notifyMsg(final TCChatEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    //退出房间
    protected void exitRoom() {
        //后台销毁房间
        RoomManager.getInstance().destroyRoom(mRoomId, TYPE_LIVE_ROOM, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: 后台销毁房间成功");
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                Log.d(TAG, "onFailed: 后台销毁房间失败[" + errorCode);
            }
        });
        // Backend and TRTC teardown are started without waiting for each other, and their results
        // are only logged.
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    Log.d(TAG, String.format("IM销毁房间成功"));
                } else {
                    Log.d(TAG, String.format("IM销毁房间失败:%s", msg));
                }
            }
        });
        // Clearing the flag before finishRoom keeps onDestroy from running exitRoom a second time;
        // detaching the delegate stops further room callbacks reaching the closing activity.
        mIsEnterRoom = false;
        mLiveRoom.setDelegate(null);
        finishRoom();
    }

    protected void finishRoom()
    {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the wake lock and destroys the danmaku manager. It then runs exitRoom only if
        // the room is still entered, which happens when the activity goes away without passing
        // through the exit dialog.
        super.onDestroy();
        mLiveRoom.showVideoDebugLog(false);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }

        finishRoom();
        if (mIsEnterRoom)
        {
            exitRoom();
        }
    }


    /**
     * 有主播进入直播间
     *
     * @param user 主播信息
     */
    @Override
    public void onAnchorEnter(String user) {
        LogUtils.e(user);
        // The anchor's own ID is skipped, so the list and the adapter hold only other anchors;
        // each one is appended to both in the same order.
        if (user.equals(mUserId)) return;
        mAudienceList.add(user);
        mAudienceAdapter.addData(user);
    }

    /**
     * 有主播退出直播间
     *
     * @param user 主播信息
     */
    @Override
    public void onAnchorExit(String user) {
        if (!user.equals(mUserId)) {
            // The index comes from mAudienceList and is used for the adapter too, which relies on
            // the two staying in step; the adapter row is removed first, then the list entry.
            int i = mAudienceList.indexOf(user);
            if (i != -1) {
                mAudienceAdapter.removeAt(i);
                mAudienceList.remove(i);
            }
        }
        // stopPlay runs for every exiting user ID, including this user's own.
        mLiveRoom.stopPlay(user, null);
    }

    /**
     * 有观众进入直播间
     *
     * @param user 观众信息
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        // Audience joins and leaves only add notice lines to the chat; they do not touch the
        // anchor list.
        handleMemberJoinMsg(user);
    }

    /**
     * 有观众退出直播间
     *
     * @param user 观众信息
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        handleMemberQuitMsg(user);
    }


    @Override
    public void onDebugLog(String log) {

    }

    /**
     * 收到连麦请求
     *
     * @param user   发起连麦的用户
     * @param reason 连麦的理由
     * @param timeout   本次连麦邀请的超时时间
     */
    @Override
    public void onRequestJoinAnchor(final TRTCLiveRoomDef.TRTCLiveUserInfo user, String reason, int timeout) {
        // setCancelable(false) after create overrides the builder's true, and outside taps are off
        // too, so the anchor must press accept or reject; both buttons answer the request for
        // user.userId.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage(String.format("%1$s向您发起连麦请求", user.userName))
                .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mLiveRoom.responseJoinAnchor(user.userId, true, "");
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLiveRoom.responseJoinAnchor(user.userId, false, "主播拒绝了您的连麦请求s");
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }



    /**
     * 主播发起 PK 连麦的回调
     *
     * @param user    发起人的信息
     * @param timeout    超时时间
     */
    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo user, int timeout) {

    }

    /**
     * 主播退出 PK 连麦模式的回调
     */
    @Override
    public void onQuitRoomPK() {

    }

    /**
     * 踢房间连麦成员回调
     */
    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {
    }

    /**
     * 互动直播房间被销毁的回调
     */
    @Override
    public void onRoomDestroy(String roomId) {

    }

    /**
     * 房间信息变更通知
     *
     * @param roomInfo 详见 {@link TRTCLiveRoomDef.TRTCLiveRoomInfo}
     */
    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // Incoming plain text goes only to the chat list, not to the danmaku view.
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        int cmdValue;
        try {
            // Commands that are not numbers are dropped silently. Only command 5 is handled, which
            // is the value onTextSend uses for danmaku; other numbers are ignored.
            cmdValue = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            return;
        }
        if (cmdValue == 5) {
            handleDanmuMsg(userInfo, message);
        }
    }

    /**
     * A danmaku also appears as a normal chat line, then floats across the danmaku view if the
     * manager still exists, since onDestroy sets it to null.
     */
    protected void handleDanmuMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String text) {
        handleTextMsg(userInfo, text);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.userAvatar, userInfo.userName, text);
        }
    }

    protected void handleTextMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String text) {
        // Type 0 marks a chat line with the sender's user name, as opposed to the type 1 join and
        // leave notices.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.userName);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        // Empty input is ignored. The 160 limit counts UTF-8 bytes, not characters: a Chinese
        // character takes 3 bytes, so 53 of them (159 bytes) pass while 54 (162 bytes) are
        // rejected, and 160 ASCII letters pass.
        if (msg.length() == 0)
            return;
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            showToast("消息内容过长");
            return;
        }
        //将消息显示到消息列表
        TCChatEntity entity = new TCChatEntity();
        // The message is shown locally under "我" before it is sent, so it stays in the list even
        // if sending fails.
        entity.setSenderName("我");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        // With danmaku on, the message is drawn locally and sent as custom command 5, and the send
        // result is not reported. Otherwise it goes out as a plain text message and a toast
        // reports success or the error code.
        if (danmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mUserInfo.avatar, mUserInfo.nickname, msg);
            }
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });

        } else {
            mLiveRoom.sendRoomTextMsg(msg, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        showToast("发送成功");
                    } else {
                        showToast(String.format("消息发生失败[%1$d]:%2$s", code, msg));
                    }
                }
            });
        }
    }
}
