/*
 * Runs the first registration screen, which works in one of two modes chosen from the launch
 * intent. Third-party mode needs both an openid and a login type: the phone comes prefilled and
 * locked, and the SMS code row is hidden. Normal mode keeps that row visible. Text watchers enable
 * the Next button only when the fields that mode needs are non-empty. On Next, normal mode checks
 * the phone and password and then asks the presenter to verify the SMS code. Third-party mode goes
 * straight to uploadAvatar(), which uploads a picked avatar through the presenter or opens
 * Register2Activity with a null avatar if none was picked.
 */
package com.veldavio.qixing.teacher.module.register.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.utils.SignAboutUtil;
import com.veldavio.qixing.teacher.module.register.contract.RegisterContract;
import com.veldavio.qixing.teacher.module.register.presenter.RegisterPresenter;
import com.veldavio.qixing.teacher.util.CountDownTimerUtils;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.MobileFormatUtil;
import com.veldavio.qixing.teacher.util.PictureSelectorUtils;
import com.veldavio.qixing.teacher.util.ToastUtil;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.List;

public class RegisterActivity extends IBaseActivity<RegisterPresenter> implements RegisterContract.View {

    /**
     * Starts the screen with no extras, so initView takes the normal SMS-code path.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The three extra keys are read back in initView and showRegister2Activity and must match
     * there. If phone is null, the phone field simply shows empty text.
     */
    public static void newInstance(Context context, String openId, String loginType, String phone){
        Intent intent = new Intent(context,RegisterActivity.class);
        intent.putExtra("extra_three_register_openid",openId);
        intent.putExtra("extra_three_register_type",loginType);
        intent.putExtra("extra_three_register_phone",phone);
        context.startActivity(intent);
    }

    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.riv_mechanism_head)
    RoundedImageView rivMechanismHead;

    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.activity_withdrawal_title)
    TitleToolBar activityWithdrawalTitle;
    @BindView(R.id.rl_verification_code)
    RelativeLayout rlVerificationCode;
    @BindView(R.id.v_verification_code_line)
    View vVerificationCodeLine;

    private int openType = PictureMimeType.ofImage();
    /**
     * The last image-picker result, or null when no image has been picked. uploadAvatar uses this
     * to decide between uploading and skipping the upload.
     */
    private List mResult;
    private String avatarPath = "";//头像路径
    /**
     * Set in initView. It decides which fields setBtnNextEnable requires and whether Next
     * validates the password and SMS code.
     */
    private boolean isThirdRegister = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();//设置系统状态栏，白底黑字
        // Next starts disabled at alpha 153 of 255 (about 60 percent opacity) until the watchers
        // see the required fields filled.
        SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);

        String openid = getIntent().getStringExtra("extra_three_register_openid");
        String loginType = getIntent().getStringExtra("extra_three_register_type");
        String phone = getIntent().getStringExtra("extra_three_register_phone");
        // Both extras must be non-empty: for example, an openid with an empty login type still
        // takes the normal branch with the code row visible.
        if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(loginType)) {
            //第三方注册
            isThirdRegister = true;
            etTelephone.setText(phone);
            etTelephone.setEnabled(false);
            rlVerificationCode.setVisibility(View.GONE);
            vVerificationCodeLine.setVisibility(View.GONE);
        } else {
            isThirdRegister = false;
            etTelephone.setEnabled(true);
            rlVerificationCode.setVisibility(View.VISIBLE);
            vVerificationCodeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initListener() {
        // All three watchers call setBtnNextEnable after every edit, so the button state follows
        // the latest contents of all three fields.
        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnNextEnable();
            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnNextEnable();
            }
        });
        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnNextEnable();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.riv_mechanism_head, R.id.btn_next, R.id.tv_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_mechanism_head:
                showPhoto();
                break;
            case R.id.btn_next:
                // The phone format is checked on trimmed text first, in both modes. A failure only
                // shows a toast.
                if (MobileFormatUtil.isMobileNum(etTelephone.getText().toString().trim())) {
                    // Third-party mode skips the password check and the SMS step and goes straight
                    // to the avatar upload.
                    if (!isThirdRegister) {
                        if (judgePwd(etPassWord.getText().toString().trim())) {
                            presenter.judgeSmsVerificationCode(etTelephone.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                        }
                    } else {
                        uploadAvatar();
                    }

                } else {
                    ToastUtil.showToast("手机号格式错误");
                }
                break;
            case R.id.tv_verification_code:
                if (!TextUtils.isEmpty(etTelephone.getText().toString().trim())) {
                    if (MobileFormatUtil.isMobileNum(etTelephone.getText().toString().trim())) {
                        // The countdown lasts 60000 ms in 1000 ms ticks, that is 60 ticks on the
                        // code label. It starts before the send request is made.
                        CountDownTimerUtils countDownTimer60 = new CountDownTimerUtils(tvVerificationCode, 60000L, 1000L);
                        countDownTimer60.start();
                        presenter.sendSmsVerificationCode(etTelephone.getText().toString().trim());
                    } else {
                        ToastUtil.showToast("手机号格式错误");
                    }
                } else {
                    ToastUtil.showToast("手机号为空");
                }
                break;
        }
    }

    /**
     * 显示图片选择器
     */
    private void showPhoto() {
        // The whole result list is kept in mResult for the later upload, while only the first item
        // is used for the preview.
        PictureSelectorUtils.showPhone(this, PictureMimeType.ofImage(), 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                mResult = result;
                // 返回LocalMedia 里面有图片地址
                LocalMedia media = result.get(0);
                String path;
                // Traced choice of path: cut without compression uses the cut path, any compressed
                // result uses the compress path, and an untouched pick uses the original path.
                if ((media.isCut() && !media.isCompressed())) {// 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {// 原图
                    path = media.getPath();
                }
                // Only an untouched original whose path has a content scheme is wrapped as a Uri.
                // Cut or compressed outputs are passed to Glide as plain path strings.
                GlideUtils.setCircleImageView(RegisterActivity.this,
                        PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                                Uri.parse(path) : path, rivMechanismHead);
            }

            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

    @Override
    public void showRegister2Activity(String avatar) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_register_user_avatar", avatar);
        bundle.putString("extra_register_telephone", etTelephone.getText().toString().trim());
        bundle.putString("extra_register_login_password", etPassWord.getText().toString().trim());
        String loginType = getIntent().getStringExtra("extra_three_register_type");
        String openid = getIntent().getStringExtra("extra_three_register_openid");
        if (!TextUtils.isEmpty(loginType)) {
            bundle.putString("extra_three_register_type_register", loginType);
        }
        if (!TextUtils.isEmpty(openid)) {
            bundle.putString("extra_three_register_openid_register", openid);
        }
        Register2Activity.newInstance(this, bundle);
    }

    @Override
    public void uploadAvatar() {
        // With no picked image, no upload request is made and the next screen opens at once.
        if (null != mResult) {
            presenter.uploadAvatarPresenter(this, mResult);
        } else {
            showRegister2Activity(null);
        }
    }

    /**
     * 设置下一步按钮状态
     */
    private void setBtnNextEnable() {
        // Reads untrimmed text, so a field holding only spaces counts as filled here. The click
        // handler trims it later: for example, a phone of "  " enables Next, but the format check
        // then fails.
        String telephone = etTelephone.getText().toString();
        String verification = etVerificationCode.getText().toString();
        String pwd = etPassWord.getText().toString();

        // In third-party mode the hidden code field is ignored, and only the phone and password
        // need content.
        if (isThirdRegister) {
            if (TextUtils.isEmpty(telephone) || TextUtils.isEmpty(pwd)) {
                SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);
            } else {
                SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 255, true);
            }
        } else {
            if (TextUtils.isEmpty(telephone) || TextUtils.isEmpty(verification) || TextUtils.isEmpty(pwd)) {
                SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);
            } else {
                SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 255, true);
            }
        }

    }

    /**
     * Returns true only for a non-empty password that passes SignAboutUtil.isPassword. Otherwise
     * it shows one toast for the first failing rule and returns false.
     */
    private boolean judgePwd(String passWord) {
        boolean temp = false;
        if (TextUtils.isEmpty(passWord)) {
            showToast("密码为空");
        } else if (!SignAboutUtil.isPassword(passWord)) {
            showToast("密码格式错误");
        } else {
            temp = true;
        }
        return temp;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

}
