/*
 * Signs a teacher in by phone with either a password or an SMS code, or through WeChat or QQ
 * authorization, then starts the IM session and opens the next screen. The current mode is stored
 * as the tag on tvSwitchLoginMode: setLoginMode writes it, and the click handler reads it back to
 * choose which presenter call to make. The password field doubles as the code field. Text watchers
 * enable the login button only while both fields hold text. The presenter reports back through the
 * LoginContract.View methods: showLoginSuccess logs into TUIKit and sets the profile, and
 * startMainActivity routes on verification status.
 */
package com.veldavio.qixing.teacher.module.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.contract.LoginContract;
import com.veldavio.qixing.teacher.module.login.presenter.LoginPresenter;
import com.veldavio.qixing.teacher.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.teacher.module.login.utils.SignAboutUtil;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.mine.WebActivity;
import com.veldavio.qixing.teacher.module.register.view.RegisterActivity;
import com.veldavio.qixing.teacher.util.MobileFormatUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends IBaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_protocol_value)
    TextView mTvProtocolValue;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.riv_we_chat)
    RoundedImageView mRivWeChat;
    @BindView(R.id.riv_qq)
    RoundedImageView mRivQq;

    @BindView(R.id.tv_code_hint)
    TextView tvCodeHint;
    @BindView(R.id.tv_switch_login_mode)
    TextView tvSwitchLoginMode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * 密码登录
     */
    private static final int LOGIN_MODE_FOR_PWD = 1;

    /**
     * 验证码登录
     */
    private static final int LOGIN_MODE_FOR_VERIFICATION_CODE = 2;
    /**
     * Id from the most recent completed third-party authorization; it is passed to
     * presenter.loginByThree.
     */
    private String threeUserId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();

        SpanUtils.with(mTvProtocolValue)
                .append("《使用条款和隐私政策》")
                .create();
        SpanUtils.with(tvCodeHint)
                .append("还没有启星账号？")
                .append("去注册")
                .setForegroundColor(Color.parseColor("#E84755"))
                .create();
        // The tag is null or empty unless the layout supplies one, so password mode is the
        // default. A tag given as a string is parsed, and any value other than 1 selects code
        // mode.
        if (TextUtils.isEmpty((String) tvSwitchLoginMode.getTag())) {
            setLoginMode(LOGIN_MODE_FOR_PWD, "验证码登录");
        } else {
            int loginMode = Integer.parseInt((String) tvSwitchLoginMode.getTag());
            if (loginMode == LOGIN_MODE_FOR_PWD) {
                setLoginMode(LOGIN_MODE_FOR_PWD, "验证码登录");
            } else {
                setLoginMode(LOGIN_MODE_FOR_VERIFICATION_CODE, "使用账号密码登录");
            }
        }
        // Runs after setLoginMode has set the input type, so the toggle starts from whatever that
        // mode chose.
        showOrHidePassword();
        SignAboutUtil.setLoginEnabledAndAlpha(mBtnLogin, 153, false);
    }

    /**
     * 设置登录模式
     *
     * @param loginMode 登录模式
     * @param switchLoginModeHint 切换登录模式按钮的文字
     */
    private void setLoginMode(int loginMode, String switchLoginModeHint) {
        // Clearing both fields fires the registered text watchers, which disables the login
        // button. It also discards anything typed for the other mode.
        mEtPhone.setText("");
        mEtPsw.setText("");
        // Stored here as an Integer. onViewClicked casts it back with (int), so this method must
        // set the tag before any click reads it.
        tvSwitchLoginMode.setTag(loginMode);
        tvSwitchLoginMode.setText(switchLoginModeHint);
        switch (loginMode) {
            case LOGIN_MODE_FOR_PWD:
                tvGetVerificationCode.setVisibility(View.GONE);
                mIvHide.setVisibility(View.VISIBLE);
                ivPwd.setImageResource(R.mipmap.login_icon_password);
                mEtPsw.setHint("请输入您的密码");
                mEtPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case LOGIN_MODE_FOR_VERIFICATION_CODE:
                tvGetVerificationCode.setVisibility(View.VISIBLE);
                mIvHide.setVisibility(View.GONE);
                ivPwd.setImageResource(R.mipmap.login_icon_password_verification_code);
                mEtPsw.setHint("请输入验证码");
                mEtPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    @Override
    public void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countz) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginAlpha();
            }
        });
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countz) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginAlpha();
            }
        });
    }

    @Override
    protected void processLogic() {
    }

    /**
     * Enables the button (alpha value 255) only while both fields are non-empty. Nothing is
     * trimmed here, so a single space counts, although the click handler trims before validating.
     */
    private void setLoginAlpha() {
        String phone = mEtPhone.getText().toString();
        String psw = mEtPsw.getText().toString();
        if (phone.isEmpty() || psw.isEmpty()) {
            SignAboutUtil.setLoginEnabledAndAlpha(mBtnLogin, 153, false);
        } else {
            SignAboutUtil.setLoginEnabledAndAlpha(mBtnLogin, 255, true);
        }
    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_switch_login_mode, R.id.tv_get_verification_code, R.id.btn_login, R.id.tv_forget, R.id.iv_hide, R.id.riv_we_chat, R.id.riv_qq, R.id.tv_code_hint, R.id.tv_protocol_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String account = mEtPhone.getText().toString().trim();
                String psw = mEtPsw.getText().toString().trim();
                // The account is checked first and a failure shows a toast and stops. Password
                // mode then checks the password format, while code mode sends the trimmed code
                // without any check. A tag matching neither mode only logs an error.
                if (judgeAccount(account)) {
                    if (LOGIN_MODE_FOR_PWD == (int) tvSwitchLoginMode.getTag()) {
                        if (judgePwd(psw)) {
                            presenter.loginPassword(account,psw);
                        }
                    } else if (LOGIN_MODE_FOR_VERIFICATION_CODE == (int) tvSwitchLoginMode.getTag()) {
                        presenter.loginCode(account,psw);
                    } else {
                        Log.e(TAG, "click button login false");
                    }
                }
                break;
            case R.id.tv_forget:
                //忘记密码
                ForgetPasswordActivity.start(this, ForgetPasswordActivity.KEY_FORGET_PWD_TYPE);
                break;
            case R.id.iv_hide:
                //显示隐藏密码
                showOrHidePassword();
                break;
            case R.id.riv_we_chat:
                loginByThree(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.riv_qq:
                loginByThree(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_code_hint:
                RegisterActivity.newInstance(this);
                break;
            case R.id.tv_protocol_value:
                WebActivity.start(this, "https://h5.app.example/PrivacyPage", "使用条款跟隐私协议");
                break;
            case R.id.tv_switch_login_mode:
                // Switches to the other mode; each switch clears both fields and runs the
                // visibility toggle again.
                int loginMode = (int) tvSwitchLoginMode.getTag();
                if (loginMode == LOGIN_MODE_FOR_PWD) {
                    setLoginMode(LOGIN_MODE_FOR_VERIFICATION_CODE, "使用账号密码登录");
                } else {
                    setLoginMode(LOGIN_MODE_FOR_PWD, "验证码登录");
                }
                showOrHidePassword();
                break;
            case R.id.tv_get_verification_code:
                // Only a valid phone starts the countdown and sends the request, so an empty or
                // malformed number gets a toast and no timer.
                if (!judgeAccount(mEtPhone.getText().toString().trim())) {
                    break;
                }
                new CountDownTimerUtils(tvGetVerificationCode, 60000, 1000).start();
                presenter.sendSmsVerificationCode(mEtPhone.getText().toString());
                break;
        }
    }

    /**
     * 判断账号是否正确
     *
     * @param account 账号
     * @return true|false
     */
    private boolean judgeAccount(String account) {
        // The checks run in order, so an empty account shows only the empty message and never
        // reaches the mobile-format test.
        if (TextUtils.isEmpty(account)) {
            showToast("账号为空");
            return false;
        }

        if (!MobileFormatUtil.isMobileNum(account)) {
            showToast("手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * 判断密码是否正确
     *
     * @param psw 密码
     * @return true|false
     */
    private boolean judgePwd(String psw) {
        // The same order applies here: empty first, then SignAboutUtil.isPassword; the first
        // failure shows its toast and returns false.
        if (TextUtils.isEmpty(psw)) {
            showToast("密码为空");
            return false;
        }
        if (!SignAboutUtil.isPassword(psw)) {
            showToast("密码格式错误");
            return false;
        }
        return true;
    }

    /**
     * Receives the result of the getPlatformInfo call made in loginByThree and turns it into
     * presenter.loginByThree.
     */
    UMAuthListener authListener = new UMAuthListener() {

        // This field lives on the listener across calls. A platform other than the four mapped
        // below keeps the value left by an earlier completion, or null the first time.
        String type;

        /**
         * 开始授权
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG, "loginByThree is start");
        }

        /**
         * 授权完成
         * @param platform 平台类型
         * @param action 动作类型
         * @param data 带的参数
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // WeChat users are identified by unionid; every other platform uses uid.
            if (platform == SHARE_MEDIA.WEIXIN) {
                threeUserId = data.get("unionid");
            } else {
                threeUserId = data.get("uid");
            }
            String accessToken = data.get("access_token");

            if (platform == SHARE_MEDIA.WEIXIN) {
                type="WX";

            }

            if(platform==SHARE_MEDIA.QQ){
                type="QQ";
            }
            if(platform==SHARE_MEDIA.FACEBOOK){
                type="FB";
            }
            if(platform==SHARE_MEDIA.TWITTER){
                type="TT";
            }

            presenter.loginByThree(threeUserId, type);
        }

        /**
         * 错误回调
         * @param platform 平台类型
         * @param action 动作类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }


        /**
         * 取消
         * @param platform 平台类型
         * @param action 动作类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };


    /**
     * 通过第三方平台登录
     *
     * @param share_media 第三方平台
     */
    private void loginByThree(SHARE_MEDIA share_media) {
        // The result arrives later through authListener; it depends on onActivityResult forwarding
        // results to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }


    /**
     * 显示隐藏密码
     */
    private void showOrHidePassword() {
        // Toggles between input types 144 and 129 and sets the matching eye icon. Any other type,
        // such as the number type that code mode sets, takes the else branch and becomes 144.
        if (mEtPsw.getInputType() == 144) {
            mIvHide.setImageResource(R.mipmap.login_icon_hidden);
            mEtPsw.setInputType(129);
        } else {
            mIvHide.setImageResource(R.mipmap.login_icon_show);
            mEtPsw.setInputType(144);
        }
        // Places the cursor after the last character, so typing continues at the end after the
        // input type changes.
        mEtPsw.setSelection(mEtPsw.getText().toString().length());
    }

    @Override
    public void startMainActivity(UserInfoBean bean) {
        // Finishes any open password-recovery screens so they are not left in the back stack
        // behind the next screen.
        if (ActivityUtils.isActivityExistsInStack(ForgetPasswordActivity.class)) {
            ActivityUtils.finishActivity(ForgetPasswordActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(SetNewPasswordActivity.class)) {
            ActivityUtils.finishActivity(SetNewPasswordActivity.class);
        }

        // Only a verifyStatus of exactly "PASS" opens the main screen. Any other value, including
        // null, opens StatusActivity with the status and the remark.
        if(TextUtils.equals("PASS",bean.verifyStatus)){
            MainActivity.start(this);
        }else{
            StatusActivity.start(this,bean.verifyStatus,bean.verifyRemark);
        }
        finish();
    }

    @Override
    public void startSetPwdActivity() {
        // Passes the trimmed phone with the forget-password type, then closes the login screen.
        SetNewPasswordActivity.start(this, mEtPhone.getText().toString().trim(), ForgetPasswordActivity.KEY_FORGET_PWD_TYPE);
        finish();
    }

    @Override
    public void startBindTelActivity(String openId, String type) {

        BindTelPhoneActivity.start(this, openId, type);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so that UMShareAPI can complete the authorization started in
        // loginByThree.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoginSuccess(UserInfoBean bean) {
        // userId is converted to a string for the IM login. The profile update runs only after
        // that login succeeds, and a failure in either step is only logged.
        TUIKit.login(String.valueOf(bean .userId), bean.userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                //登录成功
                LogUtils.e("登录成功");
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                //头像
                v2TIMUserFullInfo.setFaceUrl(bean.avatar);
                //昵称
                v2TIMUserFullInfo.setNickname(bean.nickname);

                //性别
                v2TIMUserFullInfo.setGender(TextUtils.equals(bean.sex,"男")?V2TIMUserFullInfo.V2TIM_GENDER_MALE:
                        TextUtils.equals(bean.sex,"女")?V2TIMUserFullInfo.V2TIM_GENDER_FEMALE:V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN);
                // Gender is male when sex is "男", female for "女", and unknown for anything else, including null.
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("修改失败");
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.e("修改成功");
                    }

                });
            }

            @Override
            public void onError(String module, int code, String desc) {
                //登录失败
                LogUtils.e("登录失败");
            }
        });
    }
}
