/*
 * Turns each course bean into a recycler row with a cover image, a type label, timing and
 * enrolment text, prices and a quota bar. The context used for image loading is captured in
 * onCreateViewHolder, which the base adapter runs before any convert call. Live and video courses
 * get different label backgrounds and wording, and any other type leaves those texts empty.
 */
package com.veldavio.qixing.teacher.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CurriculumAdapter extends BaseQuickAdapter<MyOrganizationCourseListBean.CourseListBean, BaseViewHolder> {
    /**
     * Parent context captured at holder creation and handed to GlideUtils for the cover image.
     */
    private Context mContext;

    public CurriculumAdapter(@Nullable List<MyOrganizationCourseListBean.CourseListBean> data) {
        super(R.layout.item_curriculum_curse, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyOrganizationCourseListBean.CourseListBean item) {
        // Defaults to an empty string so GlideUtils always receives a value, even when the course
        // has no image.
        String imgUrl = "";
        if (!TextUtils.isEmpty(item.courseImage)) {
            imgUrl = item.courseImage;
        }
        String label = "";
        String time = "";
        String signNum = "";
        int bgRes = 0;
        // The label is hidden only when there is no type; an unknown type keeps it visible with
        // empty text and background resource 0.
        helper.setGone(R.id.tv_label, TextUtils.isEmpty(item.courseType));
        if (!TextUtils.isEmpty(item.courseType)) {
            switch (item.courseType) {
                case "LIVE":
                    bgRes = R.drawable.course_label_fc_shape;
                    // A missing start time still shows the prefix, so the line is never blank for
                    // live courses.
                    time = TextUtils.isEmpty(item.startTime) ? "开播时间：" : "开播时间：" + item.startTime;
                    signNum = item.orderNum + "人已报名";
                    label = "直播课程";
                    break;
                case "VIDEO":
                    bgRes = R.drawable.course_label_24_shape;
                    // An effective period of 0 days is shown as unlimited; 30 gives a line saying
                    // it is valid for 30 days after purchase.
                    time = item.effectiveDay == 0 ? "有效期：不限制" : "有效期：购买后" + item.effectiveDay + "天内有效";
                    signNum = item.orderNum + "人已购买";
                    label = "视频课程";
                    break;
            }
        }

        String title = "";
        if (!TextUtils.isEmpty(item.courseTitle)) {
            title = item.courseTitle;
        }
        String name = "";
        if (!TextUtils.isEmpty(item.userName)) {
            name = "讲师：" + item.userName;
        }

        // Prices are stored in hundredths and shown with two decimals, so a currentPrice of 1999
        // displays as ￥19.99.
        String price = "￥" + String.format("%.2f", (item.currentPrice / 100.00));
        String costPrice = "￥" + String.format("%.2f", (item.originalPrice / 100.00));
        String lastNum = "";
        ProgressBar pbSchedule = helper.getView(R.id.pb_schedule);
        pbSchedule.setMax(item.limitNum);
        pbSchedule.setProgress(item.orderNum);

        // A limit of 0 means no quota, so the bar and the remaining text are hidden. Otherwise a
        // limit of 50 with 12 orders shows 38 places left.
        if (item.limitNum == 0) {
            pbSchedule.setVisibility(View.GONE);
            helper.setGone(R.id.tv_last_num, true);
        } else {
            pbSchedule.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_last_num, false);
            lastNum = "剩余" + (item.limitNum - item.orderNum) + "个名额";
        }

        // 添加中划线
        TextView tvCostPrice = helper.getView(R.id.tv_cost_price);
        tvCostPrice.getPaint().setFlags(tvCostPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        RoundedImageView riv_url = helper.getView(R.id.riv_url);
        GlideUtils.setImageView(mContext, imgUrl, riv_url);

        // Every text is written on each bind, empty ones included, so a recycled row keeps nothing
        // from its previous course.
        helper.setText(R.id.tv_label, label)
                .setBackgroundResource(R.id.tv_label, bgRes)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_name, name)
                .setText(R.id.tv_price, price)
                .setText(R.id.tv_cost_price, costPrice)
                .setText(R.id.tv_sign_num, signNum)
                .setText(R.id.tv_last_num, lastNum)
                .setText(R.id.tv_time, time);
    }

}
