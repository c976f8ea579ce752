/*
 * Verifies the current number before a rebind. The user types the old number to get an SMS code
 * and then enters that code, and the next button stays disabled until both fields hold text. The
 * next tap asks the presenter to check the code alone. The showBindTelPhoneActivity callback then
 * opens BindTelPhoneActivity with empty extras, which is its rebind mode, while this screen stays
 * open below it.
 */
package com.veldavio.qixing.teacher.module.login.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.contract.ChangeBindTelPhoneContract;
import com.veldavio.qixing.teacher.module.login.presenter.ChangeBindTelPhonePresenter;
import com.veldavio.qixing.teacher.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.teacher.module.login.utils.SignAboutUtil;

/**
 * @ClassName: ChangeBindTelPhoneActivity
 * @Description: 更换手机号
 */
public class ChangeBindTelPhoneActivity extends IBaseActivity<ChangeBindTelPhonePresenter> implements ChangeBindTelPhoneContract.View {


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.et_old_tel_phone)
    EditText etOldTelPhone;

    /**
     * The number passed here is only shown in the introduction text; nothing compares it with what
     * the user types.
     */
    public static void start(Context context, String oldTelPhone) {
        Intent intent = new Intent(context, ChangeBindTelPhoneActivity.class);
        intent.putExtra("extra_old_tel_phone", oldTelPhone);
        context.startActivity(intent);
    }

    @Override
    public ChangeBindTelPhonePresenter createPresenter() {
        return new ChangeBindTelPhonePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_bind_telphone;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        tvIntroduction.setText("您已绑定手机号: " + getIntent().getStringExtra("extra_old_tel_phone"));

        // Next starts as (153, false) because both fields start empty.
        SignAboutUtil.setLoginEnabledAndAlpha( btnNext,  153, false);
    }

    @Override
    public void initListener() {

        //监听手机号是否发生改变
        etOldTelPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setChangeBindTelPhoneAlpha();
            }
        });
        //监听验证码是否发生改变
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setChangeBindTelPhoneAlpha();
            }
        });
    }

    /**
     * Same rule as in BindTelPhoneActivity: an empty phone or code gives (153, false), and both
     * non-empty give (255, true). Text is not trimmed, so spaces count as input.
     */
    private void setChangeBindTelPhoneAlpha(){
        String phoneNumber = etOldTelPhone.getText().toString();
        String code = etCode.getText().toString();
        //手机号和验证码都填写后按钮才可用
        if (phoneNumber.isEmpty() || code.isEmpty()) {
            SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);
        } else {
            SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 255, true);
        }

    }


    @Override
    protected void processLogic() {

    }


    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // A new 60-second timer with 1-second ticks is made on each tap and held only in
                // this local, so nothing here cancels it. The label stays unclickable from the
                // first tick until onFinish.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvSendCode, 60000, 1000);
                mCountDownTimerUtils.start();

                presenter.sendSmsVerificationCode(etOldTelPhone.getText().toString());
                break;
            case R.id.btn_next:
                // Only the code is sent; the typed number is used only to request the SMS.
                presenter.judgeOldPhone(etCode.getText().toString());
                break;
            default:

                break;
        }
    }

    @Override
    public void showBindTelPhoneActivity() {
        // Empty extras make BindTelPhoneActivity use its rebind path, and that screen finishes
        // this one once the number is updated.
        BindTelPhoneActivity.start(this, "", "");
    }
}
