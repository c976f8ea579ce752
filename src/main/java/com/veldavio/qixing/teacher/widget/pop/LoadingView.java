/*
 * Shows a centered loading popup from the dialog_loading layout and lets callers change its text,
 * text color, text size and background. The views are only looked up in onCreate, so each setter
 * does nothing when it is called before the popup has been created.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.teacher.R;

public class LoadingView extends CenterPopupView {
    private TextView tvLoading;
    private LinearLayout llLoadgingBg;
    private boolean cancelable = true;
    private boolean cancledOnTouchOutside = true;

    public LoadingView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvLoading = (TextView) findViewById(R.id.loadingText);
        llLoadgingBg = (LinearLayout) findViewById(R.id.llLoadgingBg);
    }

    public void setContent(String loadingText) {
        if (tvLoading != null) {
            tvLoading.setText(loadingText);
            // A null or empty text hides the label entirely instead of leaving an empty gap, and
            // any other text makes it visible again.
            if (TextUtils.isEmpty(loadingText)){
                tvLoading.setVisibility(GONE);
            }else {
                tvLoading.setVisibility(VISIBLE);
            }
        }
    }

    public void setContentColor(int textColorId) {
        if (tvLoading != null) {
            // The argument is a color resource id resolved through the context's resources, not a
            // color value.
            tvLoading.setTextColor(getContext().getResources().getColor(textColorId));
        }
    }

    public void setContentSize(float textSize) {
        if (tvLoading != null) {
            tvLoading.setTextSize(textSize);
        }
    }

    public void setLoadingBg(int bg) {
        if (llLoadgingBg != null) {
            llLoadgingBg.setBackgroundResource(bg);
        }

    }
}
