/*
 * Ties a request's lifecycle to an IBaseView. onStart shows a loading indicator when enabled.
 * onNext hides it and dispatches a CommonResponse by resultStatus to onSuccess or onFail. onError
 * hides it, switches the view to its error state and toasts the message chosen by ExceptionHandle.
 * Subclasses supply onSuccess and may override onFail, which by default toasts the server's
 * errorMessage.
 */
package com.veldavio.qixing.teacher.base.network;

import android.text.TextUtils;

import com.veldavio.qixing.teacher.base.mvp.IBaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 统一处理网络异常 、业务逻辑返回错误 resultStatus false
 */
public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {

    private IBaseView mIBaseView;
    /**
     * Defaults to true, so the one-argument constructor always shows and hides loading.
     */
    private boolean mIsShowLoading = true;

    public BaseSubscriber(IBaseView IBaseView) {
        this.mIBaseView = IBaseView;
    }

    public BaseSubscriber(IBaseView IBaseView, boolean isShowLoading) {
        this.mIBaseView = IBaseView;
        this.mIsShowLoading = isShowLoading;
    }

    /**
     * 请求发生错误
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        if (mIsShowLoading) {
            mIBaseView.hideLoading();
        }
        mIBaseView.showError();
        if (mIBaseView != null) {
            // The toast text comes from the exception type, e.g. a SocketTimeoutException gives
            // the server-timeout message.
            mIBaseView.showToast(ExceptionHandle.handleException(e));
        }
    }

    /**
     * 返回请求结果
     *
     * @param tResponse
     */
    @Override
    public void onNext(T tResponse) {
        // 取消 loadingView
        if (mIsShowLoading) {
            mIBaseView.hideLoading();
        }
        // 请求服务器返回正常的结果
        if (tResponse instanceof CommonResponse) {
            // An item that is not a CommonResponse reaches neither onSuccess nor onFail; only the
            // loading indicator is hidden.
            CommonResponse response = (CommonResponse) tResponse;
            // 返回true
            if (response.resultStatus) {
                onSuccess(tResponse);
            } else {
                // 返回false
                onFail(response);
            }
        }
    }

    protected abstract void onSuccess(T t);

    /**
     * resultStatus = false 返回的错误
     *
     * @param response
     */
    protected void onFail(CommonResponse response) {
        // A null or empty errorMessage falls back to a fixed text, so the user always sees some
        // toast.
        if (TextUtils.isEmpty(response.errorMessage)) {
            mIBaseView.showToast("返回错误 + onFail");
        } else {
            mIBaseView.showToast(response.errorMessage);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onStart() {
        if (mIBaseView != null) {
            if (mIsShowLoading) {
                mIBaseView.showLoading("");
            }
        }
        // Loading is shown before super.onStart, which in ResourceSubscriber requests
        // Long.MAX_VALUE and so may start emissions.
        super.onStart();
    }
}
