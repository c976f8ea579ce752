/*
 * Drives the teacher app from its login screen through each way of getting in, and then checks the
 * result on the screen, in the fake server's teacher records and in the Hawk store. Each test
 * starts a fresh app through AppDriver and acts only by typing, clicking and waiting for screens.
 * The teardown stops the app and clears the system property that the WeChat test sets, so no state
 * carries into the next test. The setPassword helper is shared by the two flows that end on the
 * set-password screen.
 */
package com.veldavio.qixing.teacher.module.login;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.BindTelPhoneActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.ForgetPasswordActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.SetNewPasswordActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.StatusActivity;
import com.veldavio.qixing.teacher.module.register.view.Register2Activity;
import com.veldavio.qixing.teacher.module.register.view.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** Logging in by password, SMS code or WeChat, registering and re-submitting, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @After
    public void leaveTheApp() {
        // Stopping the driver first means no screen from this test is still running when the next
        // one starts.
        AppDriver.stop();
        // The WeChat test sets this property to pick which WeChat account the login returns;
        // clearing it here keeps every other test on the default.
        System.clearProperty("umeng.account.WEIXIN");
    }

    /** Types the new password twice on the set-password screen and confirms it. */
    private static void setPassword(String password) {
        // The set-password screen opens only after an earlier step succeeds, so waiting for it
        // also checks that step.
        SetNewPasswordActivity screen = AppDriver.runUntilShown(SetNewPasswordActivity.class);
        AppDriver.type(screen, R.id.et_psw, password);
        AppDriver.type(screen, R.id.et_psw_again, password);
        AppDriver.click(screen, R.id.btn_confirm);
    }

    @Test
    public void aCodeLoginWithoutAPasswordSetsOneFirst() throws Exception {
        LoginActivity login = AppDriver.loginScreen();
        // The login screen starts in password mode, so this switch is needed before a code can be
        // requested.
        AppDriver.click(login, R.id.tv_switch_login_mode);
        // The second id is the button that sends the code and the last is the field that takes it;
        // the code typed in goes into the password field of this mode.
        AppDriver.typeCode(login, R.id.et_phone, "13800000003", R.id.tv_get_verification_code, R.id.et_psw);
        AppDriver.click(login, R.id.btn_login);

        // A code login by a phone with no password stops at the set-password screen rather than at
        // the status screen.
        setPassword("xyz67890");
        // The first login screen is passed along, so the wait returns the login screen shown after
        // the password is saved.
        LoginActivity again = AppDriver.runUntilShown(LoginActivity.class, login);
        // Logging in with the password just set is what proves the server stored it.
        AppDriver.logIn(again, "13800000003", "xyz67890");
        AppDriver.runUntilShown(StatusActivity.class);
    }

    @Test
    public void aRefusedTeacherResubmitsForReview() throws Exception {
        AppDriver.logIn(AppDriver.loginScreen(), "13800000004", "abc12345");
        // This phone's account is one the status screen offers to resubmit.
        AppDriver.click(AppDriver.runUntilShown(StatusActivity.class), R.id.btn_resubmit);

        Register2Activity details = AppDriver.runUntilShown(Register2Activity.class);
        // The details form loads the teacher's earlier address, so it must appear before any field
        // is changed.
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("文三路100号"));
        // The institution id is not filled in from the earlier submission, even though the address
        // is.
        assertEquals("", ((EditText) details.findViewById(R.id.et_institution_id)).getText().toString());
        AppDriver.type(details, R.id.et_detailed, "文三路200号");
        AppDriver.type(details, R.id.et_institution_name, "启星教育");
        AppDriver.click(details, R.id.btn_submit);

        // Resubmitting sets the teacher's review status on the server back to VERIFYING; the
        // detail and institution checks below run only after that.
        AppDriver.runUntil(() -> "VERIFYING".equals(AppDriver.server().teacher("13800000004").get("verifyStatus").getAsString()));
        assertEquals("文三路200号", AppDriver.server().teacher("13800000004").get("detail").getAsString());
        assertEquals("启星教育", AppDriver.server().teacher("13800000004").get("institutionName").getAsString());
    }

    @Test
    public void aWeChatAccountNotYetBoundLogsInByBindingAPhone() throws Exception {
        // The property chooses the WeChat account that the login returns; this one is not yet tied
        // to any phone.
        System.setProperty("umeng.account.WEIXIN", "wx-union-2002");
        AppDriver.click(AppDriver.loginScreen(), R.id.riv_we_chat);
        BindTelPhoneActivity bind = AppDriver.runUntilShown(BindTelPhoneActivity.class);
        // Binding needs an SMS code, sent and typed just as in the other code flows.
        AppDriver.typeCode(bind, R.id.et_new_tel_phone, "13800000002", R.id.tv_send_code, R.id.et_code);
        AppDriver.click(bind, R.id.btn_confirm_change);

        AppDriver.runUntilShown(StatusActivity.class);
        // The server now records the WeChat account under the phone that was bound.
        assertEquals("wx-union-2002", AppDriver.server().teacher("13800000002").get("openid").getAsString());
    }

    @Test
    public void theRightPasswordReachesMainWithTheTokenStored() throws Exception {
        // This form of logIn also waits for the main screen, since the test goes straight on to
        // the stored values.
        AppDriver.logIn("13800000001", "abc12345");

        // The logged-in user is kept in Hawk under userInfo, beside the access token.
        UserInfoBean user = Hawk.get("userInfo");
        assertEquals(1001, user.userId);
        assertFalse(((String) Hawk.get("accessToken")).isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = AppDriver.loginScreen();
        AppDriver.logIn(login, "13800000001", "wrong123");

        // The toast text comes from the server's reply to the wrong password.
        AppDriver.runUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Letting the app run on for half a second gives any late move to another screen time to
        // happen before the current screen is checked.
        AppDriver.run(500);
        assertSame(login, AppDriver.current());
        // A failed login stores no token.
        assertEquals(null, Hawk.get("accessToken"));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeThenLogsIn() throws Exception {
        AppDriver.click(AppDriver.loginScreen(), R.id.tv_forget);
        ForgetPasswordActivity forget = AppDriver.runUntilShown(ForgetPasswordActivity.class);
        AppDriver.typeCode(forget, R.id.et_phone, "13800000002", R.id.tv_send_code, R.id.et_code);
        // The next step opens the set-password screen only once the code is accepted.
        AppDriver.click(forget, R.id.btn_next);

        setPassword("new54321");

        LoginActivity login = AppDriver.runUntilShown(LoginActivity.class);
        AppDriver.logIn(login, "13800000002", "new54321");
        // The login here is not followed by a wait for main, so the token is polled for instead.
        AppDriver.runUntil(() -> Hawk.get("accessToken") != null);
        // This teacher is still under review, as the stored user shows.
        assertEquals("VERIFYING", ((UserInfoBean) Hawk.get("userInfo")).verifyStatus);
    }

    @Test
    public void aNewTeacherRegistersWithPhotosAndAwaitsReview() throws Exception {
        // The hint on the login screen is the way into registration.
        AppDriver.click(AppDriver.loginScreen(), R.id.tv_code_hint);
        RegisterActivity register = AppDriver.runUntilShown(RegisterActivity.class);
        // The photo is written into the app's cache directory so the picker can hand over a real
        // file.
        File photo = new File(register.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), AppDriver.PNG);
        AppDriver.typeCode(register, R.id.et_telephone, "13900000009", R.id.tv_verification_code, R.id.et_verification_code);
        AppDriver.type(register, R.id.et_pass_word, "abc12345");
        // The institution head picture is taken from the same photo file.
        AppDriver.click(register, R.id.riv_mechanism_head);
        AppDriver.pick(photo);
        AppDriver.click(register, R.id.btn_next);

        Register2Activity details = AppDriver.runUntilShown(Register2Activity.class);
        AppDriver.type(details, R.id.et_user_name, "赵磊");
        AppDriver.click(details, R.id.rl_select_area);
        // Finishing the area dialog without changing it is enough to fill in the area.
        AppDriver.clickInDialog(R.id.tv_finish);
        AppDriver.type(details, R.id.et_detailed, "文三路 90 号");
        AppDriver.type(details, R.id.et_id, "11010519491231002X");
        AppDriver.click(details, R.id.rb_woman);
        // The front and back of the ID card and the teacher photo each open the picker and take
        // the same file in turn.
        for (int photoId : new int[]{R.id.rl_id_photo_front, R.id.rl_id_photo_back, R.id.rl_teacher_photo}) {
            AppDriver.click(details, photoId);
            AppDriver.pick(photo);
        }
        AppDriver.click(details, R.id.btn_submit);

        AppDriver.runUntilShown(StatusActivity.class);
        JsonObject teacher = AppDriver.server().teacher("13900000009");
        assertEquals("VERIFYING", teacher.get("verifyStatus").getAsString());
        assertEquals("女", teacher.get("sex").getAsString());
        String certificate = teacher.get("teacherCertificate").getAsString();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), AppDriver.server().object(certificate.substring(certificate.indexOf('/', 8) + 1)));
    }
}
