/*
 * Pager adapter over a fragment list and a title array that the caller supplies after
 * construction, before the pager asks for counts, items or titles. Fragments stay alive because
 * destroyItem skips the base implementation. If the base instantiateItem throws, the stack trace
 * is printed and null is returned. clear empties the fragment manager's record of its fragments,
 * either through reflection or by a removing transaction.
 */
package com.veldavio.qixing.teacher.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FixPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Null until setFragments is called, and getCount and getItem use it directly.
     */
    private List<Fragment> fragments = null;
    private FragmentManager fragmentManager;
    /**
     * Indexed by page position in getPageTitle, so it needs at least one entry per fragment.
     */
    private String[] titles;

    public FixPagerAdapter(FragmentManager FragmentManager) {
        super(FragmentManager);
        // Kept so that clear works on the same manager the base class uses.
        this.fragmentManager = FragmentManager;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public int getCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) super.instantiateItem(container, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // 不调用父类实现，页面不被销毁
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // 通过反射清空 FragmentManager 中已添加和活动的 Fragment
    public void clear(ViewPager mViewPager) {
        // Does nothing unless a pager is given and already has an adapter; the pager is used only
        // for this check.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            // getDeclaredField looks only at the runtime class itself, not its superclasses. If a
            // field is absent, the exception is printed and the added fragments are removed
            // through a transaction instead.
            Class clazz = fragmentManager.getClass();
            try {
                Field fragmentsField = clazz.getDeclaredField("mAdded");
                fragmentsField.setAccessible(true);
                @SuppressWarnings("unchecked")
                ArrayList<Fragment> fragments = (ArrayList<Fragment>) fragmentsField.get(fragmentManager);
                // Clearing the list in place empties the manager's added-fragment record without a
                // transaction.
                fragments.clear();


                Field activeFragmentField = clazz.getDeclaredField("mActive");
                activeFragmentField.setAccessible(true);
                @SuppressWarnings("unchecked")
                SparseArray<Fragment> mActive = (SparseArray<Fragment>) activeFragmentField.get(fragmentManager);
                mActive.clear();

            } catch (Exception exc) {
                exc.printStackTrace();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragmentManager.getFragments()) {
                    transaction.remove(fragment);
                }
                // Committing now and allowing state loss removes the fragments at once, even after
                // the host has saved its state.
                transaction.commitNowAllowingStateLoss();
            }
        }
    }
}
