/*
 * Full-screen image viewer whose images and start index arrive through static setters called
 * before launch. initView clamps the index, sets up an ImageAdapter whose tap closes the screen,
 * and keeps an "n/total" label in step with the pager. finish returns the page on screen as
 * "index".
 */
package com.veldavio.qixing.teacher.module.find.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.find.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：左右翻页，点图片或返回时关闭，并把最后看的位置以 "index" 交回
 */
public class PhotoActivity extends IBaseActivity {

    /**
     * These are static, so the values outlive one instance; a later launch that skips the setters
     * reuses the last ones.
     */
    private static List<String> sList = new ArrayList<>();
    private static int sPosition;

    private ViewPager mVpPhoto;

    /**
     * The images to show, set before the activity starts.
     */
    public static void setList(List<String> list) {
        // null becomes an empty list so that size() and isEmpty() below never meet null; any other
        // list is stored by reference.
        sList = list == null ? new ArrayList<>() : list;
    }

    /**
     * The image shown first.
     */
    public static void setPosition(int position) {
        sPosition = position;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(android.R.color.black).init();
        mVpPhoto = findViewById(R.id.vp_photo);
        final TextView tvIndex = findViewById(R.id.tv_index);
        mVpPhoto.setBackgroundColor(Color.BLACK);
        ImageAdapter adapter = new ImageAdapter(sList);
        // A tap on any page calls finish, which also sets the result.
        adapter.setOnClickListener(v -> finish());
        mVpPhoto.setAdapter(adapter);
        mVpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: page 0 of 3 reads "1/3".
                tvIndex.setText((position + 1) + "/" + sList.size());
            }
        });
        // Clamps the index into [0, size-1]: index 5 with 3 images gives 2, and with no images min
        // gives -1, which max lifts to 0.
        int position = Math.max(0, Math.min(sPosition, sList.size() - 1));
        mVpPhoto.setCurrentItem(position, false);
        // Set directly rather than left to onPageSelected, so the start page is covered; with no
        // images the label stays empty.
        tvIndex.setText(sList.isEmpty() ? "" : (position + 1) + "/" + sList.size());
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // Falls back to sPosition when finish runs before initView has created the pager.
        data.putExtra("index", mVpPhoto == null ? sPosition : mVpPhoto.getCurrentItem());
        setResult(RESULT_OK, data);
        super.finish();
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
