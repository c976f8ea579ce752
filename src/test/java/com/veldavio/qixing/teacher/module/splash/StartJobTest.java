/*
 * Starts the app through AppDriver under Robolectric and checks where each launch lands, depending
 * on what Hawk holds beforehand. The first test stores nothing first and follows the splash ad,
 * the guide and login. The second stores the guide flag, a token and a verified user before
 * starting, then expects MainActivity. AppDriver.stop runs after each test.
 */
package com.veldavio.qixing.teacher.module.splash;

import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start: splash ad, then the guide once, then login or, for a stored verified user, main. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    @Test
    public void firstLaunchShowsTheAdThenTheGuideThenLogin() throws Exception {
        SplashActivity splash = (SplashActivity) AppDriver.start();
        ImageView ad = splash.findViewById(R.id.iv_splash);
        // The guide is only looked for once the splash image has a drawable, so this test also
        // requires the ad to have been loaded.
        AppDriver.runUntil(() -> ad.getDrawable() != null);

        GuideActivity guide = AppDriver.runUntilShown(GuideActivity.class);
        AppDriver.click(guide, R.id.tv_skip);

        AppDriver.runUntilShown(LoginActivity.class);
        // The default false means a missing key fails this assert, so skipping the guide must have
        // stored the flag that the second test sets by hand.
        assertTrue(Hawk.get("hawk_is_guide", false));
    }

    @Test
    public void aStoredVerifiedUserGoesStraightToMain() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.userId = 1001;
        user.userSign = "sig";
        user.verifyStatus = "PASS";
        // The guide flag is stored first so that this launch does not stop at the guide; the PASS
        // verify status is what marks the stored user as verified.
        Hawk.put("hawk_is_guide", true);
        Hawk.put("accessToken", "stored-token");
        Hawk.put("userInfo", user);

        AppDriver.start();

        assertNotNull(AppDriver.runUntilShown(MainActivity.class));
        // Reading the same token back after reaching main means the launch neither cleared nor
        // replaced the stored one.
        assertEquals("stored-token", Hawk.get("accessToken"));
    }
}
