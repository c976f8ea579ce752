/*
 * Shows a bottom popup with two fixed refund reasons. The send button starts dimmed and disabled;
 * picking a reason stores that reason's text, swaps the check icons, and enables the button at
 * full opacity. When sent, the stored text goes to the listener, if one is set, and the popup
 * closes. The close icon dismisses the popup without calling the listener.
 */
package com.veldavio.qixing.teacher.module.mine.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.teacher.R;

public class RefundSelectionTip extends BottomPopupView {
    Context mContext;
    LinearLayout llRefundReasonDoNotSee;
    LinearLayout llRefundReasonHasNotTime;
    /**
     * An empty string means no reason has been picked yet; the send handler tests for this.
     */
    String refundContent = "";

    public void setOnRefundListener(onRefundListener onRefundListener) {
        this.mOnRefundListener = onRefundListener;
    }

    /**
     * Optional; when it is null, sending only dismisses the popup.
     */
    private onRefundListener mOnRefundListener;

    public RefundSelectionTip(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public interface onRefundListener {
        void onClick(String Content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tips_refund;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        llRefundReasonDoNotSee = findViewById(R.id.ll_refund_reason_do_not_see);
        // The icons and the button are local variables, captured by the listeners below.
        ImageView ivRefundReasonDoNotSee = findViewById(R.id.iv_refund_reason_do_not_see);
        llRefundReasonHasNotTime = findViewById(R.id.ll_refund_reason_has_not_time);
        ImageView ivRefundReasonHasNotTime = findViewById(R.id.iv_refund_reason_has_not_time);
        Button btnSend = findViewById(R.id.btn_send);
        // An alpha of 155 out of 255 dims the button to show that it is disabled until a reason is
        // picked.
        btnSend.getBackground().setAlpha(155);  //0~255透明度值

        btnSend.setEnabled(false);
        // The two reason rows mirror each other: each one sets its own text, checks its own icon,
        // unchecks the other, and enables send.
        llRefundReasonDoNotSee.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refundContent = "不想看了";
                ivRefundReasonDoNotSee.setImageResource(R.mipmap.btn_check_on_selected);
                ivRefundReasonHasNotTime.setImageResource(R.mipmap.btn_check_off_selected);
                btnSend.getBackground().setAlpha(255);  //0~255透明度值
                btnSend.setEnabled(true);

            }
        });
        llRefundReasonHasNotTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refundContent = "没时间";
                ivRefundReasonDoNotSee.setImageResource(R.mipmap.btn_check_off_selected);
                ivRefundReasonHasNotTime.setImageResource(R.mipmap.btn_check_on_selected);
                btnSend.getBackground().setAlpha(255);  //0~255透明度值
                btnSend.setEnabled(true);

            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is enabled only after a reason is set, so this toast guards a state
                // that the row taps do not produce.
                if (refundContent.isEmpty()) {
                    ToastUtils.showShort("请选择退款原因");
                } else {
                    if (mOnRefundListener != null)
                        mOnRefundListener.onClick(refundContent);
                    dismiss();
                }
            }
        });


    }
}
