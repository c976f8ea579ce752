/*
 * Shows a review result from two intent extras: a failed review shows its reason and a resubmit
 * button, and any other status shows a waiting message. Both exits finish this page, one into
 * registration and the other to login.
 */
package com.veldavio.qixing.teacher.module.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.register.view.Register2Activity;

/**
 * 认证状态页：提交资料后或未通过认证的老师登录时显示审核结果。未通过时显示原因，可修改资料重新提交
 */
public class StatusActivity extends IBaseActivity {

    /**
     * Keys shared by start and initView.
     */
    private static final String EXTRA_VERIFY_STATUS = "extra_verify_status";
    private static final String EXTRA_VERIFY_REMARK = "extra_verify_remark";

    public static void start(Context context, String verifyStatus, String verifyRemark) {
        Intent intent = new Intent(context, StatusActivity.class);
        intent.putExtra(EXTRA_VERIFY_STATUS, verifyStatus);
        intent.putExtra(EXTRA_VERIFY_REMARK, verifyRemark);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_status;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: the page only reads its extras and navigates.
        return null;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        String verifyStatus = getIntent().getStringExtra(EXTRA_VERIFY_STATUS);
        String verifyRemark = getIntent().getStringExtra(EXTRA_VERIFY_REMARK);
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvRemark = findViewById(R.id.tv_remark);
        Button btnResubmit = findViewById(R.id.btn_resubmit);
        // Only a failed review can be re-submitted; any other status waits for the review.
        if (TextUtils.equals("VERIFY_FAIL", verifyStatus)) {
            tvStatus.setText("认证未通过");
            // A null or empty remark leaves the line blank instead of showing the prefix alone; a
            // remark "x" shows as "原因：x".
            tvRemark.setText(TextUtils.isEmpty(verifyRemark) ? "" : "原因：" + verifyRemark);
            btnResubmit.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText("资料审核中");
            tvRemark.setText("我们会尽快完成审核，请耐心等待");
            btnResubmit.setVisibility(View.GONE);
        }
        // The listener is set for every status, but the button is visible, and so tappable, only
        // after a failed review.
        btnResubmit.setOnClickListener(v -> {
            Register2Activity.start(this, true);
            // Finishing keeps back from returning to the old status.
            finish();
        });
        // The back-to-login link works for every status.
        findViewById(R.id.tv_back_login).setOnClickListener(v -> {
            LoginActivity.start(this);
            finish();
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }
}
