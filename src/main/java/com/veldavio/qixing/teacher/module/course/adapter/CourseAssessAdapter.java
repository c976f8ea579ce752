/*
 * Shows course review rows. Each CourseCommentsBean fills one row with the reviewer's avatar,
 * nickname, comment text, creation time and a star score.
 */
package com.veldavio.qixing.teacher.module.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.widget.StarBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseAssessAdapter extends BaseQuickAdapter<CourseCommentsBean, BaseViewHolder> {

    public CourseAssessAdapter(@Nullable List<CourseCommentsBean> data) {
        // The layout id goes to BaseQuickAdapter, which inflates it for each row; the data list
        // may be null.
        super(R.layout.recycle_item_course_details_assess, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseCommentsBean item) {
        ImageView imageView = helper.getView(R.id.riv_head);
        // The avatar URL and the target view go to GlideUtils, which fills the round head image.
        GlideUtils.setImageView(getContext(),item.avatar, imageView);
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_content, item.comment)
                .setText(R.id.tv_time, item.createTime);
        // The score is set first and the bar is then disabled, so the row shows the rating without
        // taking input.
        StarBar starBar = helper.getView(R.id.rating);
        starBar.setStarMark(item.score);
        starBar.setEnable(false);
    }
}
