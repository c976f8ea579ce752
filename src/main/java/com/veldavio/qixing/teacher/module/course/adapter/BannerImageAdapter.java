/*
 * Feeds a list of strings to a banner widget, creating each page's view holder from the
 * course-details banner image layout.
 */
package com.veldavio.qixing.teacher.module.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BaseViewHolder> {

    /**
     * The list goes straight to BannerAdapter, which then holds the data for the pages.
     */
    public BannerImageAdapter(List<String> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's list attaches the view itself; attaching it
        // here as well would add it to the parent twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_course_details_banner_image, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);

        return holder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, String data, int position, int size) {

    }
}
