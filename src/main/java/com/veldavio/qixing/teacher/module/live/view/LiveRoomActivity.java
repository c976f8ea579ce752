/*
 * Plays a live stream and runs a group text chat beside it. The launch bean supplies the group id,
 * stream URL and title. initView logs in to the IM SDK when needed and joins the group; only after
 * a successful join does initVideo build and start the player. Incoming group text is parsed and
 * appended to the chat list, while sent text is appended only after the send succeeds. onDestroy
 * leaves the group, removes both IM listeners and releases the player. isPlay and isPause, set
 * from player and lifecycle callbacks, gate both the release and rotation handling.
 */
package com.veldavio.qixing.teacher.module.live.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.live.adapter.MultipleItemQuickAdapter;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.module.live.bean.MsgBean;
import com.veldavio.qixing.teacher.module.live.core.core.TICManager;
import com.veldavio.qixing.teacher.module.live.presenter.LiveRoomPresenter;
import com.veldavio.qixing.teacher.module.live.ui.AlignBottomRecyclerView;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 直播界面
 */
public class LiveRoomActivity extends IBaseActivity<LiveRoomPresenter> {

    @BindView(R.id.video)
    StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Tag for the request made in checkCameraAndMicPermission; onRequestPermissionsResult ignores
     * results that carry any other code.
     */
    static final int REQUEST_CODE = 1;
    @BindView(R.id.rvChat)
    AlignBottomRecyclerView rvChat;
    @BindView(R.id.et_message_input)
    EditText etMessageInput;
    private String roomId;
    private String teacherId;
    private TICManager mTIC;
    private LiveParamBean mLiveParamBean;
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * isPause follows onResume and onPause, and isPlay turns true once the player reports
     * onPrepared. onConfigurationChanged acts only when isPlay is true and isPause is false, and
     * release is skipped while isPlay is false.
     */
    private boolean isPause;
    private boolean isPlay;
    private String LiveUrl;
    private String userID;
    private String userSig;
    private UserInfoBean mUserInfo;
    private IMEventListener mListener;
    private V2TIMSimpleMsgListener mMsgListener;
    /**
     * Backing list handed to the adapter; the chat code reads its size after each addData to find
     * the last row, e.g. three messages give index 2.
     */
    private List<MsgBean> list = new ArrayList<>();
    private MultipleItemQuickAdapter adapter;
    @BindView(R.id.tvClassName)
    TextView mTvClassName;
    @BindView(R.id.tvClassDesc)
    TextView mTvClassDesc;

