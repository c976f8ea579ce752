/*
 * Shows the recharge screen and carries a top-up from choice to refreshed balance. Six fixed
 * options fill a two-column grid. Picking one, or typing a custom amount, opens the adapter's
 * payment-method tip, and its callback asks the presenter to recharge. The returned PayBean
 * chooses Alipay, which runs on a worker thread and reports back through mHandler, or WeChat Pay.
 * A successful Alipay status, any PayEventBean and every resume each fetch user info again after
 * 500 ms, so the balance field is refreshed.
 */
package com.veldavio.qixing.teacher.module.mine.balance.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.course.bean.PayEventBean;
import com.veldavio.qixing.teacher.module.course.bean.PayResult;
import com.veldavio.qixing.teacher.module.mine.balance.adapter.MyBalanceAdapter;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceBean;
import com.veldavio.qixing.teacher.module.mine.balance.contract.MyBalanceContract;
import com.veldavio.qixing.teacher.module.mine.balance.presenter.MyBalancePresenter;
import com.veldavio.qixing.teacher.module.mine.widget.ChoosePaymentMethodTip;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.pop.CenterInputOtherMoneyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBalanceActivity extends IBaseActivity<MyBalancePresenter> implements MyBalanceContract.View {
    /**
     * The message code that marks Alipay results in mHandler; it is the only code the handler acts
     * on.
     */
    private static final int SDK_PAY_FLAG = 0x000000A4;

    @BindView(R.id.tv_recharge_notice)
    TextView tvRechargeNotice;
    @BindView(R.id.rv_recharge_amount_of_money)
    RecyclerView rvRechargeAmountOfMoney;
    @BindView(R.id.activity_mine_balance_title)
    TitleToolBar activityMineBalanceTitle;
    @BindView(R.id.tv_number_of_my_balance)
    TextView tvNumberOfMyBalance;

    private MyBalanceAdapter myBalanceAdapter;
    /**
     * Created again on each WeChat payment, using the appId from that payment's PayBean.
     */
    private IWXAPI api;

    /**
     * The fixed recharge options that back the grid adapter, filled once in initView.
     */
    List<MyBalanceBean> list = new ArrayList<>();

    /**
     * The balance string is attached to the intent under "extra_balance".
     */
    public static void start(Context context, String balance) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        intent.putExtra("extra_balance", balance);
        context.startActivity(intent);
    }

    @Override
    public MyBalancePresenter createPresenter() {
        return new MyBalancePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so PayEventBean events reach
        // onMessageEventBus only while the activity exists.
        EventBus.getDefault().register(this);
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        rvRechargeAmountOfMoney.setLayoutManager(new GridLayoutManager(this, 2));

        // Each option holds a label, an amount and an other-amount flag. The last option has
        // amount 0 and the flag set, so a tap on it opens the input dialog rather than using its
        // amount.
        list.add(new MyBalanceBean("3币", 3, false));
        list.add(new MyBalanceBean("10币 ", 10, false));
        list.add(new MyBalanceBean("50币 ", 50, false));
        list.add(new MyBalanceBean("100币 ", 100, false));
        list.add(new MyBalanceBean("500币 ", 500, false));
        list.add(new MyBalanceBean("其他金额", 0, true));

        myBalanceAdapter = new MyBalanceAdapter(R.layout.recycle_item_my_balance, list);

        rvRechargeAmountOfMoney.setAdapter(myBalanceAdapter);

        // The toolbar's right icon opens the balance history screen.
        activityMineBalanceTitle.setIvRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBalanceDetailActivity.start(MyBalanceActivity.this);
            }
        });

    }

    @Override
    public void initListener() {

        myBalanceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyBalanceBean item = (MyBalanceBean) adapter.getItem(position);
                // The custom option takes its amount from the dialog; the presets pass their own
                // amount, for example 10.
                if (item.isOtherAmount()) {
                    // 弹出输入金额对话框
                    XPopHelp.showInputOtherMoneyCenter(MyBalanceActivity.this, "取消",
                            "确定", new CenterInputOtherMoneyView.ShowPayListener() {
                                @Override
                                public void setShowPayListener(double money) {
                                    myBalanceAdapter.showChoosePaymentMethodTip(MyBalanceActivity.this, money);
                                }
                            });
                } else {
                    myBalanceAdapter.showChoosePaymentMethodTip(MyBalanceActivity.this, item.getMoney());
                }

            }
        });
        // Called once the user picks a payment method in the tip.
        myBalanceAdapter.setPayListenerListener(new ChoosePaymentMethodTip.PayListener() {
            @Override
            public void setPayListenerListener(double price, String rechargeType) {
                // The reported price is divided by 100 as a double, so a price of 10 is sent as
                // 0.1 and 500 as 5.0.
                presenter.userRecharge(price / 100, rechargeType);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume fetches user info after a 500 ms delay, so the balance is reloaded whenever
        // the screen returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.userInfo();
            }
        }, 500);
    }

    @Override
    public void showPay(PayBean rechargeType) {
        // A non-null ali order string selects Alipay; any other response is treated as a WeChat
        // payment, using the WeChat fields.
        if (rechargeType.ali != null) {
            AliPay(rechargeType);
        } else {
            wxPay(rechargeType);
        }
    }

    @Override
    public void updateUserBalance(String balance) {
        Log.e(TAG, "update My balance :" + balance);
        tvNumberOfMyBalance.setText(balance);
    }

    @Override
    protected void processLogic() {

    }

    private void wxPay(PayBean rechargeType) {
        // The app is registered with the same appId before the request is sent.
        api = WXAPIFactory.createWXAPI(this, rechargeType.appId);
        api.registerApp(rechargeType.appId);
        PayReq req = new PayReq();
        req.appId = rechargeType.appId;
        req.partnerId = rechargeType.mchId;
        req.prepayId = rechargeType.prepay_id;
        req.packageValue = rechargeType.packageX;
        req.nonceStr = rechargeType.nonceStr;
        req.timeStamp = rechargeType.timeStamp;
        req.sign = rechargeType.paySign;
        // The WeChat result is not handled here; the balance is updated by onMessageEventBus or
        // the next onResume.
        api.sendReq(req);
    }

    private void AliPay(PayBean rechargeType) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs on a separate thread and
                // hands its result map to mHandler on the main thread.
                PayTask alipay = new PayTask(MyBalanceActivity.this);
                Map<String, String> result = alipay.payV2(rechargeType.ali, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialisation on the main thread, so results are handled there. As an
     * anonymous inner class it holds a reference to the activity, which is why the HandlerLeak
     * lint check is suppressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The cast matches the Map<String, String> that AliPay puts in msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" triggers a balance refresh; any other status is ignored
                    // here.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.userInfo();
                            }
                        }, 500);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any PayEventBean refreshes the balance after 500 ms on the main thread, whatever the event
     * contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(PayEventBean payMessage) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.userInfo();
            }
        }, 500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
