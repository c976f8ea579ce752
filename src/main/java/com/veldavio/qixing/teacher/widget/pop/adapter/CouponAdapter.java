/*
 * Binds coupons in one of two modes fixed at construction. Receive mode shows a radio marker,
 * checked only on the row at mIndex, over the empty-coupon background. The other mode hides the
 * marker and picks the background from userCouponStatus. Amounts arrive in hundredths of a yuan
 * and are shown with at most two decimals.
 */
package com.veldavio.qixing.teacher.widget.pop.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.util.StringUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description 优惠券列表
 */
public class CouponAdapter extends BaseQuickAdapter<CourseDetailsBean.CouponListBean, BaseViewHolder> {

    private boolean mIsReceive;//true-领取，false-使用
    /**
     * Drops trailing zeros: 1050 becomes "10.5", 2000 becomes "20", 1999 becomes "19.99".
     */
    private NumberFormat nf = new DecimalFormat("#.##");
    /**
     * With -1 no radio is checked, since layout positions start at 0.
     */
    private int mIndex = -1;

    public CouponAdapter(@Nullable List<CourseDetailsBean.CouponListBean> data, boolean isReceive, int index) {
        super(R.layout.recycle_item_coupon, data);
        this.mIsReceive = isReceive;
        this.mIndex = index;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseDetailsBean.CouponListBean item) {
        TextView price = holder.getView(R.id.tv_price);
        // Shows the currency sign at half size, followed by the formatted amount.
        SpanUtils.with(price)
                .append(StringUtil.getChineseYuan())
                .setFontProportion(0.5f)
                .append(""+nf.format((double) item.couponPrice / 100)).create();
        // Example: overPrice 10000 shows "满100元可用" (usable from 100 yuan); the date range is
        // joined with " ~ ".
        holder.setText(R.id.tv_condition, String.format("满%s元可用", nf.format((double) item.overPrice / 100)))
                .setText(R.id.tv_time, item.startDate + " ~ " + item.endDate);

        if (mIsReceive) {
            holder.setGone(R.id.iv_check, false)
                    .setImageResource(R.id.iv_check, holder.getLayoutPosition() == mIndex ? R.mipmap.login_radio_sel : R.mipmap.login_radio_nor)
                    .itemView.setBackgroundResource(R.mipmap.coupon_empty);
        } else {
            // The background shows whether the user's coupon status flag is set.
            if (item.userCouponStatus) {
                holder.itemView.setBackgroundResource(R.mipmap.coupon_sel);
            } else {
                holder.itemView.setBackgroundResource(R.mipmap.coupon_normal);
            }
            holder.setGone(R.id.iv_check, true);
        }



    }

}
