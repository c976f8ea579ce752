/*
 * Drives the logged-in app through the find tab with AppDriver and checks both what its screens
 * show and what the test server stores. The helpers chain: findTab logs in and opens the tab,
 * followFeed, openPost, allActivities and activityDetails build on it, and publish fills the post
 * composer and waits for it to close. Most waits are runUntil conditions on shown texts or view
 * state rather than fixed times. Server state such as a teacher's balance is read through
 * AppDriver.server(). Each test logs in on its own, and the app is stopped after it.
 */
package com.veldavio.qixing.teacher.module.find;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.media.WBShareCallBackActivity;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.WBShareActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.teacher.module.live.view.LiveRoomActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.teacher.module.trend.view.TrendActivity;
import com.veldavio.qixing.teacher.widget.video.SampleCoverVideo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The find tab's jobs, after logging in: topics, the follow feed, posts with likes, comments, replies and gifts, activities and their live rooms. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /**
     * Runs after every test, whether it passed or failed, so no screen from one test stays open
     * into the next.
     */
    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    /** Logs in as 13800000001 and opens the find tab once its activities show. */
    public static MainActivity findTab() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.click(main, R.id.tv_find);
        // The tab's content loads after the click, so the wait is for the see-all-activities
        // label.
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("查看全部活动"));
        AppDriver.run(300);
        return main;
    }

    /**
     * Asks for position itemCount - 1, the last row. A list of 12 jumps to 11, so its bottom rows
     * get bound and their texts reach AppDriver.texts.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    /** Opens the post shown under the label, scrolling down to it. */
    private static MovingActivity openPost(MainActivity main, String label) {
        // The label may sit below the visible part of the tab, so it is scrolled into view before
        // it is clicked.
        AppDriver.scrollTo(main, label);
        AppDriver.clickText(main, label);
        return AppDriver.runUntilShown(MovingActivity.class);
    }

    /** Publishes a post from the add button: its title and one picked file of the kind chosen. */
    private static void publish(MainActivity main, int kind, String title, String name, byte[] content) throws Exception {
        AppDriver.click(main, R.id.riv_add);
        // kind is the view id clicked in the dialog that the add button opens; the tests pass
        // R.id.tv_image or R.id.tv_video.
        AppDriver.clickInDialog(kind);
        publish(AppDriver.runUntilShown(TrendActivity.class), title, name, content);
    }

    /** Gives the post composer its title and one picked file, sends it and waits until it closes. */
    public static void publish(TrendActivity trend, String title, String name, byte[] content) throws Exception {
        AppDriver.type(trend, R.id.et_content, title);
        RecyclerView media = trend.findViewById(R.id.rv_img);
        // The media list lays out its first cell only after the looper runs. Before that,
        // findViewHolderForAdapterPosition(0) can return null.
        AppDriver.run(100);
        // Tapping the first media cell leads to the file picker that pick answers below.
        AppDriver.tap(media.findViewHolderForAdapterPosition(0).itemView);
        // The content is written under the app's cache dir with the given name. The picked file
        // then carries both the extension and the bytes the caller chose, such as shift.mp4 with
        // AppDriver.MP4.
        File file = new File(trend.getCacheDir(), name);
        Files.write(file.toPath(), content);
        AppDriver.pick(file);
        AppDriver.click(trend, R.id.tv_send);
        // The wait ends only when the composer finishes itself after the send.
        AppDriver.runUntil(trend::isFinishing);
    }

    /** The find tab's follow feed. */
    private static MainActivity followFeed() throws Exception {
        MainActivity main = findTab();
        AppDriver.clickText(main, "关注");
        // Waits for the follow tab's header before scrolling to a post that this tab lists.
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("最新动态"));
        AppDriver.scrollTo(main, "#高中数学微课大赛#我的微课作品：数列求和");
        return main;
    }

    @Test
    public void theFollowFeedShowsThePostsOfWhomIFollow() throws Exception {
        MainActivity main = followFeed();

        // Other tests open this post from the default find feed, so its absence here shows the
        // follow feed leaves it out.
        assertFalse(AppDriver.texts(main).contains("#高考冲刺#今晚的函数专题讲义"));
    }

    @Test
    public void aGiftIsPaidFromTheBalance() throws Exception {
        // The balance is read from the server before the gift, so the drop is measured rather than
        // assumed from a fixed start.
        long before = AppDriver.server().teacher("13800000001").get("balance").getAsLong();
        MovingActivity post = openPost(followFeed(), "#高中数学微课大赛#我的微课作品：数列求和");
        // Waits for the gift count to load as 0, so the later change to 1 comes from this gift.
        AppDriver.runUntil(() -> "0".contentEquals(((TextView) post.findViewById(R.id.tv_gift)).getText()));
        AppDriver.click(post, R.id.iv_gift);
        // runUntil keeps polling while the supplier returns null and hands back the first non-null
        // value: here, the gift list once it has a child.
        RecyclerView gifts = AppDriver.runUntil(() -> {
            RecyclerView list = post.findViewById(R.id.rv_gift);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        AppDriver.tap(gifts.getChildAt(0));
        // The send button lives in a popup, not in the post's own view tree, so inPopup looks it
        // up.
        AppDriver.tap(AppDriver.inPopup(R.id.tv_send));

        AppDriver.runUntil(() -> "1".contentEquals(((TextView) post.findViewById(R.id.tv_gift)).getText()));
        // The gift must take exactly 100 off the stored balance; a start of 1000 has to read 900.
        assertEquals(before - 100, AppDriver.server().teacher("13800000001").get("balance").getAsLong());
    }

    @Test
    public void aReplyShowsUnderItsComment() throws Exception {
        MovingActivity post = openPost(findTab(), "#高考冲刺#今晚的函数专题讲义");
        // Lets just over a second of app time pass before the next click, the same gap the like
        // test leaves between clicks on one screen.
        AppDriver.run(1100);
        AppDriver.click(post, R.id.tv_comment);
        AppDriver.runUntil(() -> AppDriver.texts(post).contains("讲义能分享一下吗？"));
        AppDriver.clickText(post, "讲义能分享一下吗？");
        // The reply box that opens from clicking the comment sits in a popup.
        EditText reply = (EditText) AppDriver.inPopup(R.id.et_speak);
        AppDriver.type(reply, "晚上发到群里");
        // Submits through the editor's send action, as the keyboard's send key would.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);

        AppDriver.runUntil(() -> AppDriver.texts(post).contains("@王芳晚上发到群里"));
        // The bare text must not show on its own. The reply appears only behind the @ name of the
        // comment it answers.
        assertFalse(AppDriver.texts(post).contains("晚上发到群里"));
    }

    @Test
    public void aPublishedVideoPostOpensOnItsPlayer() throws Exception {
        MainActivity main = findTab();
        publish(main, R.id.tv_video, "函数图像的平移", "shift.mp4", AppDriver.MP4);

        MovingActivity post = openPost(main, "函数图像的平移");
        AppDriver.runUntil(() -> AppDriver.texts(post).contains("函数图像的平移"));
        // A video post's screen must hold the app's SampleCoverVideo player under R.id.video.
        assertTrue(post.findViewById(R.id.video) instanceof SampleCoverVideo);
    }

    @Test
    public void aLiveActivityOpensItsLiveRoom() throws Exception {
        MainActivity main = findTab();
        AppDriver.scrollTo(main, "各校说课团队同台展示，全程直播");
        AppDriver.clickText(main, "各校说课团队同台展示，全程直播");

        // Tapping the live activity's line opens its live room, whose title then loads.
        LiveRoomActivity room = AppDriver.runUntilShown(LiveRoomActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(room).contains("说课团体赛直播"));
    }

    @Test
    public void theTopicSquareListsTopicsAndOpensOne() throws Exception {
        MainActivity main = findTab();
        AppDriver.scrollTo(main, "查看全部话题");
        AppDriver.clickText(main, "查看全部话题");

        TopicSquareActivity square = AppDriver.runUntilShown(TopicSquareActivity.class);
        // The square's topics load after it opens, so the wait comes before the click.
        AppDriver.runUntil(() -> AppDriver.texts(square).contains("#高考冲刺#"));
        AppDriver.clickText(square, "#高考冲刺#");

        TopicSquareDetailsActivity topic = AppDriver.runUntilShown(TopicSquareDetailsActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(topic).stream().anyMatch(t -> t.contains("今晚的函数专题讲义")));
    }

    @Test
    public void aPostIsLikedAndCommentedOn() throws Exception {
        MovingActivity post = openPost(findTab(), "#高考冲刺#今晚的函数专题讲义");
        TextView likes = post.findViewById(R.id.tv_like);
        // The post starts at 3 likes. One click makes 4, and a second click after the pause brings
        // it back to 3, so the like toggles.
        AppDriver.runUntil(() -> "3".equals(likes.getText().toString()));
        AppDriver.click(post, R.id.iv_like);
        AppDriver.runUntil(() -> "4".equals(likes.getText().toString()));
        // The same gap of just over a second as elsewhere before the repeated click on the like
        // icon.
        AppDriver.run(1100);
        AppDriver.click(post, R.id.iv_like);
        AppDriver.runUntil(() -> "3".equals(likes.getText().toString()));

        // The comment input is reached through tv_send; the text goes into et_speak and the send
        // action submits it.
        AppDriver.click(post, R.id.tv_send);
        EditText speak = post.findViewById(R.id.et_speak);
        AppDriver.type(speak, "讲义很清楚");
        speak.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TextView comments = post.findViewById(R.id.tv_comment);
        // Waits for the comment count to read 2 once the new comment is stored.
        AppDriver.runUntil(() -> "2".equals(comments.getText().toString()));

        AppDriver.run(1100);
        // tv_comment opens the comment list, where the new text must appear.
        AppDriver.click(post, R.id.tv_comment);
        AppDriver.runUntil(() -> AppDriver.texts(post).contains("讲义很清楚"));
    }

    @Test
    public void aNewPostIsPublishedWithItsImage() throws Exception {
        MainActivity main = findTab();
        publish(main, R.id.tv_image, "今天的板书", "board.png", AppDriver.PNG);

        AppDriver.scrollTo(main, "今天的板书");
    }

    /** Opens 查看全部活动 on the find tab and waits for its activities. */
    public static MovableActivity allActivities() throws Exception {
        AppDriver.clickText(findTab(), "查看全部活动");
        MovableActivity activities = AppDriver.runUntilShown(MovableActivity.class);
        // The activities list loads after the screen opens; this title marks that it has arrived.
        AppDriver.runUntil(() -> AppDriver.texts(activities).contains("高中数学微课大赛"));
        return activities;
    }

    /** Opens the activity of the title from 查看全部活动 on the find tab, scrolling down to it. */
    public static MovableDetailsActivity activityDetails(String title) throws Exception {
        MovableActivity activities = allActivities();
        // The list may be longer than the screen, so the title is scrolled into view before the
        // click.
        AppDriver.scrollTo(activities, title);
        AppDriver.clickText(activities, title);
        return AppDriver.runUntilShown(MovableDetailsActivity.class);
    }

    @Test
    public void anActivityShowsItsPosts() throws Exception {
        MovableDetailsActivity details = activityDetails("高中数学微课大赛");
        // The 排行榜 heading shows once the activity's details have loaded; its posts lie below it.
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("排行榜"));
        // The posts sit at the bottom of rv_details, so the list jumps to its last row to bind
        // them.
        scrollToEnd(details.findViewById(R.id.rv_details));
        AppDriver.runUntil(() -> AppDriver.texts(details).stream().anyMatch(t -> t.contains("我的微课作品：数列求和")));
    }

    @Test
    public void aShareResultReachesItsScreen() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        // The share service opens the app's result screen with the share's result.
        main.startActivity(new Intent(main, WBShareActivity.class).putExtra(WBShareCallBackActivity.EXTRA_RESULT, WBShareCallBackActivity.RESULT_SUCCESS));

        // The result screen reports the share result as a toast, with 分享成功 for success.
        AppDriver.runUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The result screen does not stay on top: the main screen is current again.
        assertTrue(AppDriver.current() instanceof MainActivity);
    }
}
