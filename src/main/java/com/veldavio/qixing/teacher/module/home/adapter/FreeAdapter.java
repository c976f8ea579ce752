/*
 * Binds course entries into recycle_item_home_curse rows: countdown, type label, quota progress,
 * current and original price, time or validity, title, lecturer and sign-up count. A courseType of
 * exactly "LIVE" switches several fields together: the countdown is shown, the label reads "直播课程",
 * the start time is shown and the count reads "人已报名". The keyword from the constructor or
 * setKeyWord highlights its first match in the title. The countdown-over callback calls mListener
 * directly, so setListener must run before any LIVE countdown can finish.
 */
package com.veldavio.qixing.teacher.module.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.widget.text.CountdownTime;
import com.veldavio.qixing.teacher.widget.text.CountdownView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程列表
 */
public class FreeAdapter extends BaseQuickAdapter<HomeIndexBean.CourseListBean, BaseViewHolder> {

    /**
     * This is the keyword to highlight, and an empty string means no highlight. It must be
     * non-null, because convert calls isEmpty on it.
     */
    private String mKeyWord = "";
    /**
     * Receives the countdown-over notification that LIVE rows forward.
     */
    private TimeCountdownOverListener mListener;

    public FreeAdapter(@Nullable List<HomeIndexBean.CourseListBean> data, String key) {
        super(R.layout.recycle_item_home_curse, data);
        mKeyWord = key;
    }

    /**
     * Invoked when a LIVE course's countdown reaches its end.
     */
    public interface TimeCountdownOverListener {
        void onTimeCountdownOverListener();

    }

    public void setListener(TimeCountdownOverListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeIndexBean.CourseListBean listBean) {

        CountdownView tv_countdown_time = (CountdownView) helper.getView(R.id.tv_countdown_time);

        // Only a courseType of exactly "LIVE" shows the countdown and hides tv_countdown_key.
        // Every other type, including null, takes the else branch.
        if (null != listBean.courseType && !listBean.courseType.isEmpty() && TextUtils.equals(listBean.courseType, "LIVE")) {
            tv_countdown_time.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_countdown_key, false);

            tv_countdown_time.setListener(new CountdownTime.OnCountdownTimeListener() {
                @Override
                public void onCountdownTimeDraw(CountdownTime countdownTime) {

                }
            });


            // This assigns a static field on CountdownTime, so one listener is shared by all rows.
            // Each LIVE row that gets bound replaces it, and the captured listBean is the most
            // recently bound LIVE course, whose title is what gets logged.
            CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
                @Override
                public void onTimeCountdownOver() {
                    LogUtils.d(listBean.courseTitle);
                    mListener.onTimeCountdownOverListener();
                }
            };
        } else {
            tv_countdown_time.setVisibility(View.GONE);
            helper.setGone(R.id.tv_countdown_key, true);

        }
        GlideUtils.setImageView(getContext(), listBean.courseImage, (ImageView) helper.getView(R.id.riv_url));


        // The label is hidden only when courseType is non-null and empty. A null type still shows
        // the label, styled and worded as a video course, because TextUtils.equals(null, "LIVE")
        // is false.
        if (null != listBean.courseType && listBean.courseType.isEmpty()) {
            helper.setGone(R.id.tv_label, true);
        } else {
            helper.setGone(R.id.tv_label, false)
                    .setBackgroundResource(R.id.tv_label, TextUtils.equals(listBean.courseType, "LIVE") ?
                            R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape)
                    .setGone(R.id.v_line, !TextUtils.equals(listBean.courseType, "LIVE"))
                    .setText(R.id.tv_label, TextUtils.equals(listBean.courseType, "LIVE") ? "直播课程" : "视频课程");
        }

        // A limitNum of 0 means no quota, so the progress bar and the remaining count are hidden.
        // Remaining places are limitNum - orderNum; for example, 30 - 12 = 18 gives "剩余18个名额".
        if (listBean.limitNum != 0) {
            helper.setGone(R.id.pb_schedule, false)
                    .setGone(R.id.tv_last_num, false)
                    .setText(R.id.tv_last_num, String.format("剩余%s个名额", "" + (listBean.limitNum - listBean.orderNum)));

            ProgressBar pb_schedule = helper.getView(R.id.pb_schedule);
            if (listBean.orderNum == 0) {
                pb_schedule.setProgress(0);
            } else {
                // Computes the share of the quota already taken, truncated toward zero. For
                // example, 12 of 30 gives 0.4 × 100 = 40.
                pb_schedule.setProgress((int) (((double) listBean.orderNum / (double) listBean.limitNum) * 100));
            }

        } else {
            helper.setGone(R.id.pb_schedule, true)
                    .setGone(R.id.tv_last_num, true);
        }


        // Prices are stored in hundredths and divided by 100 for display. For example, 1990 shows
        // as "¥19.90" with the ¥ at 0.6 size, while 0 shows "免费".
        if (listBean.currentPrice == 0) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            SpanUtils.with((TextView) helper.getView(R.id.tv_price))
                    .append("¥")
                    .setFontProportion(0.6f)
                    .append(String.format("%.2f", listBean.currentPrice / 100.0))
                    .create();
        }

        // The original price is always shown struck through, even when the current price is free.
        SpanUtils.with((TextView) helper.getView(R.id.tv_cost_price))
                .append("¥" + String.format("%.2f", listBean.originalPrice / 100.0))
                .setStrikethrough()
                .create();

        // LIVE courses show their start time. Other courses show validity, where an effectiveDay
        // of 0 means unlimited and 90 gives "购买后90天内有效".
        if (TextUtils.equals(listBean.courseType, "LIVE")) {
            helper.setText(R.id.tv_time, "开播时间: " + listBean.startTime);
        } else {
            helper.setText(R.id.tv_time, listBean.effectiveDay == 0 ? "有效期：无限制" :
                    String.format("有效期：购买后%s天内有效", String.valueOf(listBean.effectiveDay)));
        }

        // 标题中包含关键字时高亮显示
        if (!mKeyWord.isEmpty() && listBean.courseTitle.indexOf(mKeyWord) >= 0) {
            // Only the first occurrence is highlighted. For example, title "Java基础" with keyword
            // "基础" gives i = 4 and length = 2, producing "Java", a red "基础" and an empty tail from
            // substring(6, 6).
            int i = listBean.courseTitle.indexOf(mKeyWord);
            int length = mKeyWord.length();
            SpanUtils.with((TextView) helper.getView(R.id.tv_title))
                    .append(listBean.courseTitle.substring(0, i))
                    .append(mKeyWord).setForegroundColor(Color.parseColor("#F90234"))
                    .append(listBean.courseTitle.substring((i + length), listBean.courseTitle.length()))
                    .create();
        } else {
            helper.setText(R.id.tv_title, listBean.courseTitle);
        }


        // The count wording depends on type: LIVE courses count sign-ups (报名), others count
        // purchases (购买).
        helper.setText(R.id.tv_name, "讲师：" + listBean.userName)
                .setText(R.id.tv_sign_num, TextUtils.equals(listBean.courseType, "LIVE") ? (listBean.orderNum + "人已报名") : (listBean.orderNum + "人已购买"));
    }

    /**
     * Only affects later binds. Rows already on screen keep their old highlight until they are
     * rebound.
     */
    public void setKeyWord(String key) {
        this.mKeyWord = key;
    }
}
