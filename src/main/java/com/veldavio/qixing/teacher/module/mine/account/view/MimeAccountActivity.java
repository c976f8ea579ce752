/*
 * Account summary screen. Each onResume asks the presenter for the account. The answer arrives in
 * updateAccount, which caches it and shows four balances held as integers in hundredths and
 * divided by 100 for display. The withdraw row opens WithdrawalActivity with the cached
 * withdrawable balance once an answer has arrived. The distribution row opens the revenue
 * breakdown, and the title bar's right button opens the detail screen.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.mine.account.bean.MineAccountBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.MineAccountContract;
import com.veldavio.qixing.teacher.module.mine.account.presenter.MineAccountPresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

/**
 * View side of MineAccountContract.
 */
public class MimeAccountActivity extends IBaseActivity<MineAccountPresenter> implements MineAccountContract.View {
    @BindView(R.id.activity_withdrawal_title)
    TitleToolBar activityMineAccountTitle;
    @BindView(R.id.tv_total_amount_first_half)
    TextView tvTotalAmountFirstHalf;
    @BindView(R.id.tv_total_amount_second_half)
    TextView tvTotalAmountSecondHalf;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_unfreezing_funds)
    TextView tvUnfreezingFunds;
    @BindView(R.id.tv_distribution_revenue)
    TextView tvDistributionRevenue;
    @BindView(R.id.cl_withdrawal)
    ConstraintLayout clWithdrawal;
    @BindView(R.id.cl_distribution)
    ConstraintLayout clDistribution;


    /**
     * The intent is built from context but started through the fragment's startActivity.
     */
    public static void newInstance(Context context, Fragment fragment) {
        Intent intent = new Intent(context, MimeAccountActivity.class);
        fragment.startActivity(intent);
    }


    @Override
    public MineAccountPresenter createPresenter() {
        return new MineAccountPresenter();
    }

    /**
     * Null until the first updateAccount; the withdraw click depends on it.
     */
    private MineAccountBean mMineAccountBean;

    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initListener() {
        activityMineAccountTitle.rightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MimeAccountDetailActivity.newInstance(MimeAccountActivity.this);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so balances update after returning from withdrawal.
        presenter.getMineAccount();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.cl_withdrawal, R.id.cl_distribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_withdrawal:
                // Taps that arrive before the account has loaded are ignored.
                if (mMineAccountBean != null) {
                    WithdrawalActivity.newInstance(this, mMineAccountBean.withdrawBalance);
                }
                break;
            case R.id.cl_distribution:
                DistributionRevenueBreakdownActivity.newInstance(this);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateAccount(MineAccountBean mineAccountBean) {
        mMineAccountBean = mineAccountBean;
        // Integer division gives the whole part. For example, withdrawBalance 12345 shows "123."
        // here and "45" in the next view, and 1205 shows "12." and "05".
        tvTotalAmountFirstHalf.setText(mineAccountBean.withdrawBalance / 100 + ".");
        // cents part always shows two digits
        tvTotalAmountSecondHalf.setText(String.format("%02d", mineAccountBean.withdrawBalance % 100));
        // Dividing by 100d gives a double, so 12345 shows "123.45", but 1200 shows "12.0", not
        // "12.00".
        tvTotalRevenue.setText(String.valueOf(mineAccountBean.incomeBalance / 100d));
        tvUnfreezingFunds.setText(String.valueOf(mineAccountBean.freezeBalance / 100d));
        tvDistributionRevenue.setText(String.valueOf(mineAccountBean.distributionBalance / 100d));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mime_account;
    }
}
