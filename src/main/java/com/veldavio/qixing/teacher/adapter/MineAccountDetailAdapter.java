/*
 * Binds account balance log entries to list rows through BaseQuickAdapter. convert maps each
 * entry's balanceLogType to an icon, a title, a signed coin amount and a text colour, then fills
 * in the creation date. The context captured when a holder is created is what the Glide icon loads
 * use. Amounts arrive in cents and are shown with two decimals and the "币" unit.
 */
package com.veldavio.qixing.teacher.adapter;

import android.annotation.SuppressLint;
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
import com.veldavio.qixing.teacher.module.mine.account.bean.MimeAccountDetailBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineAccountDetailAdapter extends BaseQuickAdapter<MimeAccountDetailBean, BaseViewHolder> {

    /**
     * Set in onCreateViewHolder. Holder creation always comes before convert for that holder, so
     * the Glide calls below get a context.
     */
    private Context mContext;
    private NumberFormat nf = new DecimalFormat("#.##");

    /**
     * Tag used for the error logs when an entry or its type is missing.
     */
    private static final String TAG = "MineAccountDetailAdapter";
    /**
     * Log type keys matched in convert. Some cases use string literals instead of these constants.
     */
    private static final String RECHARGE = "RECHARGE";
    private static final String GIFT_BUY = "GIFT_BUY";
    private static final String GIFT_INCOME = "GIFT_INCOME";
    private static final String COURSE = "COURSE";
    private static final String COURSE_INCOME = "COURSE_INCOME";
    private static final String WITHDRAW = "WITHDRAW";

    public MineAccountDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MineAccountDetailAdapter(int layoutResId, @Nullable List<MimeAccountDetailBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MimeAccountDetailBean item) {
        RoundedImageView ivIcon = helper.getView(R.id.iv_icon_my_balance_detail);
        // A single circle-crop option object is shared by each branch, so every type's icon is
        // drawn round.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        // A null item or an empty type is only logged. Icon, title and amount are not set in this
        // call, but the date below is still written.
        if (item != null) {
            if (!TextUtils.isEmpty(item.balanceLogType)){
                // Each case formats changePrice / 100.0 to two decimals. For example, 12345
                // becomes "123.45币", prefixed with "+" or "-" depending on the type. A type that
                // matches no case leaves the icon, title and amount untouched.
                switch (item.balanceLogType) {
                    // A user top-up is shown as a credit in colorF6.
                    case "RECHARGE":
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "充值")
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "+" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6)
                        ;
                        break;
                    // A top-up made from the back end is shown the same way as RECHARGE, but under
                    // its own title.
                    case "PLANT_RECHARGE"://后台充值
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "后台充值")
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "+" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6)
                        ;
                        break;
                    // Commission earnings are credited with the recharge icon and colorF6.
                    case "COMMOSSION"://佣金收益
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "佣金收益")
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "+" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6)
                        ;
                        break;
                    // Buying a course is a debit: "-" prefix, course icon and color00.
                    case COURSE:
                        Glide.with(mContext)
                                .load(R.mipmap.icon_buy_course)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "购买课程")
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "-" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00)
                        ;
                        break;
                    // Gift income is a credit in colorF6 with the gift icon.
                    case GIFT_INCOME:
                        Glide.with(mContext)
                                .load(R.mipmap.icon_gift_income)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "礼物收入")
                                .setText(R.id.tv_my_balance_detail_amount,
                                        "+" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6)
                        ;
                        break;
                    // Buying a gift is a debit with the gift icon and color00.
                    case GIFT_BUY:
                        Glide.with(mContext)
                                .load(R.mipmap.icon_gift_income)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "购买礼物");
                        helper.setText(R.id.tv_my_balance_detail_amount,
                                "-" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00)
                        ;
                        break;
                    // Course sales are a "+" credit, but use color00 rather than colorF6.
                    case COURSE_INCOME:
                        Glide.with(mContext)
                                .load(R.mipmap.icon_buy_course)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "课程销售");
                        helper.setText(R.id.tv_my_balance_detail_amount,
                                "+" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00)
                        ;
                        break;
                    // A withdrawal is a debit shown with the recharge icon.
                    case WITHDRAW:
                        Glide.with(mContext)
                                .load(R.mipmap.icon_recharge)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "提现");
                        helper.setText(R.id.tv_my_balance_detail_amount,
                                "-" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00)
                        ;
                        break;
                    // A course refund is a "+" credit with the course icon and color00.
                    case "REFUND":
                        Glide.with(mContext)
                                .load(R.mipmap.icon_buy_course)
                                .apply(requestOptions)
                                .into(ivIcon);
                        helper.setText(R.id.tv_my_balance_detail_title, "课程退款");
                        helper.setText(R.id.tv_my_balance_detail_amount,
                                "+" + String.format("%.2f", (Double) (item.changePrice / 100.0)) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00)
                        ;
                        break;
                }
            } else {
                Log.e(TAG, "myBalanceDetailBean.getBalanceLogType() is empty");
            }
        } else {
            Log.e(TAG, "myBalanceDetailBean is empty");
        }

        // The date is cleared when absent so a recycled row does not keep the previous entry's
        // date.
        if (item != null && !TextUtils.isEmpty(item.createTime)) {
            helper.setText(R.id.tv_my_balance_detail_date, item.createTime);
        } else {
            helper.setText(R.id.tv_my_balance_detail_date, "");
        }

    }
}
