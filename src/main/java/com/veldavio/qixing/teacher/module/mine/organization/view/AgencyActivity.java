/*
 * Opens a screen that shows the activity_agency layout under a white status bar with dark icons,
 * and builds no presenter for it.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view;

import android.content.Context;
import android.content.Intent;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;

/**
 * Describe:我的机构
 */
public class AgencyActivity extends IBaseActivity<BasePresenter> {
    /**
     * Starts the screen from the caller's context with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AgencyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Makes the status bar white with dark icons; fitsSystemWindows keeps the content from
        // drawing underneath it, and init applies these settings.
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_agency;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }
}
