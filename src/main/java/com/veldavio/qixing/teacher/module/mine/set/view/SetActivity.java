/*
 * Runs the settings screen: on load it shows the current cache size, and taps on its rows either
 * open another screen or raise a confirmation dialog. The clickable views and the text label are
 * injected by the generated binding class before any click can arrive. Clearing the cache empties
 * it and then reads the size again for the label. Logging out deletes the stored user info and
 * access token, tears down TUIKit, opens the login screen, finishes MainActivity if it is on the
 * stack, and finishes this activity last.
 */
package com.veldavio.qixing.teacher.module.mine.set.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.AccountsSecurityActivity;
import com.veldavio.qixing.teacher.module.mine.set.contract.SetContract;
import com.veldavio.qixing.teacher.module.mine.set.presenter.SetPresenter;
import com.veldavio.qixing.teacher.util.CacheUtil;
import com.veldavio.qixing.teacher.util.ToastUtil;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class SetActivity extends IBaseActivity<SetPresenter> implements SetContract.View {

    @BindView(R.id.cl_notification_management)
    ConstraintLayout clNotificationManagement;
    @BindView(R.id.tv_clean_cache_size)
    TextView tvCleanCacheSize;
    @BindView(R.id.cl_clean_cache)
    ConstraintLayout clCleanCache;
    @BindView(R.id.cl_about_us)
    ConstraintLayout clAboutUs;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.set_toolbar)
    TitleToolBar setToolbar;
    @BindView(R.id.rl_accounts_security)
    RelativeLayout rlAccountsSecurity;

    /**
     * Builds an intent with no extras, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetActivity.class);

        context.startActivity(intent);
    }

    @Override
    public SetPresenter createPresenter() {
        return new SetPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        // immersionBar comes from the base class; a white status bar needs dark icons, or the
        // icons would not be visible.
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initData() {
        try {
            // getTotalCacheSize can throw; on failure the label keeps its layout default and only
            // a stack trace is printed.
            String totalCacheSize = CacheUtil.getTotalCacheSize(SetActivity.this);
            tvCleanCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {

    }

    /**
     * Each id listed here must match a case below; the binding class wires all five views to this
     * one method.
     */
    @OnClick({R.id.cl_about_us, R.id.cl_clean_cache, R.id.cl_notification_management, R.id.rl_accounts_security, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_about_us:
                AboutUsActivity.start(this);
                break;
            case R.id.cl_clean_cache:
                // The listener given after the two button labels is what does the clearing; a tap
                // on "取消" is left to the dialog helper.
                XPopHelp.showCenter(this, "是否要删除缓存？", "取消", "删除", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CacheUtil.clearAllCache(SetActivity.this);
                        // Reads the size again after clearing so the label shows the new total
                        // rather than the old one.
                        try {
                            String totalCacheSize = CacheUtil.getTotalCacheSize(SetActivity.this);
                            tvCleanCacheSize.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtil.showCenterToast("缓存已清空");
                    }
                });
                break;
            case R.id.cl_notification_management:
                NotificationManagementActivity.start(this);
                break;
            case R.id.rl_accounts_security:
                AccountsSecurityActivity.start(this);
                break;
            case R.id.tv_login_out:
                XPopHelp.showCenter(SetActivity.this, "是否要退出登录？", "取消", "退出", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Both stored keys are removed before the TUIKit teardown, so nothing is
                        // left to restore the session from.
                        Hawk.delete("userInfo");
                        Hawk.delete("accessToken");
                        logout();
                        // The login screen is started before any activity is finished, so the task
                        // is not left with nothing on screen.
                        LoginActivity.start(SetActivity.this);
                        // Finishing MainActivity means Back from the login screen cannot return to
                        // screens from the logged-out session.
                        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                            ActivityUtils.finishActivity(MainActivity.class);

                        }
                        ActivityUtils.finishActivity(SetActivity.this);


                    }
                });

                break;
        }
    }


    /**
     * Only tears down TUIKit; removing the stored credentials is left to the caller above.
     */
    private void logout() {
        TUIKit.unInit();
    }
}
