package com.veldavio.qixing.teacher.module.home;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The home tab lists the logged-in teacher's own courses. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    @Test
    public void homeShowsMyCourses() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");

        AppDriver.runUntil(() -> AppDriver.texts(main).contains("高考数学冲刺直播"));
        assertTrue(AppDriver.texts(main).contains("我的课程"));
    }
}
