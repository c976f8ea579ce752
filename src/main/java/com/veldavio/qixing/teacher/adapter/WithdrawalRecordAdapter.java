/*
 * Binds a sectioned list of balance records. Header items show a date and that section's total
 * withdrawal. Content items show one log entry with an icon, a title, a time, an amount and a
 * review status. The list library calls convertHeader or convert for each item, using the two
 * layouts passed to the constructor. onCreateViewHolder captures the parent's context, and convert
 * later hands it to Glide, so binding relies on a holder having been created first. Amounts arrive
 * in hundredths and are divided by 100 for display.
 */
package com.veldavio.qixing.teacher.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.enity.WithdrawalRecordRootBean;
import com.veldavio.qixing.teacher.module.mine.account.bean.WithdrawalRecordBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WithdrawalRecordAdapter extends BaseSectionQuickAdapter<WithdrawalRecordRootBean, BaseViewHolder> {
    /**
     * Set in onCreateViewHolder and read by Glide in convert; it stays null until the first holder
     * is created.
     */
    private Context mContext;

    /**
     * These hold balanceLogType values that convert matches; it writes its other handled types,
     * such as REFUND, inline.
     */
    private final static String COURSE = "COURSE";//购买课程
    private final static String COURSE_INCOME = "COURSE_INCOME";//课程销售收益
    private final static String GIFT_BUY = "GIFT_BUY";//赠送礼物
    private final static String GIFT_INCOME = "GIFT_INCOME";//礼物收益
    private final static String RECHARGE = "RECHARGE";//充值
    private final static String WITHDRAW = "WITHDRAW";//提现

    /**
     * The first layout is used for header items and the second for content items.
     */
    public WithdrawalRecordAdapter(List<WithdrawalRecordRootBean> data) {
        super(R.layout.item_withdrawal_record_header, R.layout.item_withdrawal_record_content, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before binding it, so this is assigned before convert
        // needs it.
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull WithdrawalRecordRootBean item) {
        String date = item.getDate();
        // The total is divided by 100.0 and concatenated without fixed decimals, so 150 shows as
        // 1.5 and 12000 as 120.0.
        String prices = "提现总额： ￥" + item.getTotalWithdrawalAmount() / 100.0;
        helper.setText(R.id.tv_date, date);
        helper.setText(R.id.tv_price, prices);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, WithdrawalRecordRootBean item) {
        // A content item whose log bean is null is left unbound, so a recycled row keeps whatever
        // it showed before.
        WithdrawalRecordBean.WithdrawLogListBean itemBean = item.getWithdrawLogListBean();
        if (itemBean != null) {
            String dates = "";
            String prices = "";
            String state = "";
            if (!TextUtils.isEmpty(itemBean.createTime)) {
                dates = itemBean.createTime;
            }
            // This always shows two decimals, so 12345 becomes "123.45" and 5 becomes "0.05".
            prices = String.format("%.2f",(itemBean.changePrice / 100.0));//保留两位小数
            TextView tvState = helper.getView(R.id.tv_state);
            // The first bind of a view stores its layout-defined text colours under its own id as
            // tag key. Later binds can then restore them even after a PASS row has turned the view
            // grey.
            if (tvState.getTag(R.id.tv_state) == null) {
                tvState.setTag(R.id.tv_state, tvState.getTextColors());
            }
            // The stored colours are reset on every bind before the status switch runs. Without
            // this, a recycled view that once showed PASS would keep the grey for VERIFY and
            // REFUSE rows.
            tvState.setTextColor((ColorStateList) tvState.getTag(R.id.tv_state));
            // A status that is empty, null or not one of the three cases leaves the state text
            // empty, in the restored default colour.
            if (!TextUtils.isEmpty(itemBean.withdrawStatus)) {
                switch (itemBean.withdrawStatus) {
                    case "PASS":
                        state = "提现成功";
                        // Only the PASS status recolours the text; the other cases keep the
                        // restored default.
                        helper.setTextColor(R.id.tv_state, Color.parseColor("#FFCACACA"));
                        break;
                    case "VERIFY":
                        state = "审核中";
                        break;
                    case "REFUSE":
                        state = "审核拒绝";
                        break;
                    default:
                }
            }
            // When the type is empty, the icon and title are not touched, so a recycled row keeps
            // its previous image and title.
            if (!TextUtils.isEmpty(itemBean.balanceLogType)) {
                ImageView imageView = helper.getView(R.id.iv_record);
                // Every case below uses the same circle-crop options, so each icon is drawn as a
                // circle.
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                switch (itemBean.balanceLogType) {
                    case "PLANT_RECHARGE"://后台充值
                        Glide.with(mContext).load(R.mipmap.icon_recharge).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "后台充值");
                        break;
                    case "COMMOSSION"://佣金
                        Glide.with(mContext).load(R.mipmap.icon_recharge).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "佣金收益");
                        break;
                    case RECHARGE://充值
                        Glide.with(mContext).load(R.mipmap.icon_recharge).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "充值");
                        break;
                    case WITHDRAW://提现
                        Glide.with(mContext).load(R.mipmap.icon_recharge).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "提现");
                        break;
                    case COURSE://购买课程
                        Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "购买课程");
                        break;
                    case COURSE_INCOME://课程销售收益
                        Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "课程销售");
                        break;
                    case GIFT_INCOME://礼物收益
                        Glide.with(mContext).load(R.mipmap.icon_gift_income).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "礼物收入");
                        break;
                    case GIFT_BUY:
                        Glide.with(mContext).load(R.mipmap.icon_gift_income).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "购买礼物");
                        break;
                    case "REFUND"://课程退款
                        Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "课程退款");
                        break;
                    // An unknown type still gets the course icon but a blank title.
                    default:
                        Glide.with(mContext).load(R.mipmap.icon_buy_course).apply(options).into(imageView);
                        helper.setText(R.id.tv_title, "");
                }

            }
            helper.setText(R.id.tv_date, dates);
            helper.setText(R.id.tv_price, prices);
            helper.setText(R.id.tv_state, state);
        }
    }


}
