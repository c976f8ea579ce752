/*
 * Shows a bottom popup with two gender options. A tap on either option stores that option's
 * displayed text and notifies the listener, which reads the value back through getComment. The
 * popup does not dismiss itself, and its height is capped at 85% of the window.
 */
package com.veldavio.qixing.teacher.module.mine.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.veldavio.qixing.teacher.R;

public class SexSelectionTips extends BottomPopupView {
    TextView tv_gender_male;
    TextView tv_gender_female;
    Context mContext;
    /**
     * Must be set before either option is tapped, because the click handlers call it without a
     * null check.
     */
    private ItemClickListener mItemClickListener;
    private String selectedGender;


    public SexSelectionTips(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tips_sex_selection;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_gender_male = findViewById(R.id.tv_gender_male);
        tv_gender_female = findViewById(R.id.tv_gender_female);
        tv_gender_male.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the label's displayed text, so it follows whatever the
                // layout shows.
                selectedGender = tv_gender_male.getText().toString();
                mItemClickListener.setOnItemClickListener();
            }
        });

        tv_gender_female.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGender = tv_gender_female.getText().toString();
                mItemClickListener.setOnItemClickListener();
            }
        });

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Returns null until an option has been tapped.
     */
    public String getComment() {
        return selectedGender;
    }

    //    改变高度
    @Override
    protected int getMaxHeight() {
        // For a window 2000 pixels tall, the popup is capped at 1700 pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Carries no arguments; the receiver reads the choice through getComment.
     */
    public interface ItemClickListener {
        void setOnItemClickListener();
    }
}
