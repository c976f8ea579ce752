/*
 * Expandable adapter tree node that carries a single title string, set once in the constructor,
 * and reports no child nodes.
 */
package com.veldavio.qixing.teacher.module.course.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CourseScheduleNode extends BaseExpandNode {

    private String title;

    public CourseScheduleNode(String title) {
        super();
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }
}
