/*
 * Shows a centered update prompt with the title and description from the constructor. The isShow
 * flag decides two things in onCreate: whether the cancel view and its divider line are visible,
 * and whether tapping update also dismisses the popup. With isShow false, the prompt has no cancel
 * and stays open after update is tapped. setOnSuccessListener must be called before update can be
 * tapped, because its listener is invoked on every tap.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.teacher.R;

public class UpdatePopView extends CenterPopupView {

    private String mTitle;
    private String mDesc;
    private boolean mIsShow;
    private View.OnClickListener mOnSuccessListener;


    public UpdatePopView(@NonNull Context context,String title,String desc,boolean isShow) {
        super(context);
        mTitle = title;
        mDesc = desc;
        mIsShow = isShow;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_update_view;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);

        TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvDesc.setText(mDesc);

        if (mIsShow){
            findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.vh_line).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.vh_line).setVisibility(View.GONE);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v->{
            dismiss();
        });
        findViewById(R.id.tv_update).setOnClickListener(v->{
            if (mIsShow){
                dismiss();
            }
            // The listener runs after dismiss when the prompt can be cancelled, and on its own
            // otherwise.
            mOnSuccessListener.onClick(v);
        });

    }

    public void setOnSuccessListener(View.OnClickListener onSuccessListener) {
        mOnSuccessListener = onSuccessListener;
    }
}
