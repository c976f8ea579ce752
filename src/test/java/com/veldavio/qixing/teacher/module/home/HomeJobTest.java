/*
 * Logs teachers in through AppDriver and checks the home tab, the search screen and the course
 * screens it leads to. The two search helpers log in, open search, type the words and wait for the
 * course count label. foundCourse builds on them to open one course, and coupons and claimed read
 * the coupon popup. before compares positions in the on-screen texts, so an ordering check still
 * holds while the lower item is scrolled off. Most waits are runUntil conditions on texts or view
 * state, and the app is stopped after each test.
 */
package com.veldavio.qixing.teacher.module.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.home.view.activity.SearchActivity;
import com.veldavio.qixing.teacher.module.home.view.activity.TeachingActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab lists the logged-in teacher's own courses, searches courses and teachers, and opens them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /**
     * Runs after every test, whether it passed or failed, so no screen from one test stays open
     * into the next.
     */
    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    /**
     * Searches as the teacher 13800000001.
     */
    private static SearchActivity search(String words) throws Exception {
        return search("13800000001", words);
    }

    private static SearchActivity search(String phone, String words) throws Exception {
        AppDriver.click(AppDriver.logIn(phone, "abc12345"), R.id.tv_search);
        SearchActivity search = AppDriver.runUntilShown(SearchActivity.class);
        // Waits for 高考冲刺 on the search screen before typing into its field.
        AppDriver.runUntil(() -> AppDriver.texts(search).contains("高考冲刺"));
        EditText field = search.findViewById(R.id.et_search);
        AppDriver.type(field, words);
        // Submits through the editor's search action, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results come with labels that carry counts, such as 课程(1), so any text starting with 课程(
        // means the results are in.
        AppDriver.runUntil(() -> AppDriver.texts(search).stream().anyMatch(text -> text.startsWith("课程(")));
        return search;
    }

    @Test
    public void homeShowsMyCourses() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");

        AppDriver.runUntil(() -> AppDriver.texts(main).contains("高考数学冲刺直播"));
        assertTrue(AppDriver.texts(main).contains("我的课程"));
    }

    @Test
    public void aSearchFindsCoursesByTitle() throws Exception {
        SearchActivity search = search("函数");

        // Exactly one course matches 函数, and the live sprint course must not be among the results.
        AppDriver.runUntil(() -> AppDriver.texts(search).contains("课程(1)"));
        assertTrue(AppDriver.texts(search).stream().anyMatch(t -> t.contains("函数与方程")));
        assertFalse(AppDriver.texts(search).stream().anyMatch(t -> t.contains("冲刺直播")));
    }

    @Test
    public void theFoundCoursesFollowThePriceOrder() throws Exception {
        SearchActivity search = search("数学");
        // Before sorting, the sprint course shows above the function course; after the price tab
        // is clicked, the order is reversed.
        AppDriver.runUntil(() -> before(AppDriver.texts(search), "高考数学冲刺直播", "高一数学：函数与方程"));

        AppDriver.click(search, R.id.tv_price);

        AppDriver.runUntil(() -> before(AppDriver.texts(search), "高一数学：函数与方程", "高考数学冲刺直播"));
    }

    /** Whether the first text shows above the second, or shows while the second is further down, off the screen. */
    private static boolean before(List<String> texts, String first, String second) {
        // With texts [A, B] this is true, and with [B, A] it is false. With only A shown it is
        // true, since B is taken to be off-screen below, and with A absent it is false. indexOf
        // uses the first occurrence of each text.
        return texts.contains(first) && (!texts.contains(second) || texts.indexOf(first) < texts.indexOf(second));
    }

    @Test
    public void aFoundTeacherShowsCountsAndOpensOnTheirPosts() throws Exception {
        SearchActivity search = search("李");
        AppDriver.click(search, R.id.tv_teacher);
        // The teacher row shows the fan and course counts as one text, spaces included. Clicking
        // that text opens the teacher's page.
        AppDriver.runUntil(() -> AppDriver.texts(search).contains("粉丝 2      课程 2"));
        AppDriver.clickText(search, "粉丝 2      课程 2");

        PersonalActivity teacher = AppDriver.runUntilShown(PersonalActivity.class);
        AppDriver.runUntil(() -> AppDriver.texts(teacher).stream().anyMatch(text -> text.endsWith("今晚的函数专题讲义")));
        assertTrue(AppDriver.texts(teacher).contains("粉丝 2"));
    }

    /** Logs in with the phone, finds 李明's course 高一数学：函数与方程 and opens it. */
    private static CourseDetailsActivity foundCourse(String phone) throws Exception {
        SearchActivity search = search(phone, "函数");
        AppDriver.runUntil(() -> AppDriver.texts(search).contains("高一数学：函数与方程"));
        AppDriver.clickText(search, "高一数学：函数与方程");
        return AppDriver.runUntilShown(CourseDetailsActivity.class);
    }

    @Test
    public void aFoundCourseShowsItsTabsIsCollectedSharedAndTakenOffSaleAndBack() throws Exception {
        CourseDetailsActivity details = foundCourse("13800000001");
        // Waits for the 下架 button, which shows once the course details have loaded for its own
        // teacher.
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("下架"));
        // The pages slide, so each tab's page shows once the pager has scrolled to it.
        ViewPager pages = details.findViewById(R.id.vp);
        AppDriver.clickText(details, "学生评价");
        // 学生评价 is the third page, so the pager rests at twice its width; with a width of 1080 that
        // is 2160.
        AppDriver.runUntil(() -> pages.getScrollX() == 2 * pages.getWidth());
        // The user reads the reviews a moment; the slide has ended.
        AppDriver.run(500);
        AppDriver.clickText(details, "课程介绍");
        AppDriver.runUntil(() -> pages.getScrollX() == 0);
        // Back on the first page, the course introduction's WebView must be shown.
        assertTrue(details.findViewById(R.id.webView).isShown());

        AppDriver.click(details, R.id.iv_like);
        AppDriver.click(details, R.id.btn_course_off_shelf);
        // A fixed 2500 ms wait rather than a condition. Afterwards both the on-sale label and the
        // like count of 1 from the single click are checked.
        AppDriver.run(2500);
        assertTrue(AppDriver.texts(details).contains("上架"));
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_like_num)).getText().toString());
        // A second click puts the course back on sale.
        AppDriver.click(details, R.id.btn_course_off_shelf);
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("下架"));

        AppDriver.click(details, R.id.iv_right);
        // The share panel adds its copy-link row only after iv_right is clicked, so the row is
        // looked up until it exists.
        AppDriver.runUntil(() -> details.findViewById(R.id.ll_copy_link) != null);
        AppDriver.click(details, R.id.ll_copy_link);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must contain the course's /h5/course path with the id 3001.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/h5/course/3001"));
    }

    @Test
    public void aCouponOnAnotherTeachersCourseIsTakenAndStaysTaken() throws Exception {
        // 13800000005 is a teacher other than the course's own, so the coupons can be taken.
        CourseDetailsActivity details = foundCourse("13800000005");
        RecyclerView coupons = coupons(details);
        // Both coupons start unclaimed, and only the tapped first one turns claimed.
        assertFalse(claimed(coupons.getChildAt(0)));

        AppDriver.tap(coupons.getChildAt(0).findViewById(R.id.v_btn));
        AppDriver.runUntil(() -> claimed(coupons.getChildAt(0)));
        assertFalse(claimed(coupons.getChildAt(1)));

        // Closes the coupon popup and goes back to the search results. The course is then reopened
        // to show the claim is kept.
        AppDriver.tap(AppDriver.inPopup(R.id.iv_close));
        details.onBackPressed();
        SearchActivity search = AppDriver.runUntilShown(SearchActivity.class);
        AppDriver.clickText(search, "高一数学：函数与方程");
        RecyclerView shown = coupons(AppDriver.runUntilShown(CourseDetailsActivity.class, details));
        assertTrue(claimed(shown.getChildAt(0)));
        assertFalse(claimed(shown.getChildAt(1)));
    }

    /** Waits for the course's coupon row, taps it and returns the popup's list once it shows both coupons. */
    private static RecyclerView coupons(CourseDetailsActivity details) {
        // The coupon row shows once this coupon's description has loaded.
        AppDriver.runUntil(() -> AppDriver.texts(details).contains("每满15元，可减3元现金。"));
        AppDriver.click(details, R.id.cl_coupon);
        RecyclerView coupons = (RecyclerView) AppDriver.inPopup(R.id.rv_data);
        // The popup's list must hold exactly two coupons before rows are read by index.
        AppDriver.runUntil(() -> coupons.getChildCount() == 2);
        return coupons;
    }

    /** Whether the coupon row shows the claimed coupon's background. */
    private static boolean claimed(View row) {
        // Robolectric's shadow records the resource a drawable was loaded from, and only
        // coupon_sel counts as claimed.
        return shadowOf(row.getBackground()).getCreatedFromResId() == R.mipmap.coupon_sel;
    }

    @Test
    public void myCoursesOpenTheListOfAllMyCourses() throws Exception {
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        // Home's courses load after login, so the wait is for this course before clicking the 我的课程
        // heading.
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("高考数学冲刺直播"));
        AppDriver.clickText(main, "我的课程");
        TeachingActivity list = AppDriver.runUntilShown(TeachingActivity.class);

        AppDriver.runUntil(() -> AppDriver.texts(list).contains("高考数学冲刺直播"));
        assertTrue(AppDriver.texts(list).contains("我的课程"));
        // The second course may be further down the list, so it is reached by scrolling.
        AppDriver.scrollTo(list, "高一数学：函数与方程");
    }
}
