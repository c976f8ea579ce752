/*
 * Renders each topic as one list row: the name is shown wrapped as "#name#", and the divider
 * v_line is hidden on the row whose layout position is the last index of the adapter data.
 */
package com.veldavio.qixing.teacher.module.trend.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description：话题列表
 */
public class TopicListAdapter extends BaseQuickAdapter<FindHomeBean.TopicListBean, BaseViewHolder> {

    public TopicListAdapter(@Nullable List<FindHomeBean.TopicListBean> data) {
        super(R.layout.recycle_item_topic_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FindHomeBean.TopicListBean item) {

        // With three topics, positions 0 and 1 keep their divider and position 2 hides it. The
        // else branch is needed because rows are recycled, and a reused view may still carry the
        // hidden state.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_line, true);
        } else {
            helper.setGone(R.id.v_line, false);
        }

        helper.setText(R.id.tv_value, "#" + item.topicName + "#");
    }

}
