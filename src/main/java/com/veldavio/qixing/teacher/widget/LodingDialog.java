/*
 * A dialog showing only a spinning progress bar in its own style; touches outside do not close it,
 * though back still can.
 */
package com.veldavio.qixing.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.veldavio.qixing.teacher.R;

/**
 * 加载中对话框
 */
public class LodingDialog extends Dialog {

    public LodingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
