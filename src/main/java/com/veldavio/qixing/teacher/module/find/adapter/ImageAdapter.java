/*
 * Pages through a list of image URLs. It builds an ImageView when ViewPager asks for a page and
 * removes it when the page is dropped, and every page gets the same click listener.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

/**
 * 图片翻页：每页一张网络图片
 */
public class ImageAdapter extends PagerAdapter {

    private final List<String> mList;
    private View.OnClickListener mListener;

    public ImageAdapter(List<String> list) {
        mList = list;
    }

    /**
     * Hears a tap on any page.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // Read only when a page is created, so pages already built keep the listener they were
        // given.
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so identity tells the pager
        // which view belongs to which page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // FIT_CENTER scales the image to fit inside the page and keeps its aspect ratio, so the
        // whole image stays visible.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loads the URL at this position into the new view.
        GlideUtils.setImageView(container.getContext(), mList.get(position), imageView);
        imageView.setOnClickListener(mListener);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view object that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
