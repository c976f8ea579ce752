/*
 * Renders course cards for a vlayout home screen from a shared list of course beans, with one
 * adapter instance per section. The type given at construction is fixed for the whole adapter and
 * picks the per-section view setup in onBindViewHolder. After that, every row goes through the
 * same steps: cover image, prices, quota bar, label, time line, title and sign-up count. Item
 * clicks go to the listener registered through setListener.
 */
package com.veldavio.qixing.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

public class HomeCourseAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Activity mActivity;
    private List<HomeIndexBean.CourseListBean> mList;
    private Context mContext;
    /**
     * Adapter-wide type that switches the bind between the live layout (8) and the course layout
     * (12). getItemViewType also reports it for every position.
     */
    private int mItemViewType;
    /**
     * The click handler calls this directly, so setListener must run before any card can be
     * tapped.
     */
    private onCourseListener mListener;

    public HomeCourseAdapter(Activity mActivity, List<HomeIndexBean.CourseListBean> list, int itemViewType) {
        this.mActivity = mActivity;
        this.mList = list;
        this.mItemViewType = itemViewType;
    }

    public void setListener(onCourseListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false);
        return new BaseViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        HomeIndexBean.CourseListBean itemBean = mList.get(position);
        // The switch reads the adapter's type, not anything on the item. Any value other than 8 or
        // 12 skips both branches and keeps whatever visibility the inflated or recycled view
        // already has.
        switch (mItemViewType) {
            case 8://直播
                // The live section hides the progress bar, quota text and countdown time, and
                // turns the countdown key into a "正在直播中" badge.
                holder.setGone(R.id.pb_schedule, true)
                        .setGone(R.id.tv_last_num, true)
                        .setGone(R.id.tv_countdown_time, true)
                        .setGone(R.id.v_line, false)
                        .setGone(R.id.tv_countdown_key, false)
                        .setBackgroundResource(R.id.tv_countdown_key, R.drawable.countdown_full_in_shape)
                        .setText(R.id.tv_countdown_key,"正在直播中")
                ;
                break;
            case 12://课程
                holder.setGone(R.id.pb_schedule, false)
                        .setGone(R.id.tv_last_num, false)
                        .setGone(R.id.v_line, true)
                        .setGone(R.id.tv_countdown_time, true)//直播隐藏
                        .setGone(R.id.tv_countdown_key, true)//直播隐藏
                ;

                CardView cvRoot = holder.getView(R.id.cv_root);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cvRoot.getLayoutParams();
                // Both branches write the margin because a recycled card keeps its old layout
                // params. The last card gets 40dp at the bottom and every other card gets 10dp.
                if(position == mList.size() - 1) {
                    layoutParams.bottomMargin = SizeUtils.dp2px(40);
                } else {
                    layoutParams.bottomMargin = SizeUtils.dp2px(10);
                }
                cvRoot.setLayoutParams(layoutParams);
                break;
        }
        if (mActivity != null)
            GlideUtils.setImageView(mActivity, itemBean.courseImage, holder.getView(R.id.riv_url));

        // Prices are held in cents. A currentPrice of 1990 shows "¥19.90" with the yen sign at 0.6
        // size, and 0 shows "免费" instead.
        if (itemBean.currentPrice == 0)
            holder.setText(R.id.tv_price, "免费");
        else
            SpanUtils.with(holder.getView(R.id.tv_price))
                    .append("¥")
                    .setFontProportion(0.6f)
                    .append(String.format("%.2f", itemBean.currentPrice / 100.0))
                    .create();
        // The original price is always shown struck through. For example, 2990 becomes "¥29.90".
        SpanUtils.with(holder.getView(R.id.tv_cost_price))
                .append("¥" + String.format("%.2f", itemBean.originalPrice / 100.0))
                .setStrikethrough()
                .create();
        // This runs after the switch, so it overrides the progress bar and quota visibility that
        // either section set. With limitNum 50 and orderNum 20, the text reads "剩余30个名额" and the
        // progress is 40. With 1 of 3, the progress truncates to 33.
        if (itemBean.limitNum != 0) {
            holder.setGone(R.id.pb_schedule, false)
                    .setGone(R.id.tv_last_num, false)
                    .setText(R.id.tv_last_num, String.format("剩余%s个名额", itemBean.limitNum - itemBean.orderNum + ""));
            ProgressBar pbSchedule = holder.getView(R.id.pb_schedule);
            if (itemBean.orderNum != 0) {
                pbSchedule.setProgress((int) ((double) itemBean.orderNum / (double) itemBean.limitNum * 100));
            } else {
                // Progress is reset explicitly so a recycled bar does not keep the previous row's
                // value.
                pbSchedule.setProgress(0);
            }
        } else {
            holder.setGone(R.id.pb_schedule, true)
                    .setGone(R.id.tv_last_num, true);
        }
        // 课程标签
        if (TextUtils.isEmpty(itemBean.courseType)) {
            holder.setGone(R.id.tv_label, true);
        } else {
            // A "LIVE" course gets the "直播课程" text and the fc label shape. Any other non-empty
            // type is treated as a video course.
            holder.setGone(R.id.tv_label, false)
                    .setBackgroundResource(R.id.tv_label,
                            TextUtils.equals(itemBean.courseType, "LIVE") ?
                                    R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape)
                    .setText(R.id.tv_label, TextUtils.equals(itemBean.courseType, "LIVE") ? "直播课程" : "视频课程");
        }

        // 设置时间
        if (TextUtils.equals(itemBean.courseType, "LIVE")) {
            holder.setText(R.id.tv_time, "开播时间: " + itemBean.startTime);
        } else {
            // For non-live courses, an effectiveDay of 0 means no expiry. A value of 30 renders
            // "有效期：购买后30天内有效".
            holder.setText(R.id.tv_time,
                    itemBean.effectiveDay == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(itemBean.effectiveDay)));
        }
        // The count wording follows the course type: "已报名" for live courses and "已购买" for all
        // others.
        holder.setText(R.id.tv_title, itemBean.courseTitle)
                .setText(R.id.tv_sign_num, TextUtils.equals(itemBean.courseType, "LIVE") ? itemBean.orderNum + "人已报名" : itemBean.orderNum + "人已购买");
        // The lambda captures this bind's position and bean, so the callback reports the row as it
        // was bound.
        holder.itemView.setOnClickListener(v -> {
            mListener.onCourseClick(v, position, itemBean);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    /**
     * Callback for card taps. It receives the clicked view, the adapter position and the bound
     * course bean.
     */
    public interface onCourseListener {
        void onCourseClick(View view, int position, HomeIndexBean.CourseListBean itemBean);
    }

}
