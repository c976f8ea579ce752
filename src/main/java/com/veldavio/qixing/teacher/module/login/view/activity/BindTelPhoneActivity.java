/*
 * Binds a phone number after SMS verification, in one of two modes picked by the open-id extra:
 * empty means replacing the number of a signed-in account, non-empty means completing a
 * third-party sign-in. start() packs the open id and type into the Intent, and initView() and the
 * confirm tap read them back. The confirm button stays disabled until both fields hold text.
 * Sending a code starts a 60-second countdown on the send label; confirming calls the presenter,
 * and the View contract callbacks then open the main, status or registration screen, save the new
 * number, or log in to TUIKit.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.contract.BindTelPhoneContract;
import com.veldavio.qixing.teacher.module.login.presenter.BindTelPhonePresenter;
import com.veldavio.qixing.teacher.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.teacher.module.login.utils.SignAboutUtil;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.register.view.RegisterActivity;

public class BindTelPhoneActivity extends IBaseActivity<BindTelPhonePresenter> implements BindTelPhoneContract.View {

    @BindView(R.id.et_new_tel_phone)
    EditText etNewTelPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_confirm_change)
    Button btnConfirmChange;
    @BindView(R.id.tv_bind_tel_title)
    TextView mTvTitle;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;

    /**
     * Kept in a field so a repeat send tap and onDestroy can cancel the running countdown; null
     * until the first send tap.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * initView calls isEmpty() on the open id, so both extras must be non-null strings;
     * ChangeBindTelPhoneActivity passes two empty strings to get the rebind mode.
     */
    public static void start(Context context, String openId, String threeType) {
        Intent intent = new Intent(context, BindTelPhoneActivity.class);
        intent.putExtra("extra_open_id", openId);
        intent.putExtra("extra_three_type", threeType);
        context.startActivity(intent);
    }

    @Override
    public BindTelPhonePresenter createPresenter() {
        return new BindTelPhonePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_tel_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Confirm starts in the same disabled state (153, false) that setBindTelPhoneAlpha uses
        // for an empty field, since both fields start blank.
        SignAboutUtil.setLoginEnabledAndAlpha( btnConfirmChange,  153, false);
        //如果openId为空则是重新绑定手机号，否则是第三方登录发过来的绑定手机号
        String openId = getIntent().getStringExtra("extra_open_id");
        // Only the hint, titles and button label differ here; onViewClicked decides again which
        // request to send, and it also checks the type extra.
        if (openId.isEmpty()) {
            etNewTelPhone.setHint("请输入新手机号码");
            mTvTitle.setText("绑定新手机号");
            mTvIntroduction.setText("请输入您需要重新绑定的手机号码");
            btnConfirmChange.setText("确认更换");
        } else {
            etNewTelPhone.setHint("请输入您的手机号码");
            mTvTitle.setText("绑定手机号");
            mTvIntroduction.setText("请输入您需要绑定的手机号码");
            btnConfirmChange.setText("确认绑定");
        }

    }

    @Override
    public void initListener() {

        //监听手机号是否发生改变
        etNewTelPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBindTelPhoneAlpha();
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
                setBindTelPhoneAlpha();
            }
        });


    }



    /**
     * Runs after every edit of either field: an empty phone or code gives (153, false), and both
     * non-empty give (255, true). Text is not trimmed, so a field holding only spaces counts as
     * filled.
     */
    private void setBindTelPhoneAlpha() {
        String phoneNumber = etNewTelPhone.getText().toString();
        String code = etCode.getText().toString();
        //手机号和验证码都填写后按钮才可用
        if (phoneNumber.isEmpty() || code.isEmpty()) {
            SignAboutUtil.setLoginEnabledAndAlpha(btnConfirmChange,  153, false);
        } else {
            SignAboutUtil.setLoginEnabledAndAlpha(btnConfirmChange,  255, true);
        }

    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy() stops later ticks and the final onFinish from
        // writing to the send label after the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * Third-party path result: a verifyStatus of exactly "PASS" opens the main screen, and any
     * other value, null included, opens StatusActivity with the status and remark.
     */
    @Override
    public void showMainActivity(UserInfoBean userInfoBean) {

        //不通过显示status页面
        if (TextUtils.equals("PASS", userInfoBean.verifyStatus)) {
            MainActivity.start(this);
        } else {
            StatusActivity.start(this,userInfoBean.verifyStatus,userInfoBean.verifyRemark);
        }

        // The login and registration screens are closed only when present in the stack, so Back
        // does not return to them; this screen finishes last.
        if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)) {
            ActivityUtils.finishActivity(LoginActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(RegisterActivity.class)) {
            ActivityUtils.finishActivity(RegisterActivity.class);
        }
        finish();
    }

    @Override
    public void showRegister1Activity(String openId, String type) {
        // Hands the open id, type and trimmed phone number to registration, then closes this
        // screen.
        RegisterActivity.newInstance(this, openId, type, etNewTelPhone.getText().toString().trim());
        finish();
    }

    @Override
    public void updatePhone() {
          // Rebind-mode result: takes the cached user object stored under "userInfo", replaces
          // only its phone with the untrimmed field text, and gives it to the presenter to save.
          // It then closes ChangeBindTelPhoneActivity, which opened this screen in that mode, and
          // finishes itself.
          UserInfoBean userInfoBean =    (UserInfoBean) Hawk.get("userInfo");
          userInfoBean.phone = etNewTelPhone.getText().toString();

          presenter.saveUserInfo(userInfoBean);
          ActivityUtils.finishActivity(ChangeBindTelPhoneActivity.class);
          finish();
    }


    @OnClick({R.id.tv_send_code, R.id.btn_confirm_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Cancelling the earlier countdown first keeps two timers from writing the label
                // at once, and keeps the older one's onFinish from re-enabling the label before
                // the new 60 seconds have run out.
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                }
                // 60000 ms total with 1000 ms ticks; each tick shows whole seconds left, e.g.
                // 42500 ms remaining shows "42s后获取". The countdown starts before the request and
                // does not depend on its result.
                mCountDownTimerUtils = new CountDownTimerUtils(tvSendCode, 60000, 1000);
                mCountDownTimerUtils.start();

                presenter.sendSmsVerificationCode(etNewTelPhone.getText().toString());

                break;
            case R.id.btn_confirm_change:
                // If either extra is null or empty, the rebind request is sent with only the phone
                // and code; the third-party request needs both the open id and the type.
                if (TextUtils.isEmpty(getIntent().getStringExtra("extra_open_id")) || TextUtils.isEmpty(getIntent().getStringExtra("extra_three_type"))) {
                    presenter.updatePhoneCode(etNewTelPhone.getText().toString(),etCode.getText().toString());
                }else {
                    presenter.judgePhoneStatusByThree(etNewTelPhone.getText().toString(),
                            getIntent().getStringExtra("extra_open_id"),
                            etCode.getText().toString(),
                            getIntent().getStringExtra("extra_three_type"));
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void showLoginSuccess(UserInfoBean userInfoBean) {

        String userId = String.valueOf(userInfoBean.userId);

        // Logs in to TUIKit with the id and userSign from userInfoBean. On success it pushes the
        // avatar, nickname and gender to the IM profile; a failed login or profile update is only
        // logged and leaves the screen as it is.
        TUIKit.login(userId, userInfoBean.userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.e("登录成功");

                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setFaceUrl(userInfoBean.avatar);
                v2TIMUserFullInfo.setNickname(userInfoBean.nickname);

                int sexInt;
                // Only the exact strings "男" and "女" map to male and female; any other value, null
                // included, is sent as unknown.
                if (TextUtils.equals(userInfoBean.sex, "男")) {
                    sexInt = V2TIMUserFullInfo.V2TIM_GENDER_MALE;
                } else if (TextUtils.equals(userInfoBean.sex, "女")) {
                    sexInt = V2TIMUserFullInfo.V2TIM_GENDER_FEMALE;
                } else {
                    sexInt = V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN;
                }
                v2TIMUserFullInfo.setGender(sexInt);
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
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("登录失败");
            }
        });

    }



}
