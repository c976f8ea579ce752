/*
 * Lets the user request a withdrawal of part of the balance. The balance is passed in as an
 * integer number of hundredths and shown split into a whole part and a two-digit fraction. The
 * button stays enabled only while the amount field has text. A click validates the entered amount,
 * converts it to hundredths and hands it to the presenter. The presenter then calls back either
 * finishActivity or unboundWeChatTips.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.mine.account.contract.WithdrawalContract;
import com.veldavio.qixing.teacher.module.mine.account.presenter.WithdrawalPresenter;
import com.veldavio.qixing.teacher.util.ToastUtil;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.dialog.SDialog;

import java.util.Locale;

/**
 * <p>
 * description：提现
 */
public class WithdrawalActivity extends IBaseActivity<WithdrawalPresenter> implements WithdrawalContract.View {

  @BindView(R.id.activity_withdrawal_title)
  TitleToolBar activityWithdrawalTitle;
  @BindView(R.id.et_money)
  EditText etMoney;
  @BindView(R.id.btn_withdrawal)
  Button btnWithdrawal;
  @BindView(R.id.tv_total_amount_first_half)
  TextView tvTotalAmountFirstHalf;
  @BindView(R.id.tv_total_amount_second_half)
  TextView tvTotalAmountSecondHalf;

  /**
   * The balance is stored in the intent under the same key that initView reads back. The value is
   * in hundredths.
   */
  public static void newInstance(Context context, int balance) {
    Intent intent = new Intent(context, WithdrawalActivity.class);
    intent.putExtra("extra_is_withdraw_balance", balance);
    context.startActivity(intent);
  }

  @Override
  public WithdrawalPresenter createPresenter() {
    return new WithdrawalPresenter();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_withdrawal;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void initView() {
    immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

    // Splits the stored hundredths for display. For example, 12345 shows "123." followed by "45",
    // and 7 shows "0." followed by "07", because of the zero padding below. A missing extra shows
    // "0." and "00".
    tvTotalAmountFirstHalf.setText(getIntent().getIntExtra("extra_is_withdraw_balance", 0) / 100 + ".");
    tvTotalAmountSecondHalf.setText(String.format(Locale.US, "%02d", getIntent().getIntExtra("extra_is_withdraw_balance", 0) % 100));
  }

  @Override
  public void initListener() {
    // The toolbar's right action opens the withdrawal history screen.
    activityWithdrawalTitle.rightOnclick(view -> {
      WithdrawalRecordActivity.newInstance(this);
    });
    // The enabled state is re-evaluated after every edit, so clearing the field disables the
    // button again.
    etMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        setBtnWithdrawalEnable();
      }
    });
  }

  @Override
  public void initData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void processLogic() {

  }

  @OnClick(R.id.btn_withdrawal)
  public void onViewClicked() {
    // Trimming the text first means an amount made only of spaces counts as empty.
    String money = etMoney.getText().toString().trim();
    if (!TextUtils.isEmpty(money)) {
      // Text that does not parse as a number gets a toast and is not sent. The limit
      // includes 500 itself.
      double moneyParseDouble;
      try {
        moneyParseDouble = Double.parseDouble(money);
      } catch (NumberFormatException e) {
        ToastUtil.showToast("提现金额格式有误");
        return;
      }
      if (moneyParseDouble <= 500) {
        // Converts the amount to hundredths with rounding, for example "12.5" gives 1250 and "500"
        // gives 50000.
        presenter.withdrawPresenter((int) Math.round(Double.parseDouble(money) * 100));
      } else {
        ToastUtil.showToast("提现金额超出限制");
      }
    } else {
      ToastUtil.showToast("提现金额为空");
    }
  }

  @Override
  public void finishActivity() {
    finish();
  }

  @Override
  public void unboundWeChatTips() {
    SDialog sDialog = new SDialog(this);
    sDialog.setTitleContent("提示", "你还没有绑定微信，请先绑定微信后再申请提现。");
    sDialog.show();
  }

  /**
   * Checks the untrimmed text, so a field holding only spaces still enables the button.
   * onViewClicked then rejects that text as empty.
   */
  private void setBtnWithdrawalEnable() {
    if (TextUtils.isEmpty(etMoney.getText().toString())) {
      btnWithdrawal.setEnabled(false);
    } else {
      btnWithdrawal.setEnabled(true);
    }
  }

}
