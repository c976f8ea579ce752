package com.veldavio.qixing.teacher.module.find;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.teacher.module.trend.view.TrendActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The find tab's jobs, after logging in: topics, posts with likes and comments, activities. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    private static MainActivity findTab() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.click(main, R.id.tv_find);
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("热门话题"));
        AppDriver.run(300);
        return main;
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void theTopicSquareListsTopicsAndOpensOne() throws Exception {
        AppDriver.clickText(findTab(), "查看全部话题");

        TopicSquareActivity square = AppDriver.runUntilShown(TopicSquareActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(square).contains("#高考冲刺#"));
        AppDriver.clickText(square, "#高考冲刺#");

        TopicSquareDetailsActivity topic = AppDriver.runUntilShown(TopicSquareDetailsActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(topic).stream().anyMatch(t -> t.contains("今晚的函数专题讲义")));
    }

    @Test
    public void aPostIsLikedAndCommentedOn() throws Exception {
        MainActivity main = findTab();
        scrollToEnd(main.findViewById(R.id.recyclerView));
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("#高考冲刺#今晚的函数专题讲义"));
        AppDriver.clickText(main, "#高考冲刺#今晚的函数专题讲义");

        MovingActivity post = AppDriver.runUntilShown(MovingActivity.class);
        TextView likes = post.findViewById(R.id.tv_like);
        AppDriver.runUntil(() -> "3".equals(likes.getText().toString()));
        AppDriver.click(post, R.id.iv_like);
        AppDriver.runUntil(() -> "4".equals(likes.getText().toString()));
        AppDriver.run(1100);
        AppDriver.click(post, R.id.iv_like);
        AppDriver.runUntil(() -> "3".equals(likes.getText().toString()));

        AppDriver.click(post, R.id.tv_send);
        EditText speak = post.findViewById(R.id.et_speak);
        speak.setText("讲义很清楚");
        speak.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TextView comments = post.findViewById(R.id.tv_comment);
        AppDriver.runUntil(() -> "2".equals(comments.getText().toString()));

        AppDriver.run(1100);
        AppDriver.click(post, R.id.tv_comment);
        AppDriver.runUntil(() -> AppDriver.texts(post).contains("讲义很清楚"));
    }

    @Test
    public void aNewPostIsPublishedWithItsImage() throws Exception {
        MainActivity main = findTab();
        AppDriver.click(main, R.id.riv_add);
        AppDriver.clickInDialog(R.id.tv_image);
        TrendActivity trend = AppDriver.runUntilShown(TrendActivity.class);
        AppDriver.type(trend, R.id.et_content, "今天的板书");
        RecyclerView images = trend.findViewById(R.id.rv_img);
        AppDriver.run(100);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        File image = new File(trend.getCacheDir(), "board.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        AppDriver.pick(image);
        AppDriver.click(trend, R.id.tv_send);

        AppDriver.runUntil(trend::isFinishing);
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        AppDriver.runUntil(() -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 3);
            return AppDriver.texts(main).contains("今天的板书");
        });
    }

    @Test
    public void anActivityShowsItsPosts() throws Exception {
        AppDriver.clickText(findTab(), "查看全部活动");

        MovableActivity activities = AppDriver.runUntilShown(MovableActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(activities).contains("高中数学微课大赛"));
        AppDriver.clickText(activities, "高中数学微课大赛");

        MovableDetailsActivity details = AppDriver.runUntilShown(MovableDetailsActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("排行榜"));
        scrollToEnd(details.findViewById(R.id.rv_details));
        AppDriver.runUntil(() -> AppDriver.texts(details).stream().anyMatch(t -> t.contains("我的微课作品：数列求和")));
    }
}
