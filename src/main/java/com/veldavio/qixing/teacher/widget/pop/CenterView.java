/*
 * Shows a centered confirm popup whose message, cancel label and confirm label are passed to the
 * constructor and written into the views once onCreate binds them. Tapping cancel only dismisses.
 * Tapping confirm calls the listener from setListener with the tapped view and then dismisses, so
 * setListener has to be called before the confirm text can be tapped.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.teacher.R;

public class CenterView extends CenterPopupView {
    private View.OnClickListener mListener;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;
    private String mContentText;
    private String mCancelText;
    private String mSuccessText;

    public CenterView(@NonNull Context context,String content,String cancelText,String successText) {
        super(context);
        mContentText = content;
        mCancelText = cancelText;
        mSuccessText = successText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_fix;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must run before the setText calls, since the three TextView fields stay null
        // until ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this);
        mTvContent.setText(mContentText);
        mTvCancel.setText(mCancelText);
        mTvSuccess.setText(mSuccessText);
    }
    public void setListener(OnClickListener listener){
        mListener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_success:
                mListener.onClick(view);
                dismiss();
                break;
        }
    }
}
