/*
 * Help center list adapter built on BaseQuickAdapter that writes each HelpBean's title into its
 * row's title view. The layout id and the list are passed straight to the base class.
 */
package com.veldavio.qixing.teacher.module.mine.help.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.mine.help.bean.HelpBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description: 帮助中心
 */

public class HelpCenterAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {

    private static final String TAG = "HelpCenterAdapter";

    public HelpCenterAdapter(int layoutResId, @Nullable List<HelpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HelpBean item) {
        // A null item is only logged and the row is not touched, so a recycled row may keep an
        // older title.
        if (item == null) {
            Log.e(TAG, "helpBean data is null");
            return;
        }
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_common_problem_title, item.getTitle());
        }else {
            helper.setText(R.id.tv_common_problem_title,"");
        }
    }
}
