/*
 * A centered popup where the user types an amount. Each edit updates the price line, which shows 0
 * for empty or unparseable text. Confirm requires a number above zero, passes it as a double to
 * the pay listener, dismisses the popup and hides the keyboard. Cancel only dismisses. The two
 * button labels come from the constructor.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.util.SoftInputUtils;

public class CenterInputOtherMoneyView extends CenterPopupView {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.tv_selling_price)
    TextView tvSellingPrice;
    private ShowPayListener mShowPayListener;

    private String mCancelText, mSuccessText;

    /**
     * Kept so it can be cast to Activity when the keyboard is hidden, so it must be an Activity.
     */
    private Context mContext;


    public void setShowPayListener(ShowPayListener showPayListener) {
        mShowPayListener = showPayListener;
    }

    public CenterInputOtherMoneyView(@NonNull Context context, String cancelText, String successText) {
        super(context);
        mContext = context;
        mCancelText = cancelText;
        mSuccessText = successText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_input_money_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        mTvCancel.setText(mCancelText);
        mTvSuccess.setText(mSuccessText);
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Worked examples: "" becomes "0" and then 0.0, shown as "售价: ￥0.0". "12" shows
                // 12.0. "." fails to parse and falls back to 0.0.
                String s1 = s.toString().isEmpty() ? "0" : s.toString();
                double amount;
                try {
                    amount = Double.parseDouble(s1);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                tvSellingPrice.setText("售价: ￥" + amount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //输入的金额
    public String getComment() {
        return etInputMoney.getText().toString();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_success:
                // Empty text is rejected before any parsing is attempted.
                if (TextUtils.isEmpty(getComment())) {
                    ToastUtils.showShort("请输入大于0的数字");
                    return;
                }
                // For example, "5" sends 5.0 to the listener, while "0" or "0.00" parse to 0 and
                // are rejected with the same message.
                double amount = Double.parseDouble(getComment());
                if (amount > 0) {
                    // setShowPayListener must be called before confirm, because the listener is
                    // used without a check.
                    mShowPayListener.setShowPayListener(amount);
                } else {
                    ToastUtils.showShort("请输入大于0的数字");
                    return;
                }
                dismiss();
                // The keyboard is hidden only after a valid amount is accepted and the popup is
                // dismissed.
                SoftInputUtils.hideSoftInput((Activity) mContext);
                break;
        }
    }

    public interface ShowPayListener {
        void setShowPayListener(double amount);
    }

}
