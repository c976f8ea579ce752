/*
 * Wires a MagicIndicator tab strip to a ViewPager of fragments, or builds a stand-alone tab strip.
 * The fragment variant sets a FragmentPagerAdapter over the list and takes each tab title from the
 * fragment's getTitleChar. It also routes tab taps to setCurrentItem and binds the indicator to
 * the pager's scrolling. The title-list variant only passes taps to the caller's listener. Both
 * build their tabs through navigator, which colours the selected title dark grey and the others
 * light grey.
 */
package com.veldavio.qixing.teacher.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 与 MagicIndicator 的绑定：页面标题取自各 fragment 的 getTitleChar
 */
public class IndicatorUtils {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    /**
     * Callback for a tab tap, receiving the tapped tab view and its index.
     */
    public interface onIndicatorClick {
        void onIndicator(View view, int position);
    }

    public static void bindVpAndIndicator(Context context, FragmentManager fm, List<? extends Fragment> fragments,
                                          ViewPager viewPager, MagicIndicator indicator) {
        // Tabs keep their natural widths here rather than sharing the strip's width.
        bindVpAndIndicator(context, fm, fragments, viewPager, indicator, false);
    }

    /**
     * Sets the fragments as the pager's pages and the indicator's tabs; tapping a tab shows its
     * page. With adjustMode the tabs share the indicator's width. The pager keeps every page's
     * view, as the pages expect their views to live as long as they do.
     */
    public static void bindVpAndIndicator(Context context, FragmentManager fm, final List<? extends Fragment> fragments,
                                          final ViewPager viewPager, MagicIndicator indicator, boolean adjustMode) {
        // Only the visible fragment is resumed; the others are held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages come straight from the caller's list on each call, so its order and size
                // must keep matching the pages shown.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // For 4 fragments the limit is 4, more than the 3 pages that can lie to either side of any
        // page.
        viewPager.setOffscreenPageLimit(fragments.size());
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : fragments) {
            // Fragments that are not IBaseFragment get an empty title, which keeps the titles
            // aligned with the page indexes.
            titles.add(fragment instanceof IBaseFragment ? ((IBaseFragment) fragment).getTitleChar() : "");
        }
        indicator.setNavigator(navigator(context, titles, adjustMode, (view, position) -> viewPager.setCurrentItem(position)));
        // This binding moves the indicator as the pager scrolls, while tab taps move the pager
        // through the click listener above.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Tabs with the given titles; a tap is passed to the listener.
     */
    public static void bindVpAndIndicator(Context context, MagicIndicator indicator, List<String> titles, onIndicatorClick click) {
        indicator.setNavigator(navigator(context, titles, false, click));
    }

    private static CommonNavigator navigator(Context context, final List<String> titles, boolean adjustMode,
                                             final onIndicatorClick click) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                // index is the tab position, which equals the page position in the fragment
                // variant.
                title.setText(titles.get(index));
                title.setNormalColor(COLOR_NORMAL);
                title.setSelectedColor(COLOR_SELECTED);
                // click must not be null; it is called on every tap with the tab's view and index.
                title.setOnClickListener(v -> click.onIndicator(v, index));
                return title;
            }
        });
        return navigator;
    }
}
