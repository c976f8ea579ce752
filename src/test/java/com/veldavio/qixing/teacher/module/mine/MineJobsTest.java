/*
 * Covers the jobs reached from the mine tab after login: feedback, notification settings, profile
 * editing, the follower counts, changing the bound phone, recharging, the push token, withdrawals,
 * account logs, institution binding, invites and logging out. Each test logs in through mineTab,
 * works only through the app's screens, and then checks the result on screen, in the fake server's
 * records or in the Hawk store. Counts read from the server before an action let each test check
 * only what that action added. Most tests use the seeded teacher 13800000001; the phone-change
 * test uses its own account.
 */
package com.veldavio.qixing.teacher.module.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.BindTelPhoneActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.ChangeBindTelPhoneActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.AccountsSecurityActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.DistributionRevenueBreakdownActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.MimeAccountActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.MimeAccountDetailActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.WithdrawalActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.WithdrawalRecordActivity;
import com.veldavio.qixing.teacher.module.mine.balance.view.MyBalanceActivity;
import com.veldavio.qixing.teacher.module.mine.balance.view.MyBalanceDetailActivity;
import com.veldavio.qixing.teacher.module.mine.feedback.view.FeedbackActivity;
import com.veldavio.qixing.teacher.module.mine.invite.view.InviteActivity;
import com.veldavio.qixing.teacher.module.mine.mine.view.AttentionAndFansActivity;
import com.veldavio.qixing.teacher.module.mine.mine.view.MineInfoActivity;
import com.veldavio.qixing.teacher.module.mine.organization.view.BindMechanismActivity;
import com.veldavio.qixing.teacher.module.mine.organization.view.MyOrganizationActivity;
import com.veldavio.qixing.teacher.module.mine.set.view.NotificationManagementActivity;
import com.veldavio.qixing.teacher.module.mine.set.view.SetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab's jobs, after logging in: feedback, settings, profile, withdrawal, logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    /**
     * Logs in as the default teacher with its shared password.
     */
    private static MainActivity mineTab() throws Exception {
        return mineTab("13800000001");
    }

    private static MainActivity mineTab(String phone) throws Exception {
        // Every account these tests use shares the same password.
        MainActivity main = AppDriver.logIn(phone, "abc12345");
        AppDriver.click(main, R.id.tv_me);
        // Half a second lets the tab's data load before a test starts clicking on it.
        AppDriver.run(500);
        return main;
    }

    @Test
    public void feedbackReachesTheServerAndClosesTheForm() throws Exception {
        // The count is read before login so the check after submitting sees only the suggestion
        // this test added.
        int before = AppDriver.server().suggestions().size();
        AppDriver.click(mineTab(), R.id.cl_feedback);
        FeedbackActivity feedback = AppDriver.runUntilShown(FeedbackActivity.class);
        AppDriver.type(feedback, R.id.et_problem_or_suggestion, "直播时希望能共享屏幕");
        AppDriver.type(feedback, R.id.et_tel_or_email, "li.ming@school.edu.cn");
        AppDriver.click(feedback, R.id.btn_submit_feedback);

        AppDriver.runUntil(feedback::isFinishing);
        List<JsonObject> suggestions = AppDriver.server().suggestions();
        assertEquals(before + 1, suggestions.size());
        // The new suggestion sits at the old count's index, just past the earlier ones.
        assertEquals("直播时希望能共享屏幕", suggestions.get(before).get("content").getAsString());
    }

    @Test
    public void aNotificationSwitchIsSavedForTheTeacher() throws Exception {
        AppDriver.click(mineTab(), R.id.cl_setting);
        AppDriver.click(AppDriver.runUntilShown(SetActivity.class), R.id.cl_notification_management);
        NotificationManagementActivity notices = AppDriver.runUntilShown(NotificationManagementActivity.class);
        Switch privateNotice = notices.findViewById(R.id.sw_private_notice);
        // The private-letter notice starts switched on for this teacher.
        assertTrue(privateNotice.isChecked());

        AppDriver.click(notices, R.id.sw_private_notice);

        // The switch's new state is sent to the server and then kept in the stored user, so the
        // test waits on the stored flag.
        AppDriver.runUntil(() -> !((UserInfoBean) Hawk.get("userInfo")).privateNoticeStatus);
        assertFalse(privateNotice.isChecked());
    }

    @Test
    public void anEditedProfileIsSavedOnLeaving() throws Exception {
        AppDriver.click(mineTab(), R.id.rl_person_data_to);
        PersonalActivity mine = AppDriver.runUntilShown(PersonalActivity.class);
        // Waiting for a post's text makes sure the personal page has loaded before editing starts.
        AppDriver.runUntil(() -> AppDriver.texts(mine).stream().anyMatch(text -> text.endsWith("今晚的函数专题讲义")));
        AppDriver.click(mine, R.id.tv_edit_information);
        MineInfoActivity profile = AppDriver.runUntilShown(MineInfoActivity.class);
        // The nickname field is filled from the server; waiting for it means the typed values
        // replace the loaded ones instead of being overwritten by them.
        AppDriver.runUntil(() -> "李明".equals(((EditText) profile.findViewById(R.id.et_user_nick_value)).getText().toString()));
        AppDriver.type(profile, R.id.et_user_nick_value, "李明老师");
        AppDriver.type(profile, R.id.et_personal_profile_value, "主讲高中函数");
        AppDriver.click(profile, R.id.cl_sex);
        // The gender choice sits in a popup, not on the profile screen.
        AppDriver.tap(AppDriver.inPopup(R.id.tv_gender_female));
        // The profile is saved on leaving the screen, which is why no save button is clicked.
        profile.onBackPressed();

        PersonalActivity personal = AppDriver.runUntilShown(PersonalActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(personal).containsAll(Arrays.asList("李明老师", "主讲高中函数")));
        assertEquals("女", AppDriver.server().teacher("13800000001").get("sex").getAsString());
    }

    @Test
    public void theCountsLeadToTheFansAndAStudentFanOpensAsAStudent() throws Exception {
        MainActivity main = mineTab();
        // The fan count is polled because the tab fills it in after loading.
        AppDriver.runUntil(() -> "2".contentEquals(((TextView) main.findViewById(R.id.tv_number_of_fans)).getText()));
        // The balance is kept as an integer number of hundredths and shown with two decimals, so a
        // stored 32050 would read 320.50.
        assertEquals(String.format("%.2f", AppDriver.server().teacher("13800000001").get("balance").getAsLong() / 100.0),
                ((TextView) main.findViewById(R.id.tv_number_of_my_balance)).getText().toString());
        AppDriver.click(main, R.id.cl_attention_and_fans);
        AttentionAndFansActivity lists = AppDriver.runUntilShown(AttentionAndFansActivity.class);
        assertTrue(AppDriver.texts(lists).contains("我的粉丝(2)"));
        AppDriver.click(lists, R.id.rl_fans_title);
        RecyclerView fans = AppDriver.runUntil(() -> {
            RecyclerView list = lists.findViewById(R.id.rv_fans_list);
            return list.getChildCount() > 0 ? list : null;
        });
        // The first fan opens a personal page laid out as a student's, with that student's id and
        // fan count.
        AppDriver.tap(fans.getChildAt(0));

        PersonalActivity student = AppDriver.runUntilShown(PersonalActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(student).containsAll(Arrays.asList("小王", "ID: 5001", "粉丝 1")));
    }

    @Test
    public void theBoundPhoneIsChangedWithCodesToTheOldAndTheNewPhone() throws Exception {
        // This teacher's phone is changed, so it uses an account of its own rather than the
        // default one.
        AppDriver.click(mineTab("13800000006"), R.id.cl_setting);
        AppDriver.click(AppDriver.runUntilShown(SetActivity.class), R.id.rl_accounts_security);
        AppDriver.click(AppDriver.runUntilShown(AccountsSecurityActivity.class), R.id.rl_bind_tel);
        ChangeBindTelPhoneActivity old = AppDriver.runUntilShown(ChangeBindTelPhoneActivity.class);
        // The first code goes to the old phone to prove ownership before a new phone can be
        // entered.
        AppDriver.typeCode(old, R.id.et_old_tel_phone, "13800000006", R.id.tv_send_code, R.id.et_code);
        AppDriver.click(old, R.id.btn_next);

        BindTelPhoneActivity fresh = AppDriver.runUntilShown(BindTelPhoneActivity.class);
        AppDriver.typeCode(fresh, R.id.et_new_tel_phone, "13800000066", R.id.tv_send_code, R.id.et_code);
        AppDriver.click(fresh, R.id.btn_confirm_change);

        // Teachers are looked up by phone, so the change shows as a record under the new number
        // and none under the old.
        AppDriver.runUntil(() -> AppDriver.server().teacher("13800000066") != null);
        assertNull(AppDriver.server().teacher("13800000006"));
    }

    @Test
    public void aRechargeEndsUnpaidAndTheBalanceHistoryLists() throws Exception {
        long balance = AppDriver.server().teacher("13800000001").get("balance").getAsLong();
        AppDriver.click(mineTab(), R.id.cl_my_balance);
        MyBalanceActivity wallet = AppDriver.runUntilShown(MyBalanceActivity.class);
        RecyclerView amounts = wallet.findViewById(R.id.rv_recharge_amount_of_money);
        AppDriver.runUntil(() -> amounts.getChildCount() > 0);
        // The second amount in the list is tapped, which the order below records as a recharge
        // price of 1000.
        AppDriver.tap(amounts.getChildAt(1));
        AppDriver.tap(AppDriver.inPopup(R.id.tv_alipay));
        AppDriver.tap(AppDriver.inPopup(R.id.btn_pay_now));

        // The lambda returns the first recharge order once the teacher record has one, and null
        // until then so the wait goes on.
        JsonObject order = AppDriver.runUntil(() -> {
            JsonObject teacher = AppDriver.server().teacher("13800000001");
            return teacher.has("recharges") ? teacher.getAsJsonArray("recharges").get(0).getAsJsonObject() : null;
        });
        assertEquals(1000, order.get("rechargePrice").getAsLong());
        // A second of run time passes to show the order does not turn paid, and the balance read
        // at the start is left unchanged.
        AppDriver.run(1000);
        assertEquals("UNPAID", order.get("payStatus").getAsString());
        assertEquals(balance, AppDriver.server().teacher("13800000001").get("balance").getAsLong());

        // The wallet's right-hand icon opens the balance history.
        AppDriver.click(wallet, R.id.iv_right);
        MyBalanceDetailActivity history = AppDriver.runUntilShown(MyBalanceDetailActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(history).contains("后台充值"));
    }

    @Test
    public void thePushTokenIsKeptForTheTeacher() throws Exception {
        MainActivity main = mineTab();
        // The broadcast is sent only to this app's package and carries the registration id as the
        // regId extra.
        main.sendBroadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(main.getPackageName()).putExtra("regId", "vivo-reg-42"));
        AppDriver.click(main, R.id.cl_setting);
        // Opening settings and closing them brings main back to the front before the server is
        // polled for the token.
        AppDriver.runUntilShown(SetActivity.class).finish();
        AppDriver.runUntilShown(MainActivity.class);

        AppDriver.runUntil(() -> AppDriver.server().teacher("13800000001").has("push"));
        assertEquals("vivo-reg-42", AppDriver.server().teacher("13800000001").getAsJsonObject("push").get("registrationId").getAsString());
    }

    @Test
    public void aWithdrawalLowersTheWithdrawableBalance() throws Exception {
        int before = AppDriver.server().withdrawals().size();
        AppDriver.click(mineTab(), R.id.cl_mime_account);
        MimeAccountActivity account = AppDriver.runUntilShown(MimeAccountActivity.class);
        // The figure shown has a 320 integer part before the withdrawal.
        AppDriver.runUntil(() -> AppDriver.texts(account).contains("320."));
        AppDriver.click(account, R.id.cl_withdrawal);
        WithdrawalActivity withdrawal = AppDriver.runUntilShown(WithdrawalActivity.class);
        // A lone decimal point is no amount: nothing is sent and the form stays.
        AppDriver.type(withdrawal, R.id.et_money, ".");
        AppDriver.click(withdrawal, R.id.btn_withdrawal);
        AppDriver.run(500);
        assertEquals(before, AppDriver.server().withdrawals().size());
        assertFalse(withdrawal.isFinishing());

        // An amount with one decimal place is accepted.
        AppDriver.type(withdrawal, R.id.et_money, "100.5");
        AppDriver.click(withdrawal, R.id.btn_withdrawal);

        AppDriver.runUntil(withdrawal::isFinishing);
        // The amount reaches the server in hundredths, so 100.5 is stored as 10050.
        assertEquals(10050, AppDriver.server().withdrawals().get(before).get("changePrice").getAsInt());
        // After withdrawing 100.50 the integer part of the shown figure drops from 320 to 220.
        AppDriver.runUntil(() -> AppDriver.texts(AppDriver.runUntilShown(MimeAccountActivity.class)).contains("220."));
    }

    @Test
    public void theAccountLogsListSalesCommissionsAndWithdrawals() throws Exception {
        AppDriver.click(mineTab(), R.id.cl_mime_account);
        MimeAccountActivity account = AppDriver.runUntilShown(MimeAccountActivity.class);
        AppDriver.click(account, R.id.tv_right);
        MimeAccountDetailActivity details = AppDriver.runUntilShown(MimeAccountDetailActivity.class);
        // The full log holds both commission income and a withdrawal of 137.50.
        AppDriver.runUntil(() -> AppDriver.texts(details).containsAll(Arrays.asList("佣金收益", "-137.50币")));
        details.onBackPressed();

        AppDriver.click(AppDriver.runUntilShown(MimeAccountActivity.class), R.id.cl_distribution);
        DistributionRevenueBreakdownActivity commissions = AppDriver.runUntilShown(DistributionRevenueBreakdownActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(commissions).contains("佣金收益"));
        // The commission breakdown lists commissions only, without course sales.
        assertFalse(AppDriver.texts(commissions).contains("课程销售"));
        commissions.onBackPressed();

        AppDriver.click(AppDriver.runUntilShown(MimeAccountActivity.class), R.id.cl_withdrawal);
        AppDriver.click(AppDriver.runUntilShown(WithdrawalActivity.class), R.id.tv_right);
        WithdrawalRecordActivity withdrawals = AppDriver.runUntilShown(WithdrawalRecordActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(withdrawals).contains("提现成功"));
        // The withdrawal records list only withdrawals, without commissions.
        assertFalse(AppDriver.texts(withdrawals).contains("佣金收益"));
    }

    @Test
    public void anInstitutionIsUnboundAndBoundAgainForReview() throws Exception {
        AppDriver.click(mineTab(), R.id.cl_organization_certification);
        MyOrganizationActivity institution = AppDriver.runUntilShown(MyOrganizationActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(institution).contains("高考数学冲刺直播"));
        AppDriver.click(institution, R.id.iv_right);
        // The unbind option sits in the latest popup window, which is reached through
        // Robolectric's application shadow.
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_unbound));
        AppDriver.clickInDialog(R.id.tv_define);
        // Confirming the unbind closes the institution screen.
        AppDriver.runUntil(institution::isFinishing);

        AppDriver.click(AppDriver.runUntilShown(MainActivity.class), R.id.cl_organization_certification);
        MyOrganizationActivity unbound = AppDriver.runUntilShown(MyOrganizationActivity.class);
        // With no institution bound, the same screen shows its not-certified view and a bind
        // button.
        AppDriver.runUntil(() -> unbound.findViewById(R.id.cl_not_certified).isShown());
        AppDriver.click(unbound, R.id.btn_bind_mechanism);
        BindMechanismActivity bind = AppDriver.runUntilShown(BindMechanismActivity.class);
        AppDriver.type(bind, R.id.et_mechanism_id, "2001");
        AppDriver.type(bind, R.id.et_mechanism_name, "启星教育");
        AppDriver.click(bind, R.id.btn_determine);

        // After binding, a new institution screen opens; this lambda waits for one other than the
        // unbound screen and returns it.
        MyOrganizationActivity review = AppDriver.runUntil(() -> AppDriver.current() instanceof MyOrganizationActivity
                && AppDriver.current() != unbound ? (MyOrganizationActivity) AppDriver.current() : null);
        AppDriver.runUntil(() -> review.findViewById(R.id.cl_under_review).isShown());
        // A new binding waits for review, both on screen and in the server's record.
        assertEquals("VERIFYING", AppDriver.server().teacher("13800000001").get("institutionVerifyStatus").getAsString());
    }

    @Test
    public void invitedUsersAreListed() throws Exception {
        AppDriver.click(mineTab(), R.id.cl_invitation_user);
        InviteActivity invites = AppDriver.runUntilShown(InviteActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(invites).containsAll(Arrays.asList("小李", "2026-12-10 09:00")));
        // Only users this teacher invited are listed, so a name from elsewhere must not show.
        assertFalse(AppDriver.texts(invites).contains("小王"));
    }

    @Test
    public void loggingOutForgetsTheUserAndLeavesTheChat() throws Exception {
        AppDriver.click(mineTab(), R.id.cl_setting);
        AppDriver.click(AppDriver.runUntilShown(SetActivity.class), R.id.tv_login_out);
        // Logging out asks for confirmation in a dialog first.
        AppDriver.clickInDialog(R.id.tv_success);

        AppDriver.runUntilShown(LoginActivity.class);
        assertNull(Hawk.get("accessToken"));
        // Logging out also signs the teacher out of the IM SDK, not only out of the app's stored
        // login.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }
}
