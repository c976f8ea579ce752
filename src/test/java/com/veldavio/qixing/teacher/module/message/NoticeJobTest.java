package com.veldavio.qixing.teacher.module.message;

import android.view.View;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.AttentionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New followers show as a marked notice on the message tab until they are read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

    @Test
    public void followNoticesAreMarkedUntilRead() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.click(main, R.id.tv_message);
        AppDriver.runUntil(() -> main.findViewById(R.id.v_attention).getVisibility() == View.VISIBLE);

        AppDriver.click(main, R.id.tv_attention);
        AttentionActivity notices = AppDriver.runUntilShown(AttentionActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(notices).contains("小王"));

        notices.finish();
        AppDriver.runUntilShown(MainActivity.class);
        AppDriver.runUntil(() -> main.findViewById(R.id.v_attention).getVisibility() == View.GONE);
    }
}
