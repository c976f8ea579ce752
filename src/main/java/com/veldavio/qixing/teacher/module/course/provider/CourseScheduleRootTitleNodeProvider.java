/*
 * Supplies the top-level title row of a course schedule tree: a fixed layout that binds no data
 * and expands or collapses its children when tapped.
 */
package com.veldavio.qixing.teacher.module.course.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

import org.jetbrains.annotations.NotNull;

/**
 * 课程表中第一层级标题
 *
 */
public class CourseScheduleRootTitleNodeProvider extends BaseNodeProvider {

    /**
     * Type 0 must stay distinct from the other schedule provider's type 1, since the adapter uses
     * this value to pick the provider.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_course_schedule_root_title;
    }

    /**
     * Left empty on purpose: the row shows its layout unchanged whatever node it holds.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
