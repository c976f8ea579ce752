/*
 * A centered popup that shows one participant's video, using the TRTCCloud instance taken from
 * TICManager. When userId equals otherId, it starts the local camera preview or, with the camera
 * off, stops the preview and shows the head image. Otherwise it starts or stops the remote view
 * for otherId, depending on available. All of this work happens once, in onCreate.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.live.core.core.TICManager;

public class CameraPopView extends CenterPopupView {


    private String mUserId;
    private String mOtherId;
    private boolean mIsCamera;
    private boolean mAvailable;
    private TRTCCloud mTrtcCloud;

    /**
     * isCamera is used only when the two ids match, and available only when they differ.
     */
    public CameraPopView(@NonNull Context context, String userId, String otherId, boolean isCamera, boolean available) {
        super(context);
        mUserId = userId;
        mOtherId = otherId;
        mIsCamera = isCamera;
        mAvailable = available;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_camera_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TXCloudVideoView videoView = findViewById(R.id.video);
        RoundedImageView rivHead = findViewById(R.id.riv_head);
        mTrtcCloud = TICManager.getInstance().getTRTCClound();
        //设置优先显示大画面
        mTrtcCloud.setPriorRemoteVideoStreamType(0);
        // TextUtils.equals treats two nulls as equal, so two null ids take the local branch.
        if (TextUtils.equals(mUserId, mOtherId)) {
            mTrtcCloud.setLocalViewFillMode(0);
            videoView.setUserId(mOtherId);
            if (mIsCamera) {
                //打开摄像头
                mTrtcCloud.startLocalPreview(true, videoView);
                // The head image is hidden whenever video is shown and displayed otherwise.
                rivHead.setVisibility(GONE);
            } else {
                //关闭摄像头
                mTrtcCloud.stopLocalPreview();
                rivHead.setVisibility(VISIBLE);
            }
        } else {
            mTrtcCloud.setRemoteViewFillMode(mOtherId, 0);
            if (mAvailable) {
                mTrtcCloud.startRemoteView(mOtherId, videoView);
                rivHead.setVisibility(GONE);
            } else {
                mTrtcCloud.stopRemoteView(mOtherId);
                rivHead.setVisibility(VISIBLE);
            }
        }
    }
}
