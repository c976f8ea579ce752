/*
 * Hosts the main screen. A bottom bar of four tabs swaps fragments inside one container, a centre
 * add button opens a picker that leads to TrendActivity, and the back key needs a second press
 * within two seconds to exit. Each tab fragment is created on its first selection and is
 * afterwards only hidden or shown, so it is reused while the activity lives. lastClickId tracks
 * the visible tab and is updated by switchFragment, including when a new intent asks for a tab. On
 * every resume the push token goes to the presenter, and processLogic starts the version check
 * whose answer arrives in showVerision.
 */
package com.veldavio.qixing.teacher.module.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.veldavio.pushservice.PushManager;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.find.view.fragment.FindFragment;
import com.veldavio.qixing.teacher.module.home.view.HomeFragment;
import com.veldavio.qixing.teacher.module.main.contract.MainContract;
import com.veldavio.qixing.teacher.module.main.presenter.MainPresenter;
import com.veldavio.qixing.teacher.module.message.view.fragment.MessageFragment;
import com.veldavio.qixing.teacher.module.mine.mine.view.MineFragment;
import com.veldavio.qixing.teacher.module.mine.set.bean.VersionBean;
import com.veldavio.qixing.teacher.module.trend.view.TrendActivity;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.pop.BottomVideoOrImg;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends IBaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.fl_main)
    FrameLayout mFlMain;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.iv_find)
    ImageView mIvFind;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_me)
    TextView mTvMe;
    @BindView(R.id.iv_me)
    ImageView mIvMe;
    /**
     * Extra read by onNewIntent to choose the tab; when the extra is missing, tab 0 is used.
     */
    public static final String EXTRA_LAST_CLICK_ID = "extra_last_click_id";
    private FindFragment mFindFragment;
    private FragmentManager mFragmentManager;
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    private MessageFragment mMessageFragment;
    /**
     * Tab views stored in pairs, two per tab, in tab order. showOrHideView relies on this pairing,
     * so entries must be added as pairs in the order of the tab indices.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Index of the visible tab, 0 to 3. It starts at 0, so the first switch in initData shows the
     * home tab.
     */
    private int lastClickId = 0;
    /**
     * Time of the last back press that showed the exit toast. It is zero at first, so the first
     * press always shows the toast.
     */
    private long firstBackTime;

    public static void start(Context context) {
        Hawk.put("hawk_is_login", true);
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setSavedInstanceState(Bundle savedInstanceState) {
        // Drop saved fragment state so fragments are not restored automatically
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
            savedInstanceState.remove("android:fragments");
        }
        super.setSavedInstanceState(savedInstanceState);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the token is sent again each time the screen returns to the
        // front; a null or empty token skips the call.
        String pushToken = PushManager.getInstance().getPushToken();
        Log.e("推送的registrationId",""+pushToken);
        if (pushToken!=null&&!pushToken.isEmpty()){
            presenter.saveUserPush(pushToken);
        }
    }
    @Override
    public void initData() {
        mFragmentManager = getSupportFragmentManager();
        mViews.add(mIvHome);
        mViews.add(mTvHome);
        mViews.add(mTvFind);
        mViews.add(mIvFind);
        mViews.add(mIvMessage);
        mViews.add(mTvMessage);
        mViews.add(mTvMe);
        mViews.add(mIvMe);
        // mViews has to be filled before this call because switchFragment updates tab selection
        // from it.
        switchFragment(lastClickId);
    }

    /**
     * Example: switching from home to find (index 1) hides the home fragment, adds FindFragment on
     * first use or shows it on later visits, and commits everything in one transaction. An index
     * outside 0 to 3 still hides every fragment and clears every tab selection, which leaves the
     * container empty.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        showOrHideView(index);
        // Hides every fragment created so far, so at most one is visible after the commit.
        hideFragment(transaction);
        lastClickId = index;
        switch (index) {
            case 0:
                immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.fl_main, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }

                break;
            case 1:
                immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

                if (mFindFragment == null) {
                    mFindFragment = FindFragment.newInstance();
                    transaction.add(R.id.fl_main, mFindFragment);
                } else {
                    transaction.show(mFindFragment);
                }

                break;
            case 2:
                immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance();
                    transaction.add(R.id.fl_main, mMessageFragment);
                } else {
                    transaction.show(mMessageFragment);
                }
                break;
            case 3:
                // Unlike the other three tabs, this tab does not fit system windows, so its
                // content can extend under the status bar.
                immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(false).init();
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                    transaction.add(R.id.fl_main, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }

        if (mFindFragment != null) {
            transaction.hide(mFindFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {
        // Starts the version query; the presenter reports back through showVerision.
        presenter.sendUpdate();
    }

    @Override
    public void showVerision(VersionBean bean) {
        if (bean == null) {
            return;
        }

        // Any difference from the installed version name, older or newer, offers the update,
        // because this is a plain string comparison, not a numeric one.
        if (!TextUtils.equals(AppUtils.getAppVersionName(), bean.version)) {
            // The negated isFlag is passed straight to the dialog helper. The click listener
            // downloads the APK using the server's version, description, name and URL.
            XPopHelp.showUpdate(this, "新版本", bean.desc, !bean.isFlag, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DownloadManager.getInstance(MainActivity.this)
                            .setApkVersionName(bean.version)
                            .setApkDescription(bean.desc)
                            .setShowNewerToast(true) //下载最新版本时是否显示Toast
                            .setApkName(bean.name + ".apk")
                            .setApkUrl(bean.url)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .download();

                }
            });
        }
    }

    @OnClick({R.id.tv_home, R.id.tv_find, R.id.riv_add, R.id.tv_message, R.id.tv_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                // Clicking the current tab again is ignored, so its fragment is not shown again
                // and the status bar is not set up again.
                if (lastClickId != 0)
                    switchFragment(0);
                break;
            case R.id.tv_find:
                if (lastClickId != 1)
                    switchFragment(1);
                break;
            case R.id.riv_add:
                // The add button changes no tab; it opens a chooser and passes the chosen type to
                // TrendActivity.
                XPopHelp.showImageOrVideo(this, new BottomVideoOrImg.onTypeListener() {
                    @Override
                    public void sendType(String type) {
                        TrendActivity.start(MainActivity.this, type, null, -1);
                    }
                });
                break;
            case R.id.tv_message:
                if (lastClickId != 2)
                    switchFragment(2);
                break;
            case R.id.tv_me:
                if (lastClickId != 3)
                    switchFragment(3);
                break;
        }
    }

    private void showOrHideView(int lastClickId) {
        int i;
        for (i = 0; i < mViews.size(); i++) {
            // Two views per tab: for index 2, views 4 and 5 (the message icon and text) are
            // selected and all the others are cleared.
            if (i / 2 == lastClickId) {
                mViews.get(i).setSelected(true);
            } else {
                mViews.get(i).setSelected(false);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike a tab click, the requested tab is switched to even when it is already showing.
        lastClickId = intent.getIntExtra(EXTRA_LAST_CLICK_ID, 0);
        switchFragment(lastClickId);
    }

    @Override
    public void onBackPressed() {
        long latestBackTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores that time and shows the toast. A press at 11500 ms
        // comes 1500 ms later, which is within 2000, so the activity handles back normally.
        if (latestBackTime - firstBackTime > 2000){
            ToastUtils.showShort("再次点击退出");
            firstBackTime = latestBackTime;
        }else {
            super.onBackPressed();
        }
    }
}
