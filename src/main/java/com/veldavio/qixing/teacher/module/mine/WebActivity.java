/*
 * Shows a web page under a title bar, driven by two intent extras. start packs the URL and title
 * into an Intent under the keys "WEB_URL" and "WEB_TITLE", and initView reads them back under the
 * same keys, so renaming either side breaks the other. initView configures the WebView and loads
 * the URL, while initListener installs a client that shows a loading indicator when a page starts
 * and hides it when that page finishes.
 */
package com.veldavio.qixing.teacher.module.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class WebActivity extends IBaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.toolbar)
    TitleToolBar mToolBar;

    /**
     * The title goes straight to the toolbar and the URL is loaded exactly as given; nothing is
     * checked on the way.
     */
    public static void start(Context context, String webUrl, String webTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("WEB_URL", webUrl);
        intent.putExtra("WEB_TITLE", webTitle);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }


    @Override
    public void initView() {
        String iRL = getIntent().getStringExtra("WEB_URL");
        String title = getIntent().getStringExtra("WEB_TITLE");
        mToolBar.setTitle(title);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setVerticalScrollBarEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置触控显示缩放按钮
        webSettings.setAppCacheEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        // Together these lay the page out at its own viewport width and start it zoomed out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom stays on through setBuiltInZoomControls while the on-screen zoom buttons are
        // hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        // With the app cache also switched off, every load goes to the network instead of reusing
        // stored copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.loadUrl(iRL);
    }

    @Override
    public void initListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

}
