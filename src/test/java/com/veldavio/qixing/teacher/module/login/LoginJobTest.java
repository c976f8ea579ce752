package com.veldavio.qixing.teacher.module.login;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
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

    private LoginActivity loginScreen() throws Exception {
        AppDriver.start();
        AppDriver.runUntilShown(GuideActivity.class).findViewById(R.id.tv_skip).performClick();
        return AppDriver.runUntilShown(LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theRightPasswordReachesMainWithTheTokenStored() throws Exception {
        logIn(loginScreen(), "13800000001", "abc12345");

        AppDriver.runUntilShown(MainActivity.class);
        UserInfoBean user = Hawk.get("userInfo");
        assertEquals(1001, user.userId);
        assertFalse(((String) Hawk.get("accessToken")).isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "wrong123");

        AppDriver.runUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.run(500);
        assertSame(login, AppDriver.current());
        assertEquals(null, Hawk.get("accessToken"));
    }
}
