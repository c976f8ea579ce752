/*
 * Shows a course's introduction page in a Tencent X5 WebView and links that page with a native
 * photo viewer. fetchData reads the CourseDetailsBean from the arguments and, when its paragraphs
 * URL is set, configures the WebView, exposes a PresentJs object to page scripts and loads the
 * URL. JsEvent messages arriving on the main thread through EventBus open PhotoActivity, and the
 * index it returns is pushed back into the page through getHiddentIndex. A touch listener tells
 * CourseDetailsActivity whether the outer container should take over scrolling.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.bean.JsEvent;
import com.veldavio.qixing.teacher.module.course.bean.PresentBean;
import com.veldavio.qixing.teacher.module.course.bean.PresentJs;
import com.veldavio.qixing.teacher.module.course.contract.CoursePresentFContract;
import com.veldavio.qixing.teacher.module.course.presenter.CoursePresentFPresenter;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 课程详情--》 课程介绍
 */

public class CoursePresentFragment extends IBaseFragment<CoursePresentFPresenter> implements CoursePresentFContract.View {
    /**
     * Bundle key under which newInstance stores the details bean and fetchData reads it back.
     */
    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.scroll_view)
    RelativeLayout mNestedScrollView;

    /**
     * Course details taken from the arguments in fetchData; its paragraphs field is the URL the
     * WebView loads.
     */
    private CourseDetailsBean mBean;

    /**
     * Stores the bean as a Serializable argument, so it comes back when the system recreates the
     * fragment.
     */
    public static CoursePresentFragment newInstance(CourseDetailsBean detailsBean) {
        Bundle args = new Bundle();
        CoursePresentFragment fragment = new CoursePresentFragment();
        args.putSerializable(EXTRA_DETAILS_BEAN, detailsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_present;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public String getTitleChar() {
        return "课程介绍";
    }

    @Override
    public CoursePresentFPresenter createPresenter() {
        return new CoursePresentFPresenter();
    }

    /**
     * Registers for EventBus so onMessageEventBus receives JsEvent posts; the unregister in
     * onDestroy must stay, or the bus keeps holding a destroyed fragment.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /**
     * 处理滑动冲突
     */
    @Override
    protected void setListener() {
        // The cast requires the host to be CourseDetailsActivity; the listener keeps this
        // reference and calls its setScrollView on each move.
        CourseDetailsActivity activity = (CourseDetailsActivity) getActivity();
        mWebView.setOnTouchListener(new View.OnTouchListener() {

            // Finger Y at the latest ACTION_MOVE and at ACTION_DOWN; they live in the listener so
            // each move is measured against the press point.
            float mCurPosY = 0.0f;
            float mPosY = 0.0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        LogUtils.e(mCurPosY - mPosY < 0.0f && Math.abs(mCurPosY - mPosY) > 25);
                        LogUtils.e(mCurPosY - mPosY > 0.0f && Math.abs(mCurPosY - mPosY) > 25);

                        // 网页在顶部且向下滑动时交给外层滚动
                        if (v.getScrollY() == 0){
                            // Worked case with the page at its top: down at y=300 and a move to
                            // y=340 gives 40, more than 25, so setScrollView(true); a move to
                            // y=310 gives only 10 and falls through.
                            if (mCurPosY - mPosY > 0.0f && Math.abs(mCurPosY - mPosY) > 25){
                                activity.setScrollView(true);
                                break;
                            }
                        }
                        // Any other move, including upward drags and drags while the page is
                        // scrolled, keeps scrolling inside the WebView.
                        activity.setScrollView(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles taps itself.
                return false;
            }

        });
    }

    @Override
    public void fetchData() {
        mBean = (CourseDetailsBean) getArguments().getSerializable(EXTRA_DETAILS_BEAN);
        // With a null paragraphs URL nothing is configured or loaded, so the WebView stays blank.
        if (mBean.paragraphs != null) {
            initWebview();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {

        WebSettings settings = mWebView.getSettings();
        WebSettings webSetting = mWebView.getSettings();

        mWebView.setVerticalScrollBarEnabled(true);
        //可以使用缩放
        settings.setBuiltInZoomControls(true);
        //关闭webview中缓存
        settings.setAppCacheEnabled(false);
        //不保存表单数据和密码
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // 启动javascript
        settings.setJavaScriptEnabled(true);
        PresentJs mPresentJs = new PresentJs();
        // Page scripts reach the PresentJs object under the global name qixing, which depends on
        // JavaScript being enabled just above.
        mWebView.addJavascriptInterface(mPresentJs, "qixing");
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        // 支持JS弹框
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // 设置默认编码
        settings.setDefaultTextEncodingName("utf-8");


        //WebView加载网页
        mWebView.loadUrl(mBean.paragraphs);
        // Both overrides only log the target URL and defer to the default behaviour, so link
        // navigation is unchanged.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e(url);

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e(request.getUrl());

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.e("onJsAlert");
                // Returning false lets the WebView show its default alert dialog.
                return false;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LogUtils.e("onJsConfirm");
                // Every confirm() is answered as cancelled without a dialog, so the page's
                // confirm() call returns false.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtils.e("onJsPrompt");
                // Every prompt() is cancelled without a dialog, so the page's prompt() call
                // returns null.
                result.cancel();
                return true;
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(JsEvent event) {
        if (event.imgList != null) {
            Gson gson = new Gson();
            // imgList is a JSON array parsed into PresentBean objects; each paragraphContent
            // becomes one entry, so an array of two objects yields two strings in the same order.
            List<PresentBean> presentBeans = gson.fromJson(event.imgList, new TypeToken<List<PresentBean>>() {
            }.getType());
            List<String> list = new ArrayList<>();
            for (PresentBean p : presentBeans) {
                list.add(p.paragraphContent);
            }
            Intent intent = new Intent(getContext(), PhotoActivity.class);
            // The list and starting position reach PhotoActivity through its static setters before
            // the intent starts, not through intent extras.
            PhotoActivity.setList(list);
            PhotoActivity.setPosition(event.index);
            // Request code 156 is matched in onActivityResult to send the viewer's final index
            // back to the page.
            startActivityForResult(intent, 156);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 156:
                // A missing index extra reads as 0; a returned 3 runs
                // javascript:getHiddentIndex(3) in the page, and the script's return value is only
                // logged.
                int index = data.getIntExtra("index", 0);
                mWebView.evaluateJavascript("javascript:getHiddentIndex(" + index + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e(s);
                    }
                });
                break;
            default:
                break;
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
