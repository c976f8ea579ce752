/*
 * Lists an organization's teachers through BaseQuickAdapter, with avatar, counts, name,
 * introduction, a pick badge and a follow button. A normal bind fills the whole row in convert. A
 * bind that carries a payload refreshes only the follow button from the first payload. This lets a
 * follow toggle update one row without redrawing the rest.
 */
package com.veldavio.qixing.teacher.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyOrganizationTeacherAdapter extends BaseQuickAdapter<MyOrganizationTeacherListBean.TeacherListBean, BaseViewHolder> {

    private Context mContext;

    public MyOrganizationTeacherAdapter(@Nullable List<MyOrganizationTeacherListBean.TeacherListBean> data) {
        // The row layout is fixed here, so callers supply only the data list.
        super(R.layout.recycle_item_searh_agency, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyOrganizationTeacherListBean.TeacherListBean item) {
        GlideUtils.setImageView(getContext(), item.avatar, (ImageView) helper.getView(R.id.riv_head));
        // followStatus drives the button's text, colour and background together. The VIP icon is
        // hidden unless isPick is set, and the fan and course counts share one spaced-out line.
        helper.setText(R.id.tv_details, String.format("粉丝 %s      课程 %s", item.fanNum, item.courseTotalNum))
                .setText(R.id.tv_title, item.nickname)
                .setText(R.id.tv_status, item.followStatus ? "✓已关注" : "+关注")
                .setTextColorRes(R.id.tv_status, item.followStatus ? R.color.color66 : R.color.colorWhite)
                .setBackgroundResource(R.id.tv_status, item.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape)
                .setGone(R.id.iv_vip, !item.isPick)
                .setText(R.id.tv_content, item.introduction)
        ;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // With no payloads, the full bind runs through the base class, which ends up in convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, as a TeacherBean, and only its followStatus is used
            // to restyle the follow button in place.
            TeacherBean item = (TeacherBean) payloads.get(0);
            holder
                    .setText(R.id.tv_status, item.followStatus ? "✓已关注" : "+关注")
                    .setTextColorRes(R.id.tv_status, item.followStatus ? R.color.color66 : R.color.colorWhite)
                    .setBackgroundResource(R.id.tv_status, item.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        }
    }

}
