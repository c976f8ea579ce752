package com.veldavio.qixing.teacher.module.find;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post from the find tab: liked, unliked, commented on, and its comments listed. */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest {

    @Test
    public void aPostIsLikedAndCommentedOn() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.click(main, R.id.tv_find);
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("热门话题"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.runUntil(() -> AppDriver.texts(main).stream().anyMatch(t -> t.contains("今晚的函数专题讲义")));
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
        AppDriver.runUntil(() -> "1".equals(comments.getText().toString()));

        AppDriver.run(1100);
        AppDriver.click(post, R.id.tv_comment);
        AppDriver.runUntil(() -> AppDriver.texts(post).contains("讲义很清楚"));
    }
}
