/*
 * Exercises the teacher's live features against the Tencent IM and TRTC SDKs: the host room of a
 * live lesson, and the classroom where a second TRTC member watches. Both tests log in as
 * 13800000001. The host room is reached through the course screens, while the classroom is started
 * straight from a lesson bean. The app is stopped after each test.
 */
package com.veldavio.qixing.teacher.module.live;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.module.live.view.ClassRoomActivity;
import com.veldavio.qixing.teacher.module.live.view.LivePayRoomActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The teacher goes live in a lesson's room and in the classroom, seen and heard by its members. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    @After
    public void leaveTheApp() {
        // Runs after every test, whether it passed or failed, so no room or screen stays open into
        // the next test.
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
        // Starting the room brings up the close button, so its showing marks that the teacher is
        // live.
        AppDriver.click(room, R.id.btn_start_room);
        AppDriver.runUntil(() -> room.findViewById(R.id.btn_close).isShown());

        // A message from member 5001 in group 73201 must appear in the room as the sender id, a
        // full-width colon, then the text.
        V2TIMManager.getInstance().receiveGroupTextMessage("73201", "5001", "老师好");
        AppDriver.runUntil(() -> AppDriver.texts(room).contains("5001：老师好"));
    }

    @Test
    public void aSecondMemberOfTheClassroomSeesAndHearsTheTeacher() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        List<String> received = new ArrayList<>();
        // A sub cloud of the shared TRTC instance acts as a student in the same process, with its
        // own listener.
        TRTCCloud student = TRTCCloud.sharedInstance(main).createSubCloud();
        student.setListener(new TRTCCloudListener() {
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                received.add("video " + userId + " " + available);
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                received.add("audio " + userId + " " + available);
            }
        });
        // The student enters room 73201, the same number as lesson.roomId, as user 5001. Its role
        // is set to audience on the next line, so it only receives.
        TRTCCloudDef.TRTCParams member = new TRTCCloudDef.TRTCParams(0, "5001", "sig-5001", 73201, "", "");
        member.role = TRTCCloudDef.TRTCRoleAudience;
        student.enterRoom(member, 1);

        // The bean the course table hands on: the server's room for the lesson, with its title.
        LiveParamBean lesson = new LiveParamBean();
        lesson.roomId = 73201;
        lesson.groupId = "73201";
        // 1001 is the user whose video and audio the student waits for below.
        lesson.teacherId = "1001";
        lesson.title = "第一讲 压轴题思路";
        lesson.courseCatalogId = 3201;
        ClassRoomActivity.start(main, lesson);
        AppDriver.runUntilShown(ClassRoomActivity.class);

        // Both availability events for 1001 must arrive. Any other events are recorded but do not
        // matter here.
        AppDriver.runUntil(() -> received.containsAll(Arrays.asList("video 1001 true", "audio 1001 true")));
        // Takes the student out of the room before the app is stopped.
        student.exitRoom();
    }
}