    /**
     * Stores the bean under the key "data", which initView reads back with getSerializableExtra
     * and casts to LiveParamBean.
     */
    public static void start(Context context, LiveParamBean LiveParamBean) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("data", LiveParamBean);
        context.startActivity(intent);
    }

    @Override
    public LiveRoomPresenter createPresenter() {
        return new LiveRoomPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_room;
    }

    /**
     * Asks for permissions without waiting for the answer. Needs a "data" extra and a "userInfo"
     * entry in Hawk; if either is missing, the field reads below throw NullPointerException.
     */
    @Override
    public void initView() {
        checkCameraAndMicPermission();
        mLiveParamBean = (LiveParamBean) getIntent().getSerializableExtra("data");
        mUserInfo = (UserInfoBean) Hawk.get("userInfo");
        roomId = mLiveParamBean.groupId;
        LiveUrl = mLiveParamBean.liveStreamUrl;
        userID = String.valueOf(mUserInfo.userId);
        userSig = mUserInfo.userSign;
        mTvClassName.setText(mLiveParamBean.title);
        mTvClassDesc.setText(mLiveParamBean.desc);
        // Status 3 leads to a TUIKit login first, and enterRoom runs only in its onSuccess.
        // onError shows a toast, since a failed login leaves the group unjoined and nothing plays.
        if (V2TIMManager.getInstance().getLoginStatus() == 3) {
            UserInfoBean loginInfo = Hawk.get("userInfo");
            if (loginInfo != null) {

                TUIKit.login(String.valueOf(loginInfo.userId), loginInfo.userSign, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.e("登录成功");
                        enterRoom();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        showToast("登录失败：" + errMsg);
                    }


                });
            }
        } else {
            enterRoom();
        }
        adapter = new MultipleItemQuickAdapter(list);
        rvChat.setAdapter(adapter);
        rvChat.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


        // The listener is kept in mMsgListener so exitRoom can remove the same instance. Every
        // group text message that reaches it is shown; groupID is only logged.
        V2TIMManager.getInstance().addSimpleMsgListener(mMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                LogUtils.e(msgID + groupID + text);
                LogUtils.e(sender.toString());
                // Text sent by sendGroupMessage is JSON, so its "msg" field is shown:
                // {"msg":"hi","nickname":"A"} shows hi. Plain text, or JSON without "msg", throws
                // JSONException, and the raw text is shown instead. The nickname and face URL come
                // from the SDK's sender info, not from the JSON.
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    JSONObject finalJSONob = jsonObject;
                    // Type 1 marks a received row; sendGroupMessage adds its own rows as type 2.
                    adapter.addData(new MsgBean(finalJSONob.getString("msg"), sender.getNickName(), sender.getFaceUrl(), 1));

                } catch (JSONException e) {
                    adapter.addData(new MsgBean(text, sender.getNickName(), sender.getFaceUrl(), 1));
                    e.printStackTrace();


                }
                // Scrolls to the newest row and passes the same last index to setCount; with five
                // rows, both get 4.
                rvChat.scrollToPosition(list.size() - 1);
                rvChat.setCount(list.size() - 1);
            }


        });
        // This listener is removed in exitRoom.
        mListener = new IMEventListener() {
            /**
             * 会话刷新
             *
             * @param conversations 需要刷新的会话列表
             */
            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }

            /**
             * 被其他终端踢下线
             */
            @Override
            public void onForceOffline() {
                // Shows the toast and closes the activity, after which onDestroy runs exitRoom.
                showToast("您的账户在其他手机登录");
                finish();
                super.onForceOffline();
            }

            /**
             * 用户登录的票据过期（包括票据不正确和票据过期），需要重新生成 UserSig
             * 如果出现此问题，建议检查您的 SDKAppID、UserID 和 UserSig 是否匹配。
             */
            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }
        };
        TUIKit.addIMEventListener(mListener);
    }

    /**
     * Joins the group named by groupId. A failure is logged and shown, initVideo never runs and
     * isPlay stays false.
     */
    private void enterRoom() {
        // The second argument is the join message, filled with the class title.
        V2TIMManager.getInstance().joinGroup(roomId, mLiveParamBean.title, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("加入群聊成功");
                initVideo();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("errCode" + code);
                LogUtils.e("errMsg" + desc);
                showToast("加入直播间失败：" + desc);
            }
        });
    }




    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Empty input is ignored, so no blank message is sent. The field is cleared and the
        // keyboard hidden at once, before the send result is known, so the text is not restored if
        // the send fails.
        String message = ((EditText) findViewById(R.id.et_message_input)).getText().toString();
        if (!TextUtils.isEmpty(message)) {
            sendGroupMessage(message);
            etMessageInput.setText("");
            KeyboardUtils.hideSoftInput(LiveRoomActivity.this);
        }

    }

    /**
     * Wraps msg as JSON, e.g. "hi" becomes {"msg":"hi","nickname":<own nickname>}. The local echo
     * (type 2) is added only once the send succeeds; a failed send shows a toast.
     */
    private void sendGroupMessage(String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);
            jsonObject.put("nickname", mUserInfo.nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through the TIMManager conversation API to the same group id that enterRoom joined,
        // as a single text element holding the JSON string.
        final TIMMessage message_1 = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(jsonObject.toString());
        message_1.addElement(textElem);
        final TIMConversation timConversationg = TIMManager.getInstance().getConversation(TIMConversationType.Group, mLiveParamBean.groupId);
        timConversationg.sendMessage(message_1, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {//发送消息失败
                showToast("消息发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {//发送消息成功
                // The echo shows the plain msg, not the JSON, with the local user's nickname and
                // avatar.
                adapter.addData(new MsgBean(msg, mUserInfo.nickname, mUserInfo.avatar, 2));
                rvChat.scrollToPosition(list.size() - 1);
                rvChat.setCount(list.size() - 1);

            }
        });
    }

    /**
     * Runs only after enterRoom's join succeeds. Rotation stays off until onPrepared turns it on,
     * so the screen cannot rotate into fullscreen before the stream has loaded.
     */
    private void initVideo() {
//外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
//初始不可旋转
        orientationUtils.setEnable(false);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        // The URL is the stream URL from the launch bean, and setCacheWithPlay(false) plays
        // without caching. setNeedLockFull(true) shows the lock button in fullscreen, which feeds
        // the lock listener below.
        gsyVideoOptionBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(LiveUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns the orientation to portrait after fullscreen is left.
                        if (orientationUtils != null)
                            orientationUtils.backToProtVideo();
                    }
                }).build(mVideoPlayer);
        mVideoPlayer.startPlayLogic();

        //设置全屏按键功能
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                // The two true arguments are the action-bar and status-bar flags passed to the
                // player's window fullscreen.
                mVideoPlayer.startWindowFullscreen(LiveRoomActivity.this, true, true);
            }
        });
        //设置锁屏回调
        mVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns rotation off, and unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

    }

    /**
     * Below Android 6.0, permissions are granted at install, so nothing is asked. Otherwise only
     * the missing ones are collected: with audio granted but camera and storage not, a two-entry
     * array is requested; with all three granted, no request is made.
     */
    protected void checkCameraAndMicPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        if (!checkPermissionAudioRecorder()) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!checkPermissionCamera()) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!checkPermissionStorage()) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() < 1) {
            return;
        }

        String[] tmp = new String[permissions.size()];
        tmp = permissions.toArray(tmp);
        ActivityCompat.requestPermissions(this, tmp, REQUEST_CODE);
    }

    private boolean checkPermissionAudioRecorder() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionCamera() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionStorage() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For each denied permission, a toast appears only when the system would still show a
     * rationale, so a permission denied with "don't ask again" gives no toast. super is called
     * only for REQUEST_CODE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, permissions[i] + " 权限未申请", Toast.LENGTH_SHORT).show();
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. If the player was in window fullscreen, backFromWindowFull
        // leaves it and consumes the press, so the activity stays open.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Starts the group quit, which finishes the activity whether it succeeds or fails. It then
     * removes the IM event listener and the message listener and releases the player.
     */
    private void exitRoom() {
        quitClass();

        if (mListener != null) {
            TUIKit.removeIMEventListener(mListener);
        }
        V2TIMManager.getInstance().removeSimpleMsgListener(mMsgListener);
        unInitTrtc();
    }
    private void quitClass() {
        // finish runs in both callbacks, so a failed quit still closes the screen.
        V2TIMManager.getInstance().quitGroup(mLiveParamBean.groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                finish();

            }

            @Override
            public void onError(int code, String desc) {
                finish();
            }
        });
    }
    @Override
    protected void processLogic() {

    }


    @Override
    protected void onResume() {
        // Forwarded to the player view, which is bound from the layout and exists before initVideo
        // runs.
        mVideoPlayer.onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        mVideoPlayer.onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the group and drops both listeners, then releases the player only if it ever
        // reached onPrepared.
        exitRoom();
        if (isPlay) {
            mVideoPlayer.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * 逆初始化音视频的各个组件
     */
    private void unInitTrtc() {
        // Release is gated on isPlay, so a player that never prepared is not released here.
        if (isPlay) {
            mVideoPlayer.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            mVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }
}
