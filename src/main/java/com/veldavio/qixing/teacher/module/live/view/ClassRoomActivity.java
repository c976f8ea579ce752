/*
 * Runs one live class screen: it reads the class parameters passed to start, logs in through the
 * TIC manager, joins the class once login succeeds, and shows a whiteboard, a horizontal strip of
 * camera tiles and a group chat. Callbacks set the order. Login success calls enterRoom. A joined
 * class adds the teacher's tile. The board's init callback then attaches the board view, makes
 * this user an anchor, starts the microphone and adds the user's own tile. Listeners registered in
 * initData feed chat text and video state into the two adapters, and exitRoom removes them on
 * destroy.
 */
package com.veldavio.qixing.teacher.module.live.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.BarHide;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.app.MyApp;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.live.adapter.CameraAdapter;
import com.veldavio.qixing.teacher.module.live.adapter.MultipleItemQuickAdapter;
import com.veldavio.qixing.teacher.module.live.bean.CameraBean;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.module.live.bean.MsgBean;
import com.veldavio.qixing.teacher.module.live.core.core.TICClassroomOption;
import com.veldavio.qixing.teacher.module.live.core.core.TICManager;
import com.veldavio.qixing.teacher.module.live.core.core.widget.TICVideoRootView;
import com.veldavio.qixing.teacher.module.live.ui.AlignBottomRecyclerView;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.recycle.GridDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomActivity extends IBaseActivity {
    private EditText etMessageInput;
    private TICManager mTIC;
    private TRTCCloud mTrtcCloud;
    private String userID;
    private String userSig;
    private TEduBoardController mBoard;
    private AlignBottomRecyclerView rvChat;
    private MultipleItemQuickAdapter adapter;
    /**
     * Handed to the chat adapter, which appends into this same list, so after each addData
     * list.size() - 1 is the index of the newest message.
     */
    private List<MsgBean> list = new ArrayList<>();
    private UserInfoBean mUserInfo;
    /**
     * Copied from the launch parameters and used as the classId when joining.
     */
    private int roomId = 0;
    private PowerManager.WakeLock wakeLock;
    /**
     * Gates acquiring the wake lock in onResume; nothing in this class sets it to false, so the
     * lock is acquired on every resume.
     */
    private boolean iswakeLock = true;
    // 权限申请请求码
    final static int REQUEST_CODE = 1;
    private BoardCallback mBoardCallback;
    private TICManager.TICMessageListener mMessageListener;
    private TICManager.TICCallback mCallBack;
    private LiveParamBean mLiveParamBean;

    private TICManager.TICEventListener mEventListener;
    private TXCloudVideoView trtcRootView;
    private String teacherId;
    private TICVideoRootView videoRootView;
    private IMEventListener mListener;
    /**
     * Local camera and microphone states flipped by the toolbar icons. Both start on, matching the
     * startLocalAudio call in addBoardView.
     */
    private boolean isCamera = true;
    private boolean isMike = true;
    @BindView(R.id.toolbar)
    TitleToolBar mToolBar;
    @BindView(R.id.iv_mike)
    ImageView mIvMike;         //麦克风开关
    @BindView(R.id.iv_camare)
    ImageView mIvCamare;
    @BindView(R.id.board_view_container)
    FrameLayout mBoardView;
    @BindView(R.id.iv_full)
    ImageView mIvFull;
    @BindView(R.id.group_direction)
    Group mGroup;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    private CameraAdapter mCameraAdapter;
    /**
     * Last undo and redo availability reported by the board callback.
     */
    private boolean mCanUndo;
    private boolean mCanRedo;
    private boolean isOneToOne;


    /**
     * Passes the class parameters under the "data" key that initView reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, LiveParamBean bean) {
        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_classroom;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen works with TICManager directly.
        return null;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(false).init();
        // The permission request is asynchronous and setup below continues at once; results arrive
        // in onRequestPermissionsResult.
        checkCameraAndMicPermission();
        // The activity must be started through start, because title, roomId and teacherId are read
        // from this object without a null check.
        mLiveParamBean = (LiveParamBean) getIntent().getSerializableExtra("data");
        mToolBar.setTitle(mLiveParamBean.title);
        // A UserInfoBean must already be stored in Hawk under "userInfo"; its userId and userSign
        // become the credentials for mTIC.login.
        mUserInfo = (UserInfoBean) Hawk.get("userInfo");
        roomId = mLiveParamBean.roomId;
        userID = String.valueOf(mUserInfo.userId);
        teacherId = mLiveParamBean.teacherId;
        userSig = mUserInfo.userSign;
        rvChat = findViewById(R.id.rvChat);
        adapter = new MultipleItemQuickAdapter(list);
        rvChat.setAdapter(adapter);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        etMessageInput = findViewById(R.id.et_message_input);
        mTrtcCloud = TICManager.getInstance().getTRTCClound();
        mRvVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The tile strip starts empty; tiles are added only through addCamera.
        mCameraAdapter = new CameraAdapter(null, userID);
        mRvVideo.setAdapter(mCameraAdapter);
        // All item animations are switched off so that notifyItemChanged rebinds a tile in place
        // instead of animating between two holders.
        mCameraAdapter.setAnimationEnable(false);
        mRvVideo.getItemAnimator().setAddDuration(0);
        mRvVideo.getItemAnimator().setChangeDuration(0);
        mRvVideo.getItemAnimator().setMoveDuration(0);
        mRvVideo.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        float spacing = getResources().getDimension(R.dimen.spacing_4);
        mRvVideo.addItemDecoration(new GridDecoration(getApplicationContext(), spacing, 0) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                return new boolean[]{false, false, true, false};
            }
        });

    }

    @Override
    public void initListener() {
        mCameraAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For a tile with video on, its live view is stopped before the popup opens: the
                // local preview for this user's own tile, the remote view for anyone else.
                CameraBean item = (CameraBean) adapter.getItem(position);
                if (item.available) {
                    if (TextUtils.equals(item.UserId, userID)) {
                        mTrtcCloud.stopLocalPreview();
                    } else {
                        mTrtcCloud.stopRemoteView(item.UserId);
                    }
                }
                // The popup gets both ids, the tile's video flag and the local camera state. On
                // dismiss the same view is stopped again and the tile is rebound.
                XPopHelp.showCamera(ClassRoomActivity.this, userID, item.UserId, item.available, new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        if (TextUtils.equals(item.UserId, userID)) {
                            mTrtcCloud.stopLocalPreview();
                        } else {
                            mTrtcCloud.stopRemoteView(item.UserId);
                        }
                        LogUtils.e("dismiss");
                        mCameraAdapter.notifyItemChanged(position);
                    }
                }, isCamera);
            }
        });
    }

    @Override
    public void initData() {
        mTIC = TICManager.getInstance();
        // Every later board, login and listener call uses this same TICManager instance, so init
        // must run first with the app's SDK id.
        mTIC.init(getApplicationContext(), MyApp.TX_SDK_APPID);
        mBoard = mTIC.getBoardController();
        // Only a successful login leads to enterRoom. On failure the error is just logged, and the
        // class is never joined.
        mCallBack = new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

                enterRoom();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e(module);
                LogUtils.e("" + errCode);
                LogUtils.e(errMsg);
            }
        };
        mTIC.login(userID, userSig, mCallBack);
        // Each listener is built only when its field is null, so the object added here is the same
        // one exitRoom later removes.
        if (mMessageListener == null) {
            mMessageListener = new TICManager.TICMessageListener() {
                @Override
                public void onTICRecvMessage(TIMMessage msg) {
                    handleTimElement(msg);
                }

                @Override
                public void onTICRecvTextMessage(String fromUserId, String text) {
                }

                @Override
                public void onTICRecvCustomMessage(String fromUserId, byte[] data) {
                }

                // Text is expected as JSON with msg and nickname, the shape sendGroupMessage
                // builds. For example {"msg":"hi","nickname":"Li"} adds MsgBean("hi","Li","",1).
                // Plain "hi", or JSON missing either key, throws JSONException and is shown raw
                // with the sender id as the name. Type 1 marks received rows; own rows use 2.
                @Override
                public void onTICRecvGroupTextMessage(String userId, String jsonMsg, long currentTimeMillis) {
                    //接受直播消息
                    Log.e("测试一下", "onTICRecvGroupTextMessage" + jsonMsg + "-------" + userId);
                    try {
                        JSONObject json = new JSONObject(jsonMsg);
                        adapter.addData(new MsgBean(json.getString("msg"), json.getString("nickname"), "", 1));
                    } catch (JSONException e) {
                        adapter.addData(new MsgBean(jsonMsg, userId, "", 1));
                        e.printStackTrace();
                    }
                    // With five messages in the list, both calls get index 4, the newest row.
                    rvChat.scrollToPosition(list.size() - 1);
                    rvChat.setCount(list.size() - 1);
                }

                @Override
                public void onTICRecvGroupCustomMessage(String fromUserId, byte[] data) {
                }
            };
        }
        mTIC.addIMMessageListener(mMessageListener);
        if (mEventListener == null) {
            mEventListener = new TICManager.TICEventListener() {
                @Override
                public void onRemoteUserLeaveRoom(String userId, boolean quit) {
                    LogUtils.e("onRemoteUserLeaveRoom", userId + "---------" + quit);
                    if (TextUtils.equals(userId, teacherId)) {
                        finish();
                    }
                    if (!TextUtils.equals(userId, teacherId)) {
                        //学生id  直播页面
                        List<CameraBean> data = mCameraAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (TextUtils.equals(data.get(i).UserId, userId)) {
                                mCameraAdapter.removeAt(i);
                            }
                        }
                    }
                }

                @Override
                public void onTICUserVideoAvailable(String userId, boolean available) {
                    LogUtils.e("onTICUserVideoAvailable:" + userId + available);
                    //学生开启摄像头，或老师的画面变化
                    List<CameraBean> data = mCameraAdapter.getData();
                    boolean have = false;
                    for (int i = 0; i < data.size(); i++) {
                        if (TextUtils.equals(data.get(i).UserId, userId)) {
                            data.get(i).available = available;
                            have = true;
                            mCameraAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    // A student reported for the first time gets a new tile marked with the
                    // reported value. The teacher's tile is added on joining the class.
                    if (!have && !TextUtils.equals(userId, teacherId)) {
                        //之前没有添加过
                        addCamera(userId, available);
                    }
                }

                @Override
                public void onTICUserAudioAvailable(String userId, boolean available) {
                }

                @Override
                public void onTICUserSubStreamAvailable(String userId, boolean available) {

                }

                @Override
                public void onTICMemberJoin(List<String> userList) {

                }

                @Override
                public void onTICMemberQuit(List<String> userList) {

                }

                @Override
                public void onTICClassroomDestroy() {
                }


                /**
                 * 发送课堂数据结果
                 * @param code
                 * @param desc
                 */
                @Override
                public void onTICSendOfflineRecordInfo(int code, String desc) {

                }

                @Override
                public void onTICVideoDisconnect(int errcode, String errmsg) {

                }
            };
        }
        mTIC.addEventListener(mEventListener);

        // Registered on TUIKit rather than on the TIC manager; exitRoom removes it.
        mListener = new IMEventListener() { // 用户部分事件监听器，譬如「被踢」、「票据过期」等
            @Override
            public void onForceOffline() {
                // 如果是 A 账号登录了，B 账号在另一个手机上登录，此时 A 账号会被踢下线然后走到这个回调
                showToast("您的账户在其他手机登录");
                finish();
                super.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }
        };
        TUIKit.addIMEventListener(mListener);

    }

    private void enterRoom() {
        // classId is the room from the launch parameters, and the board starts with drawing
        // disabled for this user.
        TICClassroomOption option = new TICClassroomOption();
        option.classId = roomId;
        option.roleType = 21;
        option.classScene = 1;
        mBoardCallback = new BoardCallback();
        // 初始化画板信息
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        param.brushColor = new TEduBoardController.TEduBoardColor(0, 255, 0, 255);
        param.smoothLevel = 0f;
        param.drawEnable = false;
        option.boardCallback = mBoardCallback;
        option.boardInitPara = param;

        // After a successful join, the teacher's tile is added as available. Later video callbacks
        // for the teacher only update it, because they never add a tile for teacherId.
        mTIC.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.e("进入课堂成功:");
                addCamera(teacherId, true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("进入课堂失败:" + module + "errCode:" + errCode + "errMsg:" + errMsg);
            }


        });
    }

    /**
     * Runs from the board's onTEBInit, so it happens only once the board controller has reported
     * ready. Besides filling the container with the render view, it makes this user an anchor in
     * TRTC, starts the microphone and adds the user's own tile as available.
     */
    private void addBoardView() {

        // 添加白板视图
        View view = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBoardView.addView(view, params);
        mTrtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        mTrtcCloud.startLocalAudio();
        addCamera(userID, true);

    }

    private void removeBoardView() {
        // Null checks let exitRoom call this even if the board or its view never came up.
        if (null != mBoard) {
            View view = mBoard.getBoardRenderView();
            if (mBoardView != null && view != null) {
                mBoardView.removeView(view);
            }
        }
    }




    /**
     * 退出课堂
     */
    private void quitClass() {
        // Finishes the activity whether quitting succeeds or fails.
        mTIC.quitClassroom(false, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                finish();
            }
        });
    }

    /**
     * Stops the camera preview and microphone that this screen started.
     */
    private void unInitTrtc() {
        if (mTrtcCloud != null) {
            mTrtcCloud.stopLocalPreview();
            mTrtcCloud.stopLocalAudio();
        }
    }

    /**
     * Wraps the text as {"msg":...,"nickname":...}, the shape the group-text listener parses. A
     * JSONException from put is only logged, and whatever keys were already set are still sent.
     */
    private void sendGroupMessage(final String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", msg);
            json.put("nickname", mUserInfo.nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mTIC.sendGroupTextMessage(json.toString(), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // The local copy is added only after the server accepts the message; on error
                // the user is told and the text is put back into an empty input.
                adapter.addData(new MsgBean(msg, mUserInfo.nickname, mUserInfo.avatar, 2));
                rvChat.scrollToPosition(list.size() - 1);
                rvChat.setCount(list.size() - 1);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showToast("消息发送失败");
                // Restores the failed text only if the user has not typed anything new since the
                // send cleared the box.
                if (TextUtils.isEmpty(etMessageInput.getText())) {
                    etMessageInput.setText(msg);
                }
            }
        });
    }

    /**
     * Receives whiteboard events, and most are only logged. onTEBInit drives the class flow by
     * attaching the board, and the undo and redo callbacks keep mCanUndo and mCanRedo current.
     */
    class BoardCallback implements TEduBoardController.TEduBoardCallback {


        @Override
        public void onTEBError(int code, String msg) {
            TXLog.i("课程直播", "onTEBError:" + code + "|" + msg);
        }

        @Override
        public void onTEBWarning(int code, String msg) {
            TXLog.i("课程直播", "onTEBWarning:" + code + "|" + msg);
        }

        @Override
        public void onTEBInit() {
            Log.e("课程直播", "onTEBInit");
            addBoardView();
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            Log.e("课程直播", "历史数据同步完成");
        }

        @Override
        public void onTEBSyncData(String s) {
        }

        @Override
        public void onTEBAddBoard(List<String> list, String s) {
            TXLog.i("课程直播", "onTEBAddBoard:" + s);
        }

        @Override
        public void onTEBDeleteBoard(List<String> list, String s) {
            TXLog.i("课程直播", "onTEBDeleteBoard:" + s + "|" + list);
        }

        @Override
        public void onTEBGotoBoard(String s, String s1) {
            TXLog.i("课程直播", "onTEBGotoBoard:" + s1 + "|" + s);
        }

        @Override
        public void onTEBGotoStep(int i, int i1) {
            TXLog.i("课程直播", "onTEBGotoStep:" + i + "|" + i1);
        }

        @Override
        public void onTEBRectSelected() {
            TXLog.i("课程直播", "onTEBRectSelected:");
        }

        @Override
        public void onTEBDeleteFile(String s) {
        }

        @Override
        public void onTEBAddTranscodeFile(String s) {
            TXLog.i("课程直播", "onTEBAddTranscodeFile:" + s);
        }

        @Override
        public void onTEBUndoStatusChanged(boolean b) {
            mCanUndo = b;
        }

        @Override
        public void onTEBRedoStatusChanged(boolean b) {
            mCanRedo = b;
        }

        @Override
        public void onTEBFileUploadProgress(String path, int totalBytes, int uploadBytes, int currentBytes, float speed) {
            TXLog.i("课程直播", "onTEBFileUploadProgress:" + path + " percent:" + speed);
        }

        @Override
        public void onTEBFileUploadStatus(String path, int uploadStatus, int errorCode, String msg) {
            TXLog.i("课程直播", "onTEBFileUploadStatus:" + path + " status:" + uploadStatus);
        }

        @Override
        public void onTEBAddImagesFile(String s) {
            Log.i("课程直播", "onTEBAddImagesFile:" + s);
        }

        @Override
        public void onTEBVideoStatusChanged(String s, int i, float v, float v1) {
            Log.i("课程直播", "onTEBVideoStatusChanged:" + s + " | " + i + "|" + v + "");
        }

        @Override
        public void onTEBFileTranscodeProgress(String fileid, String imageurl_list_json_str, String fileurl, TEduBoardController.TEduBoardTranscodeFileResult result) {
        }

        @Override
        public void onTEBImageStatusChanged(String s, String s1, int i) {
            TXLog.i("课程直播", "onTEBImageStatusChanged:" + s + "|" + s1 + "|" + i);
        }

        @Override
        public void onTEBSetBackgroundImage(String s) {
            Log.i("课程直播", "onTEBSetBackgroundImage:" + s);
        }

        @Override
        public void onTEBAddImageElement(String s) {
            Log.i("课程直播", "onTEBAddImageElement:" + s);
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String s, String s1, int i) {
            Log.i("课程直播", "onTEBBackgroundH5StatusChanged:" + s + " url:" + s + " status:" + i);
        }

        @Override
        public void onTEBH5FileStatusChanged(String s, int i) {
        }

        @Override
        public void onTEBH5PPTStatusChanged(int slideId, String param2, String type) {
        }

        @Override
        public void onTEBSwitchFile(String fileId) {
        }

        @Override
        public void onTEBSnapshot(String boardFileId, int err, String saveFilePath) {
        }

        @Override
        public void onTEBRefresh() {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the class session, listeners, local media and board view after the activity's
        // own destroy.
        exitRoom();
        // The lock acquired in onResume is released on pause, and here if still held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Ends the class, unregisters the three listeners added in initData and clears the TIC
     * listener and callback fields. The null checks in initData would therefore build fresh
     * listeners. It then stops local media and detaches the board.
     */
    private void exitRoom() {
        quitClass();
        if (mTIC != null) {
            // 当退出房间时需要调用TIC的该方法
            mTIC.quitClassroom(false, null);
            // 移除消息监听
            mTIC.removeIMMessageListener(mMessageListener);
            // 移除事件监听
            mTIC.removeEventListener(mEventListener);
            TUIKit.removeIMEventListener(mListener);
            mMessageListener = null;
            mEventListener = null;
            mCallBack = null;
            Log.i("课程直播", "removeEventListener:");
        }

        unInitTrtc();
        removeBoardView();
    }

    /* 检查并申请摄像头、录音和存储权限 */
    protected void checkCameraAndMicPermission() {
        // Before Android 6.0, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> permissions = new ArrayList<String>();
        if (!checkPermissionAudioRecorder()) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!checkPermissionCamera()) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!checkPermissionStorage()) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // A request is made only when something is missing. For example, with camera granted but
        // audio and storage not, the array holds RECORD_AUDIO and WRITE_EXTERNAL_STORAGE.
        if (permissions.size() < 1) {
            return;
        }
        String[] permission = permissions.toArray(new String[0]);
        ActivityCompat.requestPermissions(this, permission, REQUEST_CODE);
    }

    private boolean checkPermissionAudioRecorder() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionCamera() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionStorage() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 权限申请结果，被拒绝的权限给出提示
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        for (int i = 0; i < grantResults.length; i++) {
            // A toast names a denied permission only while the system still allows a rationale,
            // which is not the case once the user has chosen not to be asked again. The class goes
            // on either way.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                Toast.makeText(this, permissions[i] + " 权限未申请", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void handleTimElement(TIMMessage timMessage) {
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            switch (elem.getType()) {
                default:

                    break;
            }
        }
    }

    /**
     * Appends a tile for userId without looking for an existing one; the video callback checks
     * before calling. The TRTC instance is fetched again and handed to the adapter before each
     * add. Callers are the join callback for the teacher, addBoardView for this user and the video
     * callback for new students.
     */
    private void addCamera(String userId, boolean available) {
        mTrtcCloud = TICManager.getInstance().getTRTCClound();
        mCameraAdapter.setTrtcCloud(mTrtcCloud);

        CameraBean bean = new CameraBean();
        bean.UserId = userId;
        bean.available = available;
        mCameraAdapter.addData(bean);
    }

    @OnClick({R.id.btn_send, R.id.iv_mike, R.id.iv_camare, R.id.iv_full})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // The text is sent as typed. Whitespace is not removed, so a box holding only
                // spaces is still sent, while an empty box sends nothing.
                String trim = ((EditText) findViewById(R.id.et_message_input)).getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    sendGroupMessage(trim);
                    // The box is cleared before the send result arrives; sendGroupMessage's error
                    // path puts the text back.
                    etMessageInput.setText("");
                    KeyboardUtils.hideSoftInput(this);

                }
                break;
            case R.id.iv_mike:
                // Flips the state, the icon and the local microphone together.
                isMike = !isMike;
                mIvMike.setImageResource(isMike ? R.mipmap.icon_mike_true : R.mipmap.icon_mike_false);
                if (isMike) {
                    mTrtcCloud.startLocalAudio();
                } else {
                    mTrtcCloud.stopLocalAudio();
                }
                break;
            case R.id.iv_camare:
                // The camera toggle only tells the adapter and rebinds this user's own tile; no
                // TRTC call is made here.
                isCamera = !isCamera;
                mIvCamare.setImageResource(isCamera ? R.mipmap.icon_video_true : R.mipmap.icon_video_false);
                mCameraAdapter.setCamera(isCamera);
                for (int i = 0; i < mCameraAdapter.getData().size(); i++) {
                    if (TextUtils.equals(userID, mCameraAdapter.getItem(i).UserId)) {
                        mCameraAdapter.notifyItemChanged(i);
                        break;
                    }
                }


                break;
            case R.id.iv_full:
                // Toggles on the requested orientation, not the physical one. Landscape goes to
                // portrait, and anything else, including the unspecified value at start, goes to
                // landscape.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    //横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
                } else {
                    //竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onResume() {
        // 释放上一次 onResume 时获取的唤醒锁，避免重复获取后无法释放
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        PowerManager pm = ((PowerManager) this.getSystemService(Context.POWER_SERVICE));
        // The flags keep the screen on and bright during class and keep it lit briefly after
        // release.
        wakeLock = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "DPA");
        if (iswakeLock) {
            wakeLock.acquire();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Releases the lock whenever the screen leaves the foreground, so it is held only while
        // resumed.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onPause();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Chooses the layout from the requested orientation. Landscape gives the board the full
        // app screen height and hides the toolbar, the grouped views and the status bar. Portrait
        // restores them with the board at spacing_200 high.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBoardView.getLayoutParams();

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏
            mIvFull.setImageResource(R.mipmap.icon_shrink);
            mToolBar.setVisibility(View.GONE);
            mGroup.setVisibility(View.GONE);
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            layoutParams.height = ScreenUtils.getAppScreenHeight();
        } else {

            //竖屏
            mIvFull.setImageResource(R.mipmap.icon_full);
            mToolBar.setVisibility(View.VISIBLE);
            mGroup.setVisibility(View.VISIBLE);
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
            layoutParams.height = (int) getResources().getDimension(R.dimen.spacing_200);

        }
        mBoardView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait; a further press in portrait leaves
        // normally.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏

        } else {
            super.onBackPressed();
        }
    }

}
