/*
 * Binds one video tile per CameraBean in a horizontal RecyclerView. Each bind takes the shared
 * TRTCCloud from TICManager. The row whose UserId equals the user ID passed in gets the local
 * camera preview, controlled by the isCamera flag. Any other row gets that user's remote stream,
 * controlled by bean.available. Whenever no video is playing, the avatar view rv_head is shown
 * instead. Only the first tile gets a leading margin.
 */
package com.veldavio.qixing.teacher.module.live.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.live.bean.CameraBean;
import com.veldavio.qixing.teacher.module.live.core.core.TICManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CameraAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {

    /**
     * Read only in convert, so a change through setCamera shows only after the local row is bound
     * again.
     */
    private boolean isCamera = true;
    private String mUserID;
    private TRTCCloud mTrtcCloud;

    public CameraAdapter(@Nullable List<CameraBean> data, String userID) {
        super(R.layout.recycle_item_camera, data);
        this.mUserID = userID;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CameraBean bean) {
        TXCloudVideoView videoView = helper.getView(R.id.video);
        // This replaces any instance given through setTrtcCloud each time a row is bound.
        mTrtcCloud = TICManager.getInstance().getTRTCClound();
        // Asks for the small stream of remote users, since each tile is only a thumbnail.
        mTrtcCloud.setPriorRemoteVideoStreamType(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
        //画面显示
        if (TextUtils.equals(mUserID, bean.UserId)) {//自己的
            mTrtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            videoView.setUserId(bean.UserId);
            if (isCamera) {//打开摄像头采集
                mTrtcCloud.startLocalPreview(true,videoView);
                // The avatar is hidden while live video covers the tile, and shown in the else
                // branches when video stops.
                helper.setGone(R.id.rv_head,true);
            } else {
                mTrtcCloud.stopLocalPreview();
                helper.setVisible(R.id.rv_head,true);
            }
        } else {//别人的
            mTrtcCloud.setRemoteViewFillMode(bean.UserId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            if (bean.available) {//播放对方采集
                mTrtcCloud.startRemoteView(bean.UserId, videoView);
                helper.setGone(R.id.rv_head,true);
            } else {
                mTrtcCloud.stopRemoteView(bean.UserId);
                helper.setVisible(R.id.rv_head,true);
            }
        }
        float lf_16 = getContext().getResources().getDimension(R.dimen.spacing_16);
        float lf_4 = getContext().getResources().getDimension(R.dimen.spacing_4);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Position 0 gets the spacing_16 left margin. Every other position is set back to 0
        // explicitly, because recycled views may still carry the first item's margin.
        if (helper.getLayoutPosition() == 0) {
            params.leftMargin = (int) lf_16;
        } else {
            params.leftMargin = 0;
        }
        helper.itemView.setLayoutParams(params);
    }

    public void setTrtcCloud(TRTCCloud mTrtcCloud) {
        this.mTrtcCloud = mTrtcCloud;
    }

    public void setCamera(boolean camera) {
        isCamera = camera;
    }
}
