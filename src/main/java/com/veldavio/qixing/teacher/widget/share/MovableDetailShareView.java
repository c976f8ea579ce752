/*
 * Builds, entirely in its constructor and without a layout file, a white vertical card for sharing
 * an activity. The card holds the given bitmap at full width, then a row with an online/offline
 * label and the title, then a line with the sign-up count and the creation time.
 */
package com.veldavio.qixing.teacher.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veldavio.qixing.teacher.R;

/**
 * 活动详情的分享图：活动图片，其下是线上/线下标签与标题、报名人数和发布时间
 */
public class MovableDetailShareView extends LinearLayout {

    public MovableDetailShareView(@NonNull Context context, String activityType, String activityTitle, int joinNum,
                                  String createTime, Bitmap image) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels: at density 3 this is 36 px. Half of it, 18 px, pads the
        // label's sides and separates the title.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        ImageView ivImage = new ImageView(context);
        // With adjustViewBounds and WRAP_CONTENT height, the image's height follows the bitmap's
        // aspect ratio at full width.
        ivImage.setAdjustViewBounds(true);
        ivImage.setImageBitmap(image);
        addView(ivImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Only the exact string ON_LINE counts as online. Null or any other value gets the offline
        // text, white text colour and the other background.
        boolean online = TextUtils.equals(activityType, "ON_LINE");
        TextView tvLabel = new TextView(context);
        tvLabel.setText(online ? "线上" : "线下");
        tvLabel.setTextColor(online ? Color.parseColor("#333333") : Color.WHITE);
        tvLabel.setBackgroundResource(online ? R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape);
        tvLabel.setPadding(padding / 2, 0, padding / 2, 0);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(activityTitle);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setPadding(padding / 2, 0, 0, 0);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setPadding(padding, padding, padding, 0);
        titleRow.addView(tvLabel);
        titleRow.addView(tvTitle);
        addView(titleRow);

        TextView tvInfo = new TextView(context);
        // A null createTime leaves just the count followed by the spaces, for example "5人已报名    ".
        tvInfo.setText(joinNum + "人已报名    " + (createTime == null ? "" : createTime));
        tvInfo.setTextColor(Color.parseColor("#999999"));
        tvInfo.setPadding(padding, padding / 2, padding, padding);
        addView(tvInfo);
    }
}
