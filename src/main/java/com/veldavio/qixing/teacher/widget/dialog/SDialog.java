/*
 * A notice dialog built entirely in code, with a centred title, body text and a single button that
 * closes it, stacked on a white panel. Callers fill the two texts with setTitleContent, either
 * before or after showing it.
 */
package com.veldavio.qixing.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veldavio.qixing.teacher.R;

/**
 * 提示对话框：标题、内容与“知道了”按钮
 */
public class SDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;

    public SDialog(@NonNull Context context) {
        super(context, R.style.my_dialog);
        // Twenty density-independent pixels converted to pixels; halves of this value space the
        // content and the button.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Bottom padding is halved because the button carries its own vertical padding.
        root.setPadding(padding, padding, padding, padding / 2);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setPadding(0, padding / 2, 0, padding / 2);
        TextView tvOk = new TextView(context);
        tvOk.setText("知道了");
        tvOk.setTextColor(context.getResources().getColor(R.color.colorF8));
        tvOk.setGravity(Gravity.CENTER);
        tvOk.setPadding(0, padding / 2, 0, padding / 2);
        // The button only dismisses the dialog; no result is passed back to the caller.
        tvOk.setOnClickListener(v -> dismiss());
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(tvOk);
        setContentView(root);
    }

    public void setTitleContent(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
