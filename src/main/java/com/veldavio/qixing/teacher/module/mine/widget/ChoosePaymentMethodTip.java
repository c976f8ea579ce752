/*
 * Shows a bottom popup in which the user picks one of two payment types and then confirms. The
 * chosen type lives in mRechargeType: the constructor sets it, onCreate draws the matching radio
 * icons, and the two row taps change both the icons and the field. The pay button displays the
 * price divided by 100, and on a tap it passes the price multiplied by 100 and a type code to the
 * listener.
 */
package com.veldavio.qixing.teacher.module.mine.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.util.ToastUtil;

public class ChoosePaymentMethodTip extends BottomPopupView {
    /**
     * These are the only two type values the pay button accepts. Any other value passed to the
     * constructor draws the second option as selected, but the pay button then only shows a toast
     * until a row is tapped.
     */
    public static final int ALIPAY_PAYMENT = 1;
    public static final int WECHAT_PAYMENT = 0;
    @BindView(R.id.iv_wechat_payment)
    ImageView mIvWechatPayment;
    @BindView(R.id.iv_alipay_payment)
    ImageView mIvAlipayPayment;
    @BindView(R.id.btn_pay_now)
    Button mBtnPayNow;
    private PayListener mPayListener;
    /**
     * The constructor always overwrites this initial value.
     */
    private int mRechargeType = WECHAT_PAYMENT;
    private double mRechargePrice;

    public ChoosePaymentMethodTip(@NonNull Context context, double rechargePrice,int rechargeType) {
        super(context);
        mRechargePrice = rechargePrice;
        mRechargeType = rechargeType;
    }

    /**
     * Must be called before the pay button is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setPayListenerListener(PayListener oOnPayListener) {
        this.mPayListener = oOnPayListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding happens here, after the popup's content is inflated, because the lookups search
        // the popup's own view tree.
        ButterKnife.bind(this);
        // For example, a price of 1990 becomes 19.90, so the button reads "立即支付19.90".
        mBtnPayNow.setText("立即支付" + String.format("%.2f", mRechargePrice / 100.0));

        if (mRechargeType == WECHAT_PAYMENT) {
            mIvAlipayPayment.setImageResource(R.mipmap.login_radio_nor);
            mIvWechatPayment.setImageResource(R.mipmap.login_radio_sel);

        } else {
            mIvWechatPayment.setImageResource(R.mipmap.login_radio_nor);
            mIvAlipayPayment.setImageResource(R.mipmap.login_radio_sel);

        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tips_choose_payment_method;
    }

    @OnClick({R.id.iv_close, R.id.btn_pay_now, R.id.tv_we_chat, R.id.tv_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_pay_now:
                if (mRechargeType == WECHAT_PAYMENT) {
                    // The listener receives the stored price multiplied by 100 together with the
                    // code "WX"; the popup closes only after the callback returns.
                    mPayListener.setPayListenerListener(mRechargePrice * 100.0, "WX");
                    dismiss();
                } else if (mRechargeType == ALIPAY_PAYMENT) {
                    mPayListener.setPayListenerListener(mRechargePrice * 100.0, "ZFB");
                    dismiss();
                } else {
                    // This branch is reached only when the constructor received a type other than
                    // 0 or 1 and no row has been tapped since.
                    ToastUtil.showToast("请选择支付方式");
                }

                break;
            case R.id.tv_we_chat:
                mIvAlipayPayment.setImageResource(R.mipmap.login_radio_nor);
                mIvWechatPayment.setImageResource(R.mipmap.login_radio_sel);
                mRechargeType = WECHAT_PAYMENT;
                break;
            case R.id.tv_alipay:
                mIvWechatPayment.setImageResource(R.mipmap.login_radio_nor);
                mIvAlipayPayment.setImageResource(R.mipmap.login_radio_sel);
                mRechargeType = ALIPAY_PAYMENT;

                break;
        }
    }

    /**
     * Receives the amount and the type code ("WX" or "ZFB") when the user confirms payment.
     */
    public interface PayListener {
        void setPayListenerListener(double rechargePrice, String payType);
    }
}
