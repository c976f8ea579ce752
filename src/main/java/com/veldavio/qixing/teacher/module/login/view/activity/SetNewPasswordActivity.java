/*
 * Collects a new password twice for the phone number passed in the start intent. The confirm
 * button stays disabled until both fields have text, the input is validated on tap, and a valid,
 * matching password goes to the presenter. The presenter then calls back to show or hide a success
 * tip, or to move to the login page.
 */
package com.veldavio.qixing.teacher.module.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.contract.SetNewPasswordContract;
import com.veldavio.qixing.teacher.module.login.presenter.SetNewPasswordPresenter;
import com.veldavio.qixing.teacher.module.login.utils.SignAboutUtil;

/**
 * 设置新密码：忘记密码或重置密码时，验证码校验通过后输入两次新密码
 */
public class SetNewPasswordActivity extends IBaseActivity<SetNewPasswordPresenter> implements SetNewPasswordContract.View {

    /**
     * Keys shared by start and initView; changing only one side would lose the extra.
     */
    private static final String EXTRA_PHONE = "extra_phone";
    private static final String EXTRA_TYPE = "extra_change_pwd_type";

    private EditText mEtPassword;
    private EditText mEtPasswordAgain;
    private Button mBtnConfirm;
    private View mSuccessTip;
    private String mPhone;

    /**
     * type is ForgetPasswordActivity.KEY_FORGET_PWD_TYPE or KEY_RESET_PWD_TYPE and picks the title.
     */
    public static void start(Context context, String phone, String type) {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    public SetNewPasswordPresenter createPresenter() {
        return new SetNewPasswordPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        mPhone = getIntent().getStringExtra(EXTRA_PHONE);
        TextView tvTitle = findViewById(R.id.tv_title);
        // Only the reset type shows the reset title; the forget type, any other value or a missing
        // extra shows the new-password title.
        tvTitle.setText(TextUtils.equals(ForgetPasswordActivity.KEY_RESET_PWD_TYPE, getIntent().getStringExtra(EXTRA_TYPE))
                ? "重置密码" : "设置新密码");
        mEtPassword = findViewById(R.id.et_psw);
        mEtPasswordAgain = findViewById(R.id.et_psw_again);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mSuccessTip = findViewById(R.id.tv_success_tip);
        mSuccessTip.setVisibility(View.GONE);
        // Starts disabled at alpha 153 out of 255, since both fields are empty.
        SignAboutUtil.setLoginEnabledAndAlpha(mBtnConfirm, 153, false);
    }

    @Override
    public void initListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-emptiness is checked while typing; for example, "a" and "b" enable the
                // button. Format and match are checked on the tap.
                boolean filled = mEtPassword.length() > 0 && mEtPasswordAgain.length() > 0;
                SignAboutUtil.setLoginEnabledAndAlpha(mBtnConfirm, filled ? 255 : 153, filled);
            }
        };
        // One watcher serves both fields, so editing either one recomputes the state from both.
        mEtPassword.addTextChangedListener(watcher);
        mEtPasswordAgain.addTextChangedListener(watcher);
        mBtnConfirm.setOnClickListener(v -> {
            String password = mEtPassword.getText().toString();
            // Format is checked before match, so "abc12" in both fields reports a format error:
            // five characters is under the six-to-sixteen rule.
            if (!SignAboutUtil.isPassword(password)) {
                showToast("密码格式错误");
            } else if (!password.equals(mEtPasswordAgain.getText().toString())) {
                showToast("两次输入的密码不一致");
            } else {
                // mPhone is null if the activity was started without the phone extra.
                presenter.setNewPassword(mPhone, password);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void startLoginActivity() {
        // Finishing removes this page, so back does not return to it.
        LoginActivity.start(this);
        finish();
    }

    @Override
    public void showSetPwdSuccessTip() {
        mSuccessTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSetPwdSuccessTip() {
        mSuccessTip.setVisibility(View.GONE);
    }
}
