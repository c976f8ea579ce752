/*
 * Account-security screen: it shows the bound phone number, the WeChat binding state and a
 * password-reset entry. Each onResume reloads the user from Hawk under "userInfo", shows the phone
 * masked by MobileFormatUtil and asks the presenter for the third-party binding state. That state
 * returns through updateViewThreeStatus. Tapping the WeChat row runs Umeng platform authorization,
 * and on success the returned unionid is passed to presenter.sendBindThirdParty.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.BindTelPhoneActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.ChangeBindTelPhoneActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.ForgetPasswordActivity;
import com.veldavio.qixing.teacher.module.mine.account.contract.AccountsSecurityContract;
import com.veldavio.qixing.teacher.module.mine.account.presenter.AccountsSecurityPresenter;
import com.veldavio.qixing.teacher.util.MobileFormatUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * View side of AccountsSecurityContract; layout fields are filled by
 * AccountsSecurityActivity_ViewBinding.
 */
public class AccountsSecurityActivity extends IBaseActivity<AccountsSecurityPresenter> implements AccountsSecurityContract.View {
    @BindView(R.id.tv_bind_tel_title)
    TextView tvBindTelTitle;
    @BindView(R.id.rl_bind_tel)
    RelativeLayout rlBindTel;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout rlBindWx;
    @BindView(R.id.rl_reset_pwd)
    RelativeLayout rlResetPwd;
    @BindView(R.id.tv_bind_tel)
    TextView tvBindTel;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    /**
     * Reloaded on every onResume. It is null when Hawk holds no "userInfo".
     */
    private UserInfoBean userInfo;
    /**
     * Last binding state reported by the presenter; false until updateViewThreeStatus is first
     * called.
     */
    private boolean isBinded = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountsSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AccountsSecurityPresenter createPresenter() {
        return new AccountsSecurityPresenter();
    }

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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than once at creation, so returning from the bind or change
        // phone screens shows the current number.
        userInfo = (UserInfoBean) Hawk.get("userInfo");
        // A missing user or an empty phone leaves the label blank, and onViewClicked relies on
        // that blank label.
        if (userInfo == null || TextUtils.isEmpty(userInfo.phone)) {
            tvBindTel.setText("");
        } else {
            tvBindTel.setText(MobileFormatUtil.getStarMobile(userInfo.phone));
        }
        // Asynchronous; the answer arrives later through updateViewThreeStatus.
        presenter.isBinded();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_bind_tel, R.id.rl_bind_wx, R.id.rl_reset_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bind_tel:
                // Chooses by the label text. It is non-empty only when onResume found a user with
                // a phone, so userInfo.phone is available in the else branch.
                if (TextUtils.isEmpty(tvBindTel.getText().toString())) {
                    BindTelPhoneActivity.start(this, "","");
                } else {
                    ChangeBindTelPhoneActivity.start(this, userInfo.phone);
                }
                break;
            case R.id.rl_bind_wx:
                sendTripartiteLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_reset_pwd:
                // Opens the forgot-password screen in the mode named by the string
                // "RESET_PWD_TYPE".
                ForgetPasswordActivity.start(this, "RESET_PWD_TYPE");
                break;
        }
    }

    /**
     * 第三方登录
     * 友盟 第三方平台登录
     */
    private void sendTripartiteLogin(SHARE_MEDIA share_media) {
        //平台：第三方平台登录
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(AccountsSecurityActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.d("开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int actionType, Map<String, String> data) {//授权成功的回调
                SHARE_MEDIA share_media1 = SHARE_MEDIA.WEIXIN;
                SHARE_MEDIA share_media2 = SHARE_MEDIA.QQ;

                LogUtils.d(data.toString());
                presenter.sendBindThirdParty(data.get("unionid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int actionType, Throwable t) {
                // Builds the platform name for the toast. WEIXIN gives "微信" and QQ gives "QQ". Any
                // other platform leaves msg empty, so the text becomes "第三方登录授权失败".
                String msg = "";
                msg = (share_media == SHARE_MEDIA.WEIXIN) ? "微信" : msg;
                msg = (share_media == SHARE_MEDIA.QQ) ? "QQ" : msg;
                showToast(String.format("第三方%s登录授权失败", msg));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int actionType) {
                showToast("取消了");
            }
        });
    }

    @Override
    public void updateViewThreeStatus(boolean isBinded) {
        this.isBinded = isBinded;

        // Only the WeChat label changes here; the row stays clickable in both states.
        if (isBinded) {
            tvBindWx.setText("已绑定");
        } else {
            tvBindWx.setText("去绑定");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_accounts_security;
    }
}
