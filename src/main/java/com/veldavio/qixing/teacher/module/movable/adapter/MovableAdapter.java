/*
 * Binds activity summaries to card rows showing the image, title, description, deadline, an online
 * or offline tag and a status badge. The badge's text and background come from the activity's
 * status. While the activity is running, the current user's sign-up status also feeds into the
 * badge. The last card gets extra bottom margin so the list ends with a gap.
 */
package com.veldavio.qixing.teacher.module.movable.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MovableAdapter extends BaseQuickAdapter<MovableBean, BaseViewHolder> {

    public MovableAdapter(@Nullable List<MovableBean> mList) {
        super(R.layout.recycle_item_movable, mList);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, MovableBean movableBean) {
        //处理页面样式
        CardView cardView = (CardView) viewHolder.itemView;
        // Margins are set on every bind because cards are recycled. The last card gets a 12 dp
        // bottom margin and every other card is reset to 0, so a recycled former last card does
        // not keep the gap.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        if (viewHolder.getLayoutPosition() == getData().size() - 1) {
            layoutParams.bottomMargin = SizeUtils.dp2px(12);
        } else {
            layoutParams.bottomMargin = 0;
        }
        cardView.setLayoutParams(layoutParams);

        //设置状态值
        int resourceId = 0;
        String label = "";
        // activityStatus must not be null, because a switch on a null String throws
        // NullPointerException. Not-started and ended activities share the end background. An
        // unknown status shows no text on the running background.
        switch (movableBean.activityStatus) {
            case "UN_START"://状态 未开始
                label = "未开始";
                resourceId = R.drawable.movable_status_end_shape;
                break;
            case "STARTING":
                //状态 进行中
                label = "进行中";
                // While running, a non-empty user status overrides the label: VERIFYING shows
                // under review, PASS shows registered and REFUSE shows rejected. Any other value,
                // or a null or empty one, keeps the running label.
                if (movableBean.activityUserStatus != null && !movableBean.activityUserStatus.isEmpty()) {
                    switch (movableBean.activityUserStatus) {
                        case "VERIFYING": {
                            label = "审核中";
                            resourceId = R.drawable.movable_status_audit_shape;
                        }
                        break;
                        case "PASS": {
                            label = "已报名";
                            resourceId = R.drawable.movable_status_registered_shape;
                        }
                        break;
                        case "REFUSE": {
                            label = "被驳回";
                            // The rejected badge reuses the running background rather than a style
                            // of its own.
                            resourceId = R.drawable.movable_status_on_shape;
                        }
                        break;
                        default:
                            resourceId = R.drawable.movable_status_on_shape;
                    }
                } else {
                    resourceId = R.drawable.movable_status_on_shape;
                }
                break;
            case "END":
                //状态 已结束
                label = "已结束";
                resourceId = R.drawable.movable_status_end_shape;
                break;
            default:
                label = "";
                resourceId = R.drawable.movable_status_on_shape;
        }

        GlideUtils.setImageView(getContext(), movableBean.activityImage, viewHolder.getView(R.id.riv_url));
        // Only activityType "ON_LINE" counts as online; anything else, null included, gets the
        // offline text and background. A null endTime prints as the text null after the deadline
        // prefix.
        viewHolder.setText(R.id.tv_title, movableBean.activityTitle)
                .setText(R.id.tv_present, movableBean.activityDesc)
                .setText(R.id.tv_time, "截止日期：" + movableBean.endTime)
                .setText(R.id.tv_label, TextUtils.equals(movableBean.activityType, "ON_LINE") ? "线上" : "线下")
                .setBackgroundResource(R.id.tv_label, TextUtils.equals(movableBean.activityType, "ON_LINE") ? R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape)
                .setText(R.id.tv_status, label)
                .setBackgroundResource(R.id.tv_status, resourceId);

    }

}
