/*
 * Binds coin packages to list rows and opens a payment-method popup for a chosen price, then
 * passes the user's choice on to an outside listener. onCreateViewHolder records the parent's
 * Context, and convert fills each row through setItemData. showChoosePaymentMethodTip builds the
 * popup and forwards its callback to the listener stored by setPayListenerListener. That listener
 * has to be set before a payment method is picked, because the popup callback calls it directly.
 */
package com.veldavio.qixing.teacher.module.mine.balance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceBean;
import com.veldavio.qixing.teacher.module.mine.widget.ChoosePaymentMethodTip;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("SetTextI18n")
public class MyBalanceAdapter extends BaseQuickAdapter<MyBalanceBean, BaseViewHolder> {
    private static final String TAG = "MyBalanceAdapter";
    private Context mContext;

    public MyBalanceAdapter(int layoutResId, @Nullable List<MyBalanceBean> data) {
        super(layoutResId, data);
    }

    public MyBalanceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyBalanceBean myBalance) {
        //获取控件
        ConstraintLayout cvRoot = holder.getView(R.id.cv_root);
        TextView tvElectronicMoney = holder.getView(R.id.tv_electronic_money);
        TextView tvMoney = holder.getView(R.id.tv_money);
        // 填充数据
        if (myBalance != null) {
            // An empty coin amount clears the coin text, so a recycled row shows no old value. The price
            // is always written with two decimals, e.g. 30 becomes "售价: ¥30.00".
            setItemData(myBalance, tvElectronicMoney, tvMoney);
        } else {
            // A null item leaves the row's views untouched, so a recycled row keeps the texts of
            // its previous item.
            Log.e(TAG, "myBalance is null");
        }
    }

    /**
     * 填充数据
     *
     * @param myBalance        数据
     * @param tvElectronicMoney 骑币数量
     * @param tvMoney           售价
     */
    private void setItemData(MyBalanceBean myBalance,
                             TextView tvElectronicMoney, TextView tvMoney) {
        // 骑币数量
        if (!TextUtils.isEmpty(myBalance.getElectronicMoney())) {
            tvElectronicMoney.setText(myBalance.getElectronicMoney());
        } else {
            tvElectronicMoney.setText("");
            Log.e(TAG, "myBalance.getElectronicMoney() is empty");
        }
        // 售价
        tvMoney.setText("售价: ¥" + String.format("%.2f", myBalance.getMoney()));
    }

    //选择支付方式类型
    public void showChoosePaymentMethodTip(Context context, double money) {
        // The price is multiplied by 100 before it reaches the popup, e.g. 30.0 becomes 3000.0.
        // This is the same hundredths scale that the detail list divides by 100 for display.
        ChoosePaymentMethodTip choosePaymentMethodTip = (ChoosePaymentMethodTip) new XPopup.Builder(context)
                .asCustom(new ChoosePaymentMethodTip(context, money * 100, 0));
        // The listener is attached after show(). The popup's callback hands the amount and method
        // name unchanged to mPayListener, then dismisses the popup, so one choice closes it.
        choosePaymentMethodTip.show();
        choosePaymentMethodTip.setPayListenerListener(new ChoosePaymentMethodTip.PayListener() {
            @Override
            public void setPayListenerListener(double money, String paymentMethod) {
                mPayListener.setPayListenerListener(money, paymentMethod);
                choosePaymentMethodTip.dismiss();
            }
        });
    }

    //支付方式选择回调接口
    public interface PayListener {
        /**
         * This interface is separate from ChoosePaymentMethodTip.PayListener, which the setter
         * below takes and which carries the amount as a double.
         */
        void setPayListenerListener(int money, String paymentMethodType);
    }

    //设置支付方式选择回调监听
    public void setPayListenerListener(ChoosePaymentMethodTip.PayListener payListener) {
        this.mPayListener = payListener;
    }

    // 支付接口监听
    private ChoosePaymentMethodTip.PayListener mPayListener;
}
