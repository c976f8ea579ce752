/*
 * Shows two switches for private-message and system notifications and forwards each user flip to
 * the presenter. The starting state comes from the stored user info in initData. Later redraws
 * come through showNoticeStatus, which the presenter calls when a request ends; it sets the
 * switches with the listener detached, so only user taps reach the presenter.
 */
package com.veldavio.qixing.teacher.module.mine.set.view;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.set.contract.NotificationManagementContract;
import com.veldavio.qixing.teacher.module.mine.set.presenter.NotificationManagementPresenter;

/**
 * 通知管理：私信通知与系统通知的开关，初始状态取自本地用户信息
 */
public class NotificationManagementActivity extends IBaseActivity<NotificationManagementPresenter>
        implements NotificationManagementContract.View {

    private Switch mSwPrivate;
    private Switch mSwSystem;

    /**
     * One listener serves both switches; any id other than the private switch is treated as the
     * system switch.
     */
    private final CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
        if (button.getId() == R.id.sw_private_notice) {
            presenter.setPrivateNotice(checked);
        } else {
            presenter.setSystemNotice(checked);
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationManagementActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notification_management;
    }

    @Override
    public NotificationManagementPresenter createPresenter() {
        return new NotificationManagementPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mSwPrivate = findViewById(R.id.sw_private_notice);
        mSwSystem = findViewById(R.id.sw_system_notice);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        UserInfoBean userInfo = presenter.getUserInfo();
        // Missing user info shows both switches off.
        showNoticeStatus(userInfo != null && userInfo.privateNoticeStatus, userInfo != null && userInfo.systemNoticeStatus);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void showNoticeStatus(boolean privateNotice, boolean systemNotice) {
        // Detaching first keeps setChecked from firing the listener, which would otherwise send
        // the server a state that only came from storage.
        mSwPrivate.setOnCheckedChangeListener(null);
        mSwSystem.setOnCheckedChangeListener(null);
        mSwPrivate.setChecked(privateNotice);
        mSwSystem.setChecked(systemNotice);
        // Reattached after both values are set, so the next user tap is sent again.
        mSwPrivate.setOnCheckedChangeListener(listener);
        mSwSystem.setOnCheckedChangeListener(listener);
    }
}
