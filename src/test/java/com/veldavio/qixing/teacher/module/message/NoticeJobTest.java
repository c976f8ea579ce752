/*
 * Checks the three kinds of notice on the message tab: new followers, likes and comments on the
 * teacher's posts. Each test logs in through messageTab, waits for the tab's marker for that kind
 * to show, opens the notice list, and checks its contents. The follower test checks that the
 * marker hides once the list is read; the like test deletes a notice and reopens the list to
 * confirm the deletion lasted; the comment test opens the post that was commented on.
 */
package com.veldavio.qixing.teacher.module.message;

import android.view.View;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.AttentionActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.CommentsAndResponsesActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.LikeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** New followers, likes and comments show as notices on the message tab, open their posts and stay deleted. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    /**
     * Logs in as the seeded teacher and opens the message tab, returning the main screen for the
     * marker checks.
     */
    private static MainActivity messageTab() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.click(main, R.id.tv_message);
        return main;
    }

    @Test
    public void followNoticesAreMarkedUntilRead() throws Exception {
        MainActivity main = messageTab();
        // The marker only shows once the unread counts arrive, so it is polled rather than read at
        // once.
        AppDriver.runUntil(() -> main.findViewById(R.id.v_attention).getVisibility() == View.VISIBLE);

        AppDriver.click(main, R.id.tv_attention);
        AttentionActivity notices = AppDriver.runUntilShown(AttentionActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(notices).contains("小王"));

        notices.finish();
        AppDriver.runUntilShown(MainActivity.class);
        // Coming back to main after reading the list is what clears the follow marker.
        AppDriver.runUntil(() -> main.findViewById(R.id.v_attention).getVisibility() == View.GONE);
    }

    @Test
    public void likeNoticesNameWhoLikedWhichPost() throws Exception {
        MainActivity main = messageTab();
        AppDriver.runUntil(() -> main.findViewById(R.id.v_like).getVisibility() == View.VISIBLE);

        AppDriver.click(main, R.id.tv_like);
        LikeActivity likes = AppDriver.runUntilShown(LikeActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(likes).contains("王芳"));
        AppDriver.click(likes, R.id.cl_item_msg);
        // Opening the notice leads to the liked post; closing it returns to the list.
        AppDriver.runUntilShown(MovingActivity.class).finish();

        AppDriver.click(AppDriver.runUntilShown(LikeActivity.class), R.id.tv_delete);
        AppDriver.clickInDialog(R.id.tv_success);
        // Half a second lets the deletion reach the server before the list is closed.
        AppDriver.run(500);
        likes.finish();
        AppDriver.click(AppDriver.runUntilShown(MainActivity.class), R.id.tv_like);
        // The first list is passed so the wait returns a new list screen loaded afresh, not the
        // one the deletion was made on.
        LikeActivity again = AppDriver.runUntilShown(LikeActivity.class, likes);
        AppDriver.runUntil(() -> AppDriver.texts(again).contains("暂无内容"));
        // The empty-state text alone would not prove that the deleted notice is gone, so its name
        // is checked as well.
        assertFalse(AppDriver.texts(again).contains("王芳"));
    }

    @Test
    public void commentNoticesShowWhatWasSaidOnMyPosts() throws Exception {
        MainActivity main = messageTab();
        AppDriver.runUntil(() -> main.findViewById(R.id.v_comment).getVisibility() == View.VISIBLE);

        AppDriver.click(main, R.id.tv_comment);
        CommentsAndResponsesActivity comments = AppDriver.runUntilShown(CommentsAndResponsesActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(comments).contains("讲义能分享一下吗？"));
        AppDriver.click(comments, R.id.cl_item_msg);
        AppDriver.runUntilShown(MovingActivity.class);
    }
}
