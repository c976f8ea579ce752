/*
 * One chapter row for the node adapter: a title plus the list that BaseExpandNode's expand logic
 * shows beneath it.
 */
package com.veldavio.qixing.teacher.module.course.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 课程表第一层：章节标题，展开后是其下的课时（CourseScheduleNode）
 */
public class CourseScheduleRootNode extends BaseExpandNode {

    private final List<BaseNode> childNode;
    private final String title;

    /**
     * The list is kept by reference, so later changes to it show through getChildNode; it may be
     * null, as the Nullable return allows.
     */
    public CourseScheduleRootNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}
