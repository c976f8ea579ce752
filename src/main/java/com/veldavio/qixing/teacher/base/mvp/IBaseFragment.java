/*
 * Base fragment that keeps its inflated root view, creates and attaches a presenter once the view
 * exists, and forwards loading and toast calls to its host, which must be an IBaseActivity. Data
 * is loaded through fetchData. onResume calls it once after each view creation, and
 * prepareFetchData calls it again on demand, or only the first time when isLazyLoad is set. Status
 * bar handling is delegated to a SimpleImmersionProxy that receives the fragment's lifecycle and
 * visibility events. onDestroyView detaches the presenter and clears the root view, so the next
 * onCreateView inflates the layout again.
 */
package com.veldavio.qixing.teacher.base.mvp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.veldavio.qixing.teacher.util.SharedPreferencesManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class IBaseFragment<T extends BasePresenter> extends RxFragment implements IBaseView, SimpleImmersionOwner {

    private static final String TAG =  "BaseFragment";

    /**
     * ui是否已经初始化好
     */
    protected boolean isViewInitiated;
    /**
     * 是否已经加载过数据
     */
    protected boolean isDataInitiated;
    /**
     * 用户是否可见
     */
    protected boolean isVisibleToUser;
    /**
     * 当前父Activity
     */
    protected IBaseActivity activity;

    /**
     * 根布局View
     */
    protected View mContentView;

    /**
     * Null between onDestroyView and the next onViewCreated, and it stays null if createPresenter
     * returns null.
     */
    public T mPresenter;

    protected SharedPreferencesManager spManager;

    /**
     * 视图创建后是否尚未在onResume中加载过数据
     */
    private boolean mIsVisible = true;
    /**
     * 是否懒加载
     */
    protected boolean isLazyLoad = false;

    /**
     * Created with the fragment; the lifecycle and visibility callbacks below forward to it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (mContentView == null) {
            setContentView(getContentViewId());
        } else {
            // A kept root view is removed from its old parent first, since Android does not allow
            // a view to be added to a second parent.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    protected void setContentView(@LayoutRes int layoutId) {
        // Inflating with a null root drops the layout root's layout parameters. ButterKnife then
        // binds against this root view.
        mContentView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view, matching the detach in onDestroyView.
        // processLogic and setListener run after it is attached.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(TAG, "BaseFragment onActivityCreated...");
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
        // isViewInitiated becomes true only here, so prepareFetchData does nothing before
        // onActivityCreated.
        isViewInitiated = true;
        // The cast throws ClassCastException if the host is not an IBaseActivity. Until this line
        // runs, activity is null and the forwarding methods do nothing.
        activity = (IBaseActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mIsVisible is true after construction and after each onDestroyView, so fetchData runs on
        // the first resume of each view rather than on every resume.
        if (mIsVisible) {
            fetchData();
            mIsVisible = false;
        }
    }

    public boolean prepareFetchData() {
        // Example: once the view is ready with isLazyLoad false, every call fetches and returns
        // true. With isLazyLoad true, only the first call fetches and later calls return false.
        // These fetches come on top of the one made in onResume.
        if (isViewInitiated && (!isDataInitiated || !isLazyLoad)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    protected void initSharedPreference(String preferencesName) {
        initSharedPreference(preferencesName, 0);
    }

    protected void initSharedPreference(String preferencesName, int mode) {
        // Uses the host activity as the context, so call this after onActivityCreated; before
        // that, activity is null.
        spManager = SharedPreferencesManager.getInstance(activity, preferencesName, mode);

    }

    @Override
    public void showLoading(String msg) {
        // Checks only that a host exists, not whether it is finishing; the activity's own
        // showLoading skips a finishing activity.
        if (activity != null) {
            activity.showLoading(msg);
        }

    }

    @Override
    public void showLoading(int msgId) {
        if (isViewAttacted()) {
            String msg = getResources().getString(msgId);
            activity.showLoading(msg, false);
        }
    }

    public void showLoading(String msg, boolean isCancleable) {
        if (isViewAttacted()) {
            activity.showLoading(msg, isCancleable);
        }
    }

    public void showLoading(@StringRes int msgId, boolean isCancleable) {
        if (isViewAttacted()) {
            String msg = getResources().getString(msgId);
            activity.showLoading(msg, isCancleable);
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }

    }

    public void showToast(@StringRes int msgId) {
        showToast(getString(msgId));

    }

    public void showLongToast(@StringRes int msgId) {
        showToast(getString(msgId), 1);
    }

    public void showLongToast(String msg) {
        showToast(msg, 1);
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, 0);
    }

    private void showToast(String msg, int time) {
        if (isViewAttacted()) {
            activity.showToast(msg, time);
        }
    }

    @Override
    public void showError() {

    }

    public boolean isViewAttacted() {
        // A host that is finishing counts as detached, so toasts and the other loading overloads
        // are dropped.
        return activity != null && !activity.isFinishing();
    }

    @Override
    public LifecycleTransformer bindLifecycle() {

        // Uses the fragment's lifecycle. For example, streams started in processLogic during
        // onViewCreated end at onDestroyView.
        return this.bindToLifecycle();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Detaching disposes the presenter's subscriptions before the view is gone.
            mPresenter.detachView();
            mPresenter = null;
        }
        // Re-arms the one-time fetch in onResume for the next view.
        mIsVisible = true;
        mSimpleImmersionProxy.onDestroy();
        // Cleared so that the next onCreateView inflates a new layout and binds ButterKnife again.
        mContentView = null;
    }

    /**
     * 提供布局ID
     */
    public abstract @LayoutRes
    int getContentViewId();

    /**
     * 事件监听
     */
    protected abstract void setListener();

    /**
     * 创建P层
     */
    public abstract T createPresenter();

    /**
     * 加载数据
     */
    public abstract void fetchData();

    /**
     * 处理业务逻辑，数据逻辑
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    public boolean immersionBarEnabled() {
        // Tells the immersion proxy to manage the status bar for this fragment; a subclass returns
        // false to opt out.
        return true;
    }

    public String getTitleChar() {
        return "";
    }
}
