/*
 * Lets a user confirm a phone number with an SMS code before choosing a new password, and titles
 * itself for either the forget flow or the reset flow. start stores the type in the intent extra,
 * initView reads it back into mType and sets the title, and text watchers on both fields keep the
 * next button enabled only while neither field is empty. Clicks go to the presenter, either to
 * send a code or to check the phone and code together. showSetNewPasswordActivity then passes the
 * phone and mType on to the next screen.
 */
package com.veldavio.qixing.teacher.module.login.view.activity;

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
import com.veldavio.qixing.teacher.module.login.contract.ForgetPasswordContract;
import com.veldavio.qixing.teacher.module.login.presenter.ForgetPasswordPresenter;
import com.veldavio.qixing.teacher.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.teacher.module.login.utils.SignAboutUtil;

/**
 *  忘记密码，重置密码页面
 */
public class ForgetPasswordActivity extends IBaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {

    /**
     * Callers pass one of these values to start. initView matches mType against them to choose the
     * title, and mType is forwarded unchanged to SetNewPasswordActivity.
     */
    public static final String KEY_FORGET_PWD_TYPE = "FORGET_PWD_TYPE";
    public static final String KEY_RESET_PWD_TYPE = "RESET_PWD_TYPE";

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    private String mType;

    /**
     * The extra key written here must match the one initView reads. A type other than the two
     * constants, or none at all, leaves the title as the layout sets it.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("extra_change_pwd_type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        mType = getIntent().getStringExtra("extra_change_pwd_type");
        if (mType != null) {
            switch (mType) {
                case KEY_FORGET_PWD_TYPE:
                    tvTitle.setText("忘记密码");
                    break;
                case KEY_RESET_PWD_TYPE:
                    tvTitle.setText("重置密码");
                    break;
            }

        }
        // The button starts disabled with alpha value 153 because both fields begin empty;
        // setForgetPwdAlpha updates it after each edit.
        SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);
    }

    @Override
    public void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setForgetPwdAlpha();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setForgetPwdAlpha();
            }
        });
    }

    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Every click starts a new countdown on the send-code view and requests a code
                // using the raw phone text. Unlike the login screen, no phone-format check runs
                // before the request.
                CountDownTimerUtils mCountDownTimerUtils =
                        new CountDownTimerUtils(mTvSendCode, 60000, 1000);
                mCountDownTimerUtils.start();
                presenter.sendSmsVerificationCode(mEtPhone.getText().toString());
                break;
            case R.id.btn_next:
                //忘记密码，验证验证码是否正确（手机号、验证码）
                String phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                presenter.judgeVerificationCodeForForgetCode(phone, code);
                break;
            default:
        }
    }

    /**
     * Enables the button (alpha value 255) only when both phone and code hold at least one
     * character. For example, a filled phone with an empty code gives 153 and disabled. Nothing is
     * trimmed, so whitespace counts as content.
     */
    private void setForgetPwdAlpha() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        if (phone.isEmpty()||code.isEmpty()) {
            SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);
        } else {
            SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 255, true);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {
    }

    /**
     * Called through ForgetPasswordContract.View. No finish is called here, so this screen stays
     * beneath SetNewPasswordActivity.
     */
    @Override
    public void showSetNewPasswordActivity(String phone) {
        SetNewPasswordActivity.start(this, phone,mType);
    }
}
