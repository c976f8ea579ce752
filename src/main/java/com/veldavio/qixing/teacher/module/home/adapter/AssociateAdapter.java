/*
 * Binds a list of plain strings (the 联想 suggestions) into recycle_item_associate rows, one string
 * per row, and draws a divider under every row but the last.
 */
package com.veldavio.qixing.teacher.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 联想
 */
public class AssociateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AssociateAdapter(@Nullable List<String> data) {
        super(R.layout.recycle_item_associate, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {

        // Hides the v_line divider only when the holder's layout position equals the last data
        // index. For example, with 3 strings, the row at position 2 has no divider and rows 0 and
        // 1 do.
        helper.setText(R.id.tv_value, item)
                .setGone(R.id.v_line, helper.getLayoutPosition() == getData().size() - 1);

    }
}
