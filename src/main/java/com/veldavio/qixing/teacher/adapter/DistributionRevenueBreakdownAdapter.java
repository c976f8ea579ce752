/*
 * Renders a sectioned balance-log list. Header rows show a date and a total, and content rows show
 * one log record with an icon, a title, a time, an amount and a settlement state. Each root bean
 * is either a header or wraps a log bean, and convert leaves the row untouched when that bean is
 * null. Log types map to a circular-cropped icon and a title, and freeze statuses map to a state
 * label. The context used by Glide is captured in onCreateViewHolder, before any bind.
 */
package com.veldavio.qixing.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.enity.DistributionRevenueBreakdownRootBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.DistributionRevenueBreakdownBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DistributionRevenueBreakdownAdapter extends BaseSectionQuickAdapter<DistributionRevenueBreakdownRootBean, BaseViewHolder> {
    /**
     * Log-type keys used by the switch in convert, next to several types that are written there as
     * literals.
     */
    private static final String COURSE = "COURSE";
    private static final String WITHDRAW = "WITHDRAW";
    private static final String RECHARGE = "RECHARGE";
    private static final String GIFT_INCOME = "GIFT_INCOME";
    private static final String GIFT_BUY = "GIFT_BUY";
    private static final String COURSE_INCOME = "COURSE_INCOME";

    /**
     * Parent context captured at holder creation, used by Glide to load the record icons.
     */
    private Context mContext;

    public DistributionRevenueBreakdownAdapter(List<DistributionRevenueBreakdownRootBean> data) {
        // The first layout is for section headers and the second for content rows; the base class
        // picks one per item from its header flag.
        super(R.layout.item_withdrawal_record_header, R.layout.item_withdrawal_record_content, data);
    }


    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull DistributionRevenueBreakdownRootBean item) {
        // Header values are shown as given, with no formatting, so both must already be display
        // strings.
        String date = item.getDate();
        String price = item.getTotalWithdrawalAmount();
        helper.setText(R.id.tv_date, date);
        helper.setText(R.id.tv_price, price);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DistributionRevenueBreakdownRootBean item) {
        DistributionRevenueBreakdownBean.DistributionLogListBean bean = item.getWithdrawLogListBean();
        if (bean == null) {
            return;
        }
        String date = "";
        if (!TextUtils.isEmpty(bean.createTime)) {
            date = bean.createTime;
        }
        String price = "";
        if (!TextUtils.isEmpty(bean.balance)) {
            // changePrice is in hundredths, so 2550 prints as 25.50; when balance is empty the
            // amount stays blank.
            price = String.format("%.2f", (bean.changePrice / 100.00));
        }
        String state = "";
        // Freeze statuses not listed below fall through and leave the state text empty.
        if (!TextUtils.isEmpty(bean.freezeStatus)) {
            switch (bean.freezeStatus) {
                case "UN_ACOUNT":
                    state = "待入账";
                    break;
                case "ACCOUNTED":
                    state = "已入账";
                    break;
                case "REFUND":
                    state = "已退款";
                    break;
            }
        }

        // With an empty log type, neither the icon nor the title is updated on this bind.
        if (!TextUtils.isEmpty(bean.balanceLogType)) {
            ImageView iv_record = helper.getView(R.id.iv_record);
            // A single circular-crop option set is shared by every branch below.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            // Several types share an icon: back-office recharge, commission, withdrawal and
            // recharge all use the recharge icon. Unknown types get the course icon and an empty
            // title.
            switch (bean.balanceLogType) {
                case "PLANT_RECHARGE":
                    Glide.with(mContext).load(R.mipmap.icon_recharge).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "后台充值");
                    break;
                case "COMMOSSION":
                    Glide.with(mContext).load(R.mipmap.icon_recharge).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "佣金收益");
                    break;
                case COURSE:
                    Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "购买课程");
                    break;
                case "REFUND":
                    Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "课程退款");
                    break;
                case WITHDRAW:
                    Glide.with(mContext).load(R.mipmap.icon_recharge).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "提现");
                    break;
                case RECHARGE:
                    Glide.with(mContext).load(R.mipmap.icon_recharge).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "充值");
                    break;
                case GIFT_BUY:
                    Glide.with(mContext).load(R.mipmap.icon_gift_income).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "购买礼物");
                    break;
                case GIFT_INCOME:
                    Glide.with(mContext).load(R.mipmap.icon_gift_income).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "礼物收入");
                    break;
                case COURSE_INCOME:
                    Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "课程销售");
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(requestOptions).into(iv_record);
                    helper.setText(R.id.tv_title, "");
                    break;
            }

        }


        // Date, amount and state are always written, even when empty, so recycled rows don't keep
        // old values.
        helper.setText(R.id.tv_date, date);
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_state, state);
    }

}
