package com.veldavio.qixing.teacher.module.live;

import com.tencent.imsdk.v2.V2TIMManager;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.live.view.LivePayRoomActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teacher opens a live lesson of an own course, goes live in its room and hears the audience. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    @Test
    public void aLiveLessonOpensTheHostRoomAndGoesLive() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("高考数学冲刺直播"));
        AppDriver.clickText(main, "高考数学冲刺直播");
        CourseDetailsActivity details = AppDriver.runUntilShown(CourseDetailsActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("课程目录"));
        AppDriver.clickText(details, "课程目录");
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("第一讲 压轴题思路"));
        AppDriver.clickText(details, "第一讲 压轴题思路");

        LivePayRoomActivity room = AppDriver.runUntilShown(LivePayRoomActivity.class);
        AppDriver.click(room, R.id.btn_start_room);
        AppDriver.runUntil(() -> room.findViewById(R.id.btn_close).isShown());

        V2TIMManager.getInstance().receiveGroupTextMessage("73201", "5001", "老师好");
        AppDriver.runUntil(() -> AppDriver.texts(room).contains("5001：老师好"));
    }
}
