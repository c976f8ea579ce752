/*
 * Shows chat messages in two layouts, item type 1 for received rows and type 2 for sent rows. Both
 * types bind the avatar, text and name the same way.
 */
package com.veldavio.qixing.teacher.module.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.live.bean.MsgBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {

    public MultipleItemQuickAdapter(@Nullable List<MsgBean> data) {
        super(data);
        //绑定布局
        addItemType(1, R.layout.row_recive_text);
        addItemType(2, R.layout.row_send_text);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, MsgBean item) {

        GlideUtils.setImageView(this.getContext(),item.headUrl,(ImageView) helper.getView(R.id.ivHead));
        helper.setText(R.id.tvRowText,item.msg)
                .setText(R.id.tvName,item.name);

    }
}
