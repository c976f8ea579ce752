/*
 * Shows a bottom sheet with two radio-style choices, ONE and TWO, each with its own icon. Tapping
 * a label moves the selected icon to it and stores the choice in mIndex. The send button reports
 * whether ONE is chosen to the listener from setListener and dismisses, while close only
 * dismisses.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.teacher.R;

public class BottomRadioView extends BottomPopupView {

    public static final int ONE = 1, TWO = 2;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 0 means nothing chosen; the constructor's value replaces it, and any value other than ONE or
     * TWO leaves both icons unselected.
     */
    private int mIndex = 0;
    private onRadioListener mListener;

    public BottomRadioView(@NonNull Context context, int index) {
        super(context);
        mIndex = index;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_radio_view;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        // Shows the constructor's choice once at creation, e.g. index 2 selects only the second
        // icon.
        mIvOne.setImageResource(mIndex == ONE ? R.mipmap.login_radio_sel : R.mipmap.login_radio_nor);
        mIvTwo.setImageResource(mIndex == TWO ? R.mipmap.login_radio_sel : R.mipmap.login_radio_nor);
    }

    /**
     * 弹窗条目点击回调接口
     *
     * @param listener 回调
     */
    public void setListener(onRadioListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.iv_close, R.id.btn_send, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_one:
                if (mIndex != ONE) {
                    // Inside this branch mIndex is not ONE, so the first icon becomes selected and
                    // the second is cleared.
                    mIvOne.setImageResource(mIndex == ONE ? R.mipmap.login_radio_nor : R.mipmap.login_radio_sel);
                    mIvTwo.setImageResource(R.mipmap.login_radio_nor);
                    mIndex = ONE;
                }
                break;
            case R.id.tv_two:
                if (mIndex != TWO) {
                    mIvTwo.setImageResource(mIndex == TWO ? R.mipmap.login_radio_nor : R.mipmap.login_radio_sel);
                    mIvOne.setImageResource(R.mipmap.login_radio_nor);
                    mIndex = TWO;
                }
                break;
            case R.id.btn_send: //确定
                // Sending needs a choice, made either through the constructor or by a tap on a
                // label.
                if (mIndex != ONE && mIndex != TWO) {
                    ToastUtils.showShort("请选择参赛方式");
                } else {
                    if (mListener != null) {
                        // Dismisses before calling back, and only when a listener is set; without
                        // one the popup stays open.
                        dismiss();
                        // isSel is true for ONE and false for TWO.
                        mListener.onRadioClick(view, mIndex == ONE ? true : false);
                    }
                }
                break;
        }
    }

    public interface onRadioListener {
        void onRadioClick(View view, boolean isSel);
    }
}
