/*
 * Base activity whose onCreate sets up the layout, ButterKnife bindings, an optional immersion
 * status bar, a loading dialog and a presenter, then calls initView, initListener, initData and
 * processLogic in that order. It implements the view interface that presenters call. Loading and
 * toast calls are posted to the UI thread and skipped while the activity is finishing, and
 * bindLifecycle hands out RxLifecycle's transformer for this activity. onDestroy detaches the
 * presenter, which disposes its subscriptions, and drops the dialog and the preferences manager.
 */
package com.veldavio.qixing.teacher.base.mvp;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veldavio.qixing.teacher.util.SharedPreferencesManager;
import com.veldavio.qixing.teacher.widget.LodingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

public abstract class IBaseActivity<T extends BasePresenter> extends RxFragmentActivity implements IBaseView {
    /**
     * P层主要扩展的方法
     */
    public T presenter;
    /**
     * May return null, in which case no presenter is attached and presenter stays null.
     */
    public abstract T createPresenter();
    /**
     * 提供布局ID
     */
    public abstract @LayoutRes
    int getContentViewId();

    protected abstract void processLogic();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 绑定监听
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Static, so all activities share one TAG. Each onCreate overwrites it with its own class
     * name, and the most recently created activity's name wins.
     */
    protected static String TAG;

    protected ImmersionBar immersionBar;

    private LodingDialog mDialog;

    protected SharedPreferencesManager spManager;
    private boolean isImmersionBar = true;

    /**
     * Subclasses override this to return false, which skips the status bar setup in onCreate.
     */
    protected boolean isImmersionBar() {
        return isImmersionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Overrides receive the bundle before super.onCreate runs and before any view exists.
        setSavedInstanceState(savedInstanceState);

        super.onCreate(savedInstanceState);
        TAG = this.getClass().getName();
        setContentView(getContentViewId());
        // Binding has to follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        if (isImmersionBar()) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.keyboardEnable(true).statusBarDarkFont(true).init();
        }

        if (mDialog == null) {
            mDialog = new LodingDialog(IBaseActivity.this);
        }

        //初始化presenter
        presenter = createPresenter();
        if (presenter != null) {
            // The presenter is attached before initView and the other init calls, so those can
            // already use it and its disposables.
            presenter.attachView(this);
        }
        initView();
        initListener();
        initData();
        processLogic();
    }

    @Override
    public void showError() {

    }

    protected void initSharedPreference(String preferencesName) {
        initSharedPreference(preferencesName, 0);
    }

    protected void initSharedPreference(String preferencesName, int mode) {
        spManager = SharedPreferencesManager.getInstance(getApplicationContext(), preferencesName, mode);
    }

    /**
     * 注意：oncreate方法之前调用
     */
    protected void setSavedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading(String msg) {
        showLoading(msg, false);
    }

    @Override
    public void showLoading(int msgId) {
        String msg = getResources().getString(msgId);
        showLoading(msg, false);
    }

    public void showLoading(final String msg, final boolean isCancleable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped while finishing or when the dialog is already showing, so repeated calls
                // still leave a single dialog.
                if (!isFinishing() && mDialog != null && (!mDialog.isShowing())) {
                    mDialog.show();
                }
            }
        });


    }

    public void showLoading(@StringRes int msgId, boolean isCancleable) {
        String msg = getResources().getString(msgId);
        showLoading(msg, isCancleable);
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismiss runs whether or not the dialog is showing; mDialog becomes null only in
                // onDestroy.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public <Life> LifecycleTransformer<Life> bindLifecycle() {
        // RxLifecycle's bindToLifecycle ends the stream at the event paired with the one current
        // at subscription. For example, a subscription made in onCreate ends in onDestroy.
        return this.bindToLifecycle();
    }

    public void showToast(@StringRes int msgId) {
        showToast(getString(msgId));
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, 0);
    }

    public void showLongToast(@StringRes int msgId) {
        showToast(getString(msgId), 1);
    }

    public void showLongToast(String msg) {
        showToast(msg, 1);
    }

    /**
     * time is 0 for the short variants and 1 for the long ones, and selects the toast length.
     */
    public void showToast(final String msg, final int time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Toasts requested while finishing are dropped. Any time value other than 1 gives
                // a short toast.
                if (!isFinishing()) {
                    if (time == 1) {
                        ToastUtils.showLong(msg);
                    } else {
                        ToastUtils.showShort(msg);
                    }

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()");
        // detachView disposes the presenter's subscriptions, so its Rx streams stop along with the
        // activity.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        spManager = null;

    }
}
