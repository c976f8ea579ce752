/*
 * A bottom popup that offers a choice between an image and a video. Each option has an icon and a
 * label, and both report the same type string to the listener and then close the popup. The close
 * icon only dismisses the popup.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.teacher.R;

public class BottomVideoOrImg extends BottomPopupView {

    public BottomVideoOrImg(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_video_image_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding happens after super.onCreate so that the layout's views exist when the @OnClick
        // handler is attached.
        ButterKnife.bind(this);
    }

    private onTypeListener mListener;

    public void setListener(onTypeListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.iv_close,  R.id.iv_image,R.id.tv_image,R.id.iv_video, R.id.tv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_image:
            case R.id.tv_image:
                // setListener must come before any tap on an option, because mListener is used
                // without a check. The close icon works without a listener. The listener is called
                // before the popup is dismissed.
                mListener.sendType("IMAGE");
                dismiss();

                break;
            case R.id.iv_video:
            case R.id.tv_video:
                mListener.sendType("VIDEO");
                dismiss();
                break;
        }
    }

    public interface onTypeListener {
        void sendType(String type);
    }
}
