/*
 * Feeds a ViewPager from a list of IBaseFragment pages, returning each page's fragment by position
 * and its title from getTitleChar, with only the visible page resumed.
 */
package com.veldavio.qixing.teacher.base.adapter;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongConstant")
public class BaseVpAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty; the second constructor replaces it with the caller's list itself, which must
     * not be null because getItem and getCount dereference it.
     */
    private List<IBaseFragment> fragmentList = new ArrayList<>();
    private static final String TAG = "BaseVpAdapter";

    public BaseVpAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public BaseVpAdapter(@NonNull FragmentManager fm, List<IBaseFragment> fragmentList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get an empty title: with three pages, position 5 returns "".
        return fragmentList != null && fragmentList.size() > position ? fragmentList.get(position).getTitleChar() : "";
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        Log.e(TAG, "" + fragmentList.size());
        return fragmentList.size();
    }
}
