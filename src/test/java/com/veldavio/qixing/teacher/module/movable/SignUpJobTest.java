/*
 * Signs the teacher up for activities from their details screens, for one person and for a team,
 * posts to an online activity, and lists the teacher's own activities. The tests reach each
 * activity through FindJobsTest.activityDetails by its title, and signUp waits for the details
 * button to show the expected label before tapping it. Both sign-up forms end in send, which picks
 * a category, names the program, attaches a video and waits for the form to close.
 */
package com.veldavio.qixing.teacher.module.movable;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.FindJobsTest;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MyMovableActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.SignUpActivity;
import com.veldavio.qixing.teacher.module.trend.view.TrendActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Signing up for activities, personal and team, posting to an online one, and the teacher's own activities by sign-up status. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    /** Waits for the details' button and taps it. */
    private static void signUp(MovableDetailsActivity details, String label) {
        // The details button's label depends on the activity and on the teacher's sign-up state,
        // so the label is checked before tapping.
        Button button = details.findViewById(R.id.btn_send);
        AppDriver.runUntil(() -> button.isShown() && label.contentEquals(button.getText()));
        AppDriver.tap(button);
    }

    @Test
    public void aPersonalSignUpFromTheDetailsIsInReview() throws Exception {
        MovableDetailsActivity details = FindJobsTest.activityDetails("青年教师教学设计评选");
        // The activity names no way to take part, so the user picks one before the form opens.
        signUp(details, "我要报名");
        // In the popup, the first choice leads to the personal form.
        AppDriver.tap(AppDriver.inPopup(R.id.tv_one));
        AppDriver.tap(AppDriver.inPopup(R.id.btn_send));
        SignUpActivity personal = AppDriver.runUntilShown(SignUpActivity.class);
        // The form's fields appear only after it loads, so the name field is waited for.
        AppDriver.runUntil(() -> personal.findViewById(R.id.et_name) != null);
        AppDriver.type(personal, R.id.et_name, "李明");
        AppDriver.click(personal, R.id.btn_male);
        AppDriver.type(personal, R.id.et_phone, "13800000001");
        send(personal, R.id.tv_personal_sort);

        // After sending, the same details screen shows the in-review label on its button.
        Button button = details.findViewById(R.id.btn_send);
        AppDriver.runUntil(() -> "审核中".contentEquals(button.getText()));
    }

    @Test
    public void aTeamSignUpIsSentFromTheDetails() throws Exception {
        MovableDetailsActivity details = FindJobsTest.activityDetails("说课团体赛直播");
        signUp(details, "我要报名");
        SignUpActivity team = AppDriver.runUntilShown(SignUpActivity.class);
        // A team activity opens the form with a group name field instead of a personal name.
        AppDriver.runUntil(() -> team.findViewById(R.id.et_group_name) != null);
        AppDriver.type(team, R.id.et_group_name, "启星数学组");
        AppDriver.type(team, R.id.et_phone, "13800000001");
        // Each tap on the add icon adds one player row, and the row's own fields are filled in
        // below.
        AppDriver.click(team, R.id.iv_add);
        RecyclerView players = team.findViewById(R.id.rv_player);
        AppDriver.runUntil(() -> players.getChildCount() > 0);
        AppDriver.type(players.getChildAt(0).findViewById(R.id.et_name), "王芳");
        AppDriver.tap(players.getChildAt(0).findViewById(R.id.btn_male));
        // Both gender buttons are tapped, leaving the last one, female, as the player's choice.
        AppDriver.tap(players.getChildAt(0).findViewById(R.id.btn_female));
        // The team form's category is picked with a different view id from the personal form's.
        send(team, R.id.tv_sort);
    }

    @Test
    public void anOnlineActivityTakesAPostThatItsDetailsList() throws Exception {
        MovableDetailsActivity details = FindJobsTest.activityDetails("晒出你的板书设计");
        // An online activity's button is labelled for taking part rather than signing up, and it
        // leads to posting.
        signUp(details, "参与活动");
        AppDriver.tap(AppDriver.inPopup(R.id.tv_image));
        FindJobsTest.publish(AppDriver.runUntilShown(TrendActivity.class), "三角函数一课的板书", "board.png", AppDriver.PNG);

        // The new post appears in the activity's details with the activity's title wrapped in #
        // marks ahead of the text.
        AppDriver.scrollTo(details, "#晒出你的板书设计#三角函数一课的板书");
    }

    /** Picks the program's category, names it, picks its video and sends the form. */
    private static void send(SignUpActivity form, int sortId) throws Exception {
        // The category popup's confirm button takes the first shown choice.
        AppDriver.click(form, sortId);
        AppDriver.tap(AppDriver.inPopup(R.id.tv_success));
        AppDriver.type(form, R.id.et_program_name, "函数单调性的说课");
        // The program's own picker, beside its name (a team's player rows hold pickers of their own).
        ViewGroup program = (ViewGroup) form.findViewById(R.id.et_program_name).getParent();
        // Only the picker among the program name's siblings is tapped; a plain lookup by id could
        // hit a team player's picker instead.
        for (int i = 0; i < program.getChildCount(); i++) {
            if (program.getChildAt(i).getId() == R.id.select_image) {
                AppDriver.tap(program.getChildAt(i));
            }
        }
        File video = new File(form.getCacheDir(), "program.mp4");
        // The video is written into the cache directory so the picker has a real file to hand
        // over.
        Files.write(video.toPath(), AppDriver.MP4);
        AppDriver.pick(video);
        // The right-hand title action sends the form.
        AppDriver.click(form, R.id.tv_right);

        // The form closes only when the server has taken the sign-up.
        AppDriver.runUntil(form::isFinishing);
    }

    @Test
    public void myActivitiesAreListed() throws Exception {
        // The teacher's own activities open from the right-hand action of the full activity list.
        AppDriver.click(FindJobsTest.allActivities(), R.id.tv_right);
        MyMovableActivity mine = AppDriver.runUntilShown(MyMovableActivity.class);

        // The list starts on its all-statuses filter, and its label is waited for before scrolling
        // to an entry.
        AppDriver.runUntil(() -> AppDriver.texts(mine).contains("全部"));
        AppDriver.scrollTo(mine, "秋季教研征文");
    }
}
