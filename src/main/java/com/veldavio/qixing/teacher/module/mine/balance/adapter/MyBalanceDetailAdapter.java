/*
 * Renders one balance-history entry per row: a round icon, a title, a signed amount and the
 * entry's time, chosen by the entry's type string. convert switches on the type, loads that type's
 * icon through Glide with a circle crop, and writes the title plus an amount divided by 100 with a
 * plus or minus sign and a colour. The date is set in a separate step after the switch, so it is
 * filled or cleared for every row whatever the type. Glide uses the Context that
 * onCreateViewHolder takes from the parent, which happens before any convert call for that holder.
 */
package com.veldavio.qixing.teacher.module.mine.balance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceDetailBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyBalanceDetailAdapter extends BaseQuickAdapter<MyBalanceDetailBean, BaseViewHolder> {
    private static final String TAG = "MyBalanceDetailAdapter";
    private Context mContext;

    /**
     * Type strings matched against getBalanceLogType(). A String switch compares with equals, so
     * the match is exact and case-sensitive. Three more types are written as literals inside the
     * switch.
     */
    private static final String RECHARGE = "RECHARGE";  //充值
    private static final String WITHDRAW = "WITHDRAW";  //提现
    private static final String COURSE = "COURSE";  //购买骑维课程
    private static final String GIFT_BUY = "GIFT_BUY";  //购买礼物
    private static final String GIFT_INCOME = "GIFT_INCOME";  //礼物收入
    private static final String COURSE_INCOME = "COURSE_INCOME";  //课程收入

    public MyBalanceDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyBalanceDetailAdapter(int layoutResId, @Nullable List<MyBalanceDetailBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyBalanceDetailBean myBalanceDetailBean) {
        RoundedImageView ivIconMyBalanceDetail = holder.getView(R.id.iv_icon_my_balance_detail);//icon

        // CircleCrop crops each icon to a circle before it is shown in the RoundedImageView. A new
        // options object is built on every bind.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        if (myBalanceDetailBean != null) {
            if (!TextUtils.isEmpty(myBalanceDetailBean.getBalanceLogType())) {
                // A type that matches no case leaves the icon, title and amount as the last bind
                // of this recycled holder set them; only the empty-type branch clears them.
                switch (myBalanceDetailBean.getBalanceLogType()) {
                    case RECHARGE://充值（icon、文案、金额、颜色）
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        // changePrice is divided by 100.0 and formatted to two decimals, e.g.
                        // 12345 shows "+123.45币" in colorF6.
                        holder.setText(R.id.tv_my_balance_detail_title, "充值")
                                //设置金额
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                //设置金额颜色
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // A withdrawal reuses the recharge icon, but shows a minus sign and color00.
                    case WITHDRAW://提现（icon、文案、金额、颜色）
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "提现");
                        holder.setText(R.id.tv_my_balance_detail_amount,
                                "-" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                    case COURSE://购买骑维课程(icon、文案、金额、颜色)
                        Glide.with(mContext)
                                .load(R.mipmap.icon_buy_course)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "购买课程");
                        holder.setText(R.id.tv_my_balance_detail_amount,
                                "-" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                    // Gift purchases share the gift-income icon; only the sign and colour tell
                    // them apart from gift income.
                    case GIFT_BUY://购买礼物(icon、文案、金额、颜色)
                        Glide.with(mContext)
                                .load(R.mipmap.icon_gift_income)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "购买礼物");
                        holder.setText(R.id.tv_my_balance_detail_amount,
                                "-" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                    case GIFT_INCOME://礼物收入(icon、文案、金额、颜色)
                        Glide.with(mContext)
                                .load(R.mipmap.icon_gift_income)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "礼物收入");
                        holder.setText(R.id.tv_my_balance_detail_amount,
                                "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // Course income carries a plus sign but uses color00, as REFUND does, while
                    // the other plus entries use colorF6.
                    case COURSE_INCOME://课程收入(icon、文案、金额、颜色)
                        Glide.with(mContext)
                                .load(R.mipmap.icon_buy_course)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "课程销售");
                        holder.setText(R.id.tv_my_balance_detail_amount,
                                "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                    // 后台充值
                    case "PLANT_RECHARGE":
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "后台充值")
                                //设置金额
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                //设置金额颜色
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // 佣金收入
                    case "COMMOSSION":
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "佣金收益")
                                //设置金额
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                //设置金额颜色
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // 退款
                    case "REFUND":
                        // A refund adds back to the balance, so it takes a plus sign and the
                        // course icon.
                        Glide.with(mContext)
                                .load(R.mipmap.icon_buy_course)
                                .apply(options)
                                .into(ivIconMyBalanceDetail);
                        holder.setText(R.id.tv_my_balance_detail_title, "课程退款");
                        holder.setText(R.id.tv_my_balance_detail_amount,
                                "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100.0) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                }
            } else {
                // An empty type logs and clears the icon, title and amount of the row.
                Log.e(TAG, "myBalanceDetailBean.getBalanceLogType() is empty");
                // Glide's clear also cancels any pending load into this view, so a slow load
                // started by an earlier bind cannot fill this row later.
                Glide.with(mContext).clear(ivIconMyBalanceDetail);
                holder.setText(R.id.tv_my_balance_detail_title, "")
                        .setText(R.id.tv_my_balance_detail_amount, "");
            }
        } else {
            // With a null bean the icon, title and amount keep their old values; only the date
            // step below still runs and clears the date.
            Log.e(TAG, "myBalanceDetailBean is empty");
        }

        // The null check is repeated because this step runs after both branches above. createTime
        // is shown exactly as received, without parsing.
        if (myBalanceDetailBean != null && !TextUtils.isEmpty(myBalanceDetailBean.getCreateTime())) {
            //设置数据更新时间
            holder.setText(R.id.tv_my_balance_detail_date, myBalanceDetailBean.getCreateTime());
        } else {
            //设置数据更新时间
            holder.setText(R.id.tv_my_balance_detail_date, "");
        }

    }

    /**
     * The "#.##" pattern keeps up to two decimals and drops trailing zeros, e.g. 12.50 formats as
     * "12.5".
     */
    private NumberFormat nf = new DecimalFormat("#.##");

}
