/*
 * Renders a two-level course schedule. BaseNodeAdapter flattens the expanded nodes into rows, and
 * each row's item type selects one of the two registered providers to draw it.
 */
package com.veldavio.qixing.teacher.module.course.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.veldavio.qixing.teacher.module.course.node.CourseScheduleRootNode;
import com.veldavio.qixing.teacher.module.course.provider.CourseScheduleRootTitleNodeProvider;
import com.veldavio.qixing.teacher.module.course.provider.CourseScheduleTitleNodeProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 课程表：章节（类型 0）可展开为课时（类型 1）
 */
public class CourseScheduleAdapter extends BaseNodeAdapter {

    public CourseScheduleAdapter() {
        super();
        addNodeProvider(new CourseScheduleRootTitleNodeProvider());
        addNodeProvider(new CourseScheduleTitleNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // Any node that isn't a CourseScheduleRootNode, child or otherwise, gets type 1; e.g. rows
        // [root, child, child, root] map to 0, 1, 1, 0.
        return data.get(position) instanceof CourseScheduleRootNode ? 0 : 1;
    }
}
