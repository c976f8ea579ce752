/*
 * Checks how a BaseSubscriber, built on a recording IBaseView, turns each server response and each
 * failure into view calls. The view appends one tag per call to a single list, and each test
 * compares that list's string form with the whole expected sequence, so a missing, extra or
 * reordered call fails the test.
 */
package com.veldavio.qixing.teacher.base.network;

import android.app.Application;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;

/** How every presenter's subscriber sorts the server's answers and failures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseSubscriberTest {

    /**
     * Shared by the fake view and onSuccess. JUnit makes a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> seen = new ArrayList<>();

    private final IBaseView view = new IBaseView() {
        @Override public void showLoading(String msg) { seen.add("loading"); }
        @Override public void showLoading(int msgId) { seen.add("loading"); }
        @Override public void hideLoading() { seen.add("hide"); }
        @Override public void showError() { seen.add("error"); }
        @Override public void showToast(String msg) { seen.add("toast:" + msg); }
        // Null is enough here because the flowables are subscribed directly and never composed
        // with the view's lifecycle.
        @Override public <Life> LifecycleTransformer<Life> bindLifecycle() { return null; }
    };

    private BaseSubscriber<CommonResponse<String>> subscriber() {
        return new BaseSubscriber<CommonResponse<String>>(view) {
            @Override
            protected void onSuccess(CommonResponse<String> response) {
                seen.add("success:" + response.resultData);
            }
        };
    }

    @Test
    public void resultStatusDecidesBetweenSuccessAndTheServersMessage() {
        // The true response hands its data to onSuccess. The false one with a message toasts that
        // message, and the false one with a null message toasts the subscriber's fallback text. A
        // hide comes before each of the three.
        Flowable.just(new CommonResponse<>(true, "0", "data", ""),
                new CommonResponse<String>(false, "100105", null, "密码错误"),
                new CommonResponse<String>(false, "1", null, null))
                .subscribe(subscriber());

        assertEquals("[loading, hide, success:data, hide, toast:密码错误, hide, toast:返回错误 + onFail]",
                seen.toString());
    }

    @Test
    public void aNetworkFailureShowsTheErrorPageAndItsMessage() {
        // A ConnectException goes to onError, which gives hide, then the error page, then the
        // network message toast.
        Flowable.<CommonResponse<String>>error(new ConnectException()).subscribe(subscriber());

        assertEquals("[loading, hide, error, toast:网络连接异常，稍后重试]", seen.toString());
    }
}
