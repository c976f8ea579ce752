/*
 * Supplies one reusable transformer that sets the threads for any Flowable it is composed into.
 */
package com.veldavio.qixing.teacher.base.network;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程执行，结果回到主线程
 */
public class RxSchedulers {

    /**
     * Applied with compose(): subscribeOn runs the upstream work on the io pool, and observeOn
     * delivers items, errors and completion on the Android main thread.
     */
    public static <T> FlowableTransformer<T, T> rxFSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
