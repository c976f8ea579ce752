/*
 * Runs the first-launch guide as a ViewPager of plain coloured pages, each labelled with its
 * number out of the total. The start button appears only on the last page. Both it and the skip
 * link call leave, which records that the guide was seen, routes to the main screen or to login,
 * and closes this screen.
 */
package com.veldavio.qixing.teacher.module.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.constant.HawkConstant;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;

/**
 * 首次启动的引导页：翻完引导页或点跳过后记下已看过引导，再和启动页一样进入登录或主页
 */
public class GuideActivity extends IBaseActivity {

    /**
     * One colour per page: the array length sets the page count, the page labels and which page
     * shows the start button, so adding a colour adds a page.
     */
    private static final int[] PAGE_COLORS = {Color.parseColor("#2F80ED"), Color.parseColor("#27AE60"),
            Color.parseColor("#F8593B")};

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ViewPager vpGuide = findViewById(R.id.vp_guide);
        final View btnStart = findViewById(R.id.btn_start);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COLORS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setBackgroundColor(PAGE_COLORS[position]);
                page.setGravity(Gravity.CENTER);
                page.setTextColor(Color.WHITE);
                page.setTextSize(24);
                // With three colours the second page reads "2 / 3".
                page.setText((position + 1) + " / " + PAGE_COLORS.length);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the TextView added in instantiateItem, so it can be removed directly.
                container.removeView((View) object);
            }
        });
        // Hidden at first because the pager opens on page 0, and onPageSelected does not run for
        // that initial page.
        btnStart.setVisibility(View.GONE);
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button; swiping back hides it again.
                btnStart.setVisibility(position == PAGE_COLORS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnStart.setOnClickListener(v -> leave());
        findViewById(R.id.tv_skip).setOnClickListener(v -> leave());
    }

    /**
     * The guide shows once: the flag is stored, then a stored, verified user goes to the main screen
     * and anyone else to login.
     */
    private void leave() {
        // Written before the route is chosen, so the flag is set whichever screen follows.
        Hawk.put(HawkConstant.HAWK_IS_GUIDE, true);
        String token = Hawk.get("accessToken");
        UserInfoBean userInfo = Hawk.get("userInfo");
        // Needs both a non-empty token and stored user info whose verifyStatus is exactly PASS;
        // any other status, or a missing value, goes to login.
        if (!TextUtils.isEmpty(token) && userInfo != null && TextUtils.equals("PASS", userInfo.verifyStatus)) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        // Finishing removes the guide from the back stack, so pressing back does not return to it.
        finish();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }
}
