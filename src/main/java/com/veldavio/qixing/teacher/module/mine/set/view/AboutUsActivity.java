/*
 * Shows an about screen with a single line built from the app name and the installed version; it
 * needs no presenter and has no listeners or data to load.
 */
package com.veldavio.qixing.teacher.module.mine.set.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;

/**
 * 关于我们：应用名称与版本号
 */
public class AboutUsActivity extends IBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, as the screen makes no requests and only reads local values.
        return null;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        TextView tvVersion = findViewById(R.id.tv_version);
        // For an installed version name of 2.1.0, the text is the app name followed by " V2.1.0".
        tvVersion.setText(getString(R.string.app_name) + " V" + AppUtils.getAppVersionName());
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
