package com.veldavio.qixing.teacher.module.find;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the find tab to the topic square, hot topics first, and into a topic with its posts. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobTest {

    @Test
    public void theTopicSquareListsTopicsAndOpensOne() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.click(main, R.id.tv_find);
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("热门话题"));
        AppDriver.run(300);
        AppDriver.clickText(main, "查看全部话题");

        TopicSquareActivity square = AppDriver.runUntilShown(TopicSquareActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(square).contains("#高考冲刺#"));
        AppDriver.clickText(square, "#高考冲刺#");

        TopicSquareDetailsActivity topic = AppDriver.runUntilShown(TopicSquareDetailsActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(topic).stream().anyMatch(t -> t.contains("今晚的函数专题讲义")));
    }
}
