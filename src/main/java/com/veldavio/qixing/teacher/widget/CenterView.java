/*
 * Defines a centered confirm dialog for the XPopup library that shows a message with cancel and
 * confirm buttons; the button and message texts are passed in at construction and applied once the
 * popup's layout is created and bound.
 */
package com.veldavio.qixing.teacher.widget;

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
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;
    private View.OnClickListener mListener;
    private String mContentText;
    private String mCancelText;
    private String mSuccessText;

    public CenterView(@NonNull Context context, String contentText, String cancelText, String successText) {
        super(context);
        mContentText = contentText;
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
        // Binding must come before the setText calls, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        mTvContent.setText(mContentText);
        mTvCancel.setText(mCancelText);
        mTvSuccess.setText(mSuccessText);
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_success:
                // The listener is called without a null check, so setListener must be called
                // before the confirm button can be tapped; the dialog closes after the listener
                // returns.
                mListener.onClick(view);
                dismiss();
                break;
        }
    }
}
