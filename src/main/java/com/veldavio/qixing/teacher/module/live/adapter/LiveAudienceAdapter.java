/*
 * Shows one video view per user ID in the list and starts playing that user's stream through the
 * shared TRTCLiveRoom as the row is bound. Loading shows until startPlay calls back. Each view
 * also shows a kick button that removes that user through kickoutJoinAnchor. Binding the same row
 * again calls startPlay again and sets a fresh listener.
 */
package com.veldavio.qixing.teacher.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.live.model.TRTCLiveRoom;
import com.veldavio.qixing.teacher.module.live.model.TRTCLiveRoomCallback;
import com.veldavio.qixing.teacher.module.live.ui.TCVideoView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveAudienceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private TRTCLiveRoom mLiveRoom;

    public LiveAudienceAdapter(@Nullable List<String> data) {
        super(R.layout.recycle_item_live_audience, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, String userId) {
        mLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
        TCVideoView videoView = helper.getView(R.id.video);
        videoView.setUsed(true);
        videoView.userId = userId;
        videoView.showKickoutBtn(true);
        videoView.startLoading();
        mLiveRoom.startPlay(userId, videoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // Loading stops whatever the result code, so a failed play looks the same as a
                // successful one here.
                videoView.stopLoading(true);
            }
        });
        videoView.setOnRoomViewListener(new TCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String cameraId) {
                // A null cameraId skips the kick. The kick result is not handled.
                if (cameraId != null) {
                    mLiveRoom.kickoutJoinAnchor(cameraId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                        }
                    });
                }

            }
        });
    }
}
