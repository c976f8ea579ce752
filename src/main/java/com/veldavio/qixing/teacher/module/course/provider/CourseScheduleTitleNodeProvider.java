/*
 * Supplies the second-level title row of a course schedule tree, with a fixed layout that binds no
 * node data and toggles its children when tapped.
 */
package com.veldavio.qixing.teacher.module.course.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

import org.jetbrains.annotations.NotNull;

public class CourseScheduleTitleNodeProvider extends BaseNodeProvider {

    /**
     * Type 1 separates these rows from the root title rows of type 0.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_course_details_table;
    }

    /**
     * No data is bound, so every row of this type shows the same layout.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {

    }

    /**
     * expandOrCollapse works from the adapter position, so the clicked node's children are shown
     * or hidden in place.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
