/*
 * Adapts a Flowable of CommonResponse into two template callbacks. onNext passes each response to
 * onSuccees. onError sorts the throwable into network or non-network before calling onFailure. An
 * exception thrown by onSuccees is re-routed through onError, and one thrown by onFailure is
 * printed and swallowed, so neither escapes into the stream.
 */
package com.veldavio.qixing.teacher.base.network;

import android.accounts.NetworkErrorException;
import android.util.Log;

import io.reactivex.FlowableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.reactivestreams.Subscription;

/**
 * 网络请求返回处理类
 *
 * @param <T>
 */
public abstract class BaseFlowableSubscriber<T> implements FlowableSubscriber<CommonResponse<T>> {

    /**
     * 请求结束
     */
    protected void onRequestEnd() {
    }

    /**
     * 请求成功 回调结果。 成功：resultData字段，数据或者 null
     *
     * @param bean
     * @throws Exception
     */
    protected abstract void onSuccees(CommonResponse<T> bean) throws Exception;

    /**
     * 请求错误
     *
     * @param e
     * @param isNetWorkError true:网络异常
     * @throws Exception
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

    @Override
    public void onSubscribe(Subscription s) {
        Log.e("", "");
        // Long.MAX_VALUE signals unbounded demand, so upstream emits without backpressure limits.
        s.request(Long.MAX_VALUE);
    }

    /**
     * 请求成功
     *
     * @param o
     */
    @Override
    public void onNext(CommonResponse<T> o) {
        try {
            onSuccees(o);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure inside the success handler is reported through the same classification as
            // a stream error.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Only these five types set isNetWorkError true. Anything else, such as an HTTP error
            // status or a parse error, goes to onFailure with false.
            if (e instanceof ConnectException ||
                    e instanceof TimeoutException ||
                    e instanceof SocketTimeoutException ||
                    e instanceof NetworkErrorException ||
                    e instanceof UnknownHostException) {
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            // Swallowing here keeps onError from throwing back into the RxJava pipeline.
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
}
