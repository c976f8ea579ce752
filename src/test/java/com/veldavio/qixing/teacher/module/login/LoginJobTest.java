package com.veldavio.qixing.teacher.module.login;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.ForgetPasswordActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.SetNewPasswordActivity;
import com.veldavio.qixing.teacher.module.splash.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** Logging in with phone and password, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void theRightPasswordReachesMainWithTheTokenStored() throws Exception {
        AppDriver.logIn("13800000001", "abc12345");

        UserInfoBean user = Hawk.get("userInfo");
        assertEquals(1001, user.userId);
        assertFalse(((String) Hawk.get("accessToken")).isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        AppDriver.start();
        AppDriver.click(AppDriver.runUntilShown(GuideActivity.class), R.id.tv_skip);
        LoginActivity login = AppDriver.runUntilShown(LoginActivity.class);
        AppDriver.type(login, R.id.et_phone, "13800000001");
        AppDriver.type(login, R.id.et_psw, "wrong123");
        AppDriver.click(login, R.id.btn_login);

        AppDriver.runUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.run(500);
        assertSame(login, AppDriver.current());
        assertEquals(null, Hawk.get("accessToken"));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeThenLogsIn() throws Exception {
        AppDriver.start();
        AppDriver.click(AppDriver.runUntilShown(GuideActivity.class), R.id.tv_skip);
        AppDriver.click(AppDriver.runUntilShown(LoginActivity.class), R.id.tv_forget);
        ForgetPasswordActivity forget = AppDriver.runUntilShown(ForgetPasswordActivity.class);
        AppDriver.type(forget, R.id.et_phone, "13800000002");
        AppDriver.click(forget, R.id.tv_send_code);
        String code = AppDriver.runUntil(() -> AppDriver.server().lastCode("13800000002"));
        AppDriver.type(forget, R.id.et_code, code);
        AppDriver.click(forget, R.id.btn_next);

        SetNewPasswordActivity reset = AppDriver.runUntilShown(SetNewPasswordActivity.class);
        AppDriver.type(reset, R.id.et_psw, "new54321");
        AppDriver.type(reset, R.id.et_psw_again, "new54321");
        AppDriver.click(reset, R.id.btn_confirm);

        LoginActivity login = AppDriver.runUntilShown(LoginActivity.class);
        AppDriver.type(login, R.id.et_phone, "13800000002");
        AppDriver.type(login, R.id.et_psw, "new54321");
        AppDriver.click(login, R.id.btn_login);
        AppDriver.runUntil(() -> Hawk.get("accessToken") != null);
        assertEquals("VERIFYING", ((UserInfoBean) Hawk.get("userInfo")).verifyStatus);
    }
}
