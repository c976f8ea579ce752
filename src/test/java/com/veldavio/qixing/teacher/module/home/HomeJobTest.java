package com.veldavio.qixing.teacher.module.home;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.home.view.activity.SearchActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab lists the logged-in teacher's own courses and searches courses. */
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

    @Test
    public void aSearchFindsCoursesByTitle() throws Exception {
        AppDriver.click(AppDriver.logIn("13800000001", "abc12345"), R.id.tv_search);
        SearchActivity search = AppDriver.runUntilShown(SearchActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(search).contains("高考冲刺"));
        EditText words = search.findViewById(R.id.et_search);
        words.setText("函数");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AppDriver.runUntil(() -> AppDriver.texts(search).contains("课程(1)"));
        assertTrue(AppDriver.texts(search).stream().anyMatch(t -> t.contains("函数与方程")));
        assertFalse(AppDriver.texts(search).stream().anyMatch(t -> t.contains("冲刺直播")));
    }
}
