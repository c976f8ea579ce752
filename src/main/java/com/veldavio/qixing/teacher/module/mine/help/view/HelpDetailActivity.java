/*
 * Shows one help entry as a web page. start() packs a HelpBean into the intent under the key
 * "helpBean", and initView reads it back, sets the toolbar title, configures the WebView and loads
 * the entry's H5 URL. The title and the page load are each skipped when the bean is absent or that
 * value is empty. The other lifecycle hooks and the list callback do nothing here.
 */
package com.veldavio.qixing.teacher.module.mine.help.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.mine.help.bean.HelpBean;
import com.veldavio.qixing.teacher.module.mine.help.contract.HelpCenterContract;
import com.veldavio.qixing.teacher.module.mine.help.presenter.HelpDetailPresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.List;

public class HelpDetailActivity extends IBaseActivity<HelpDetailPresenter> implements HelpCenterContract.View {

    private static final String TAG = "HelpDetailActivity";
    @BindView(R.id.activity_help_detail_title)
    TitleToolBar activityHelpDetailTitle;
    @BindView(R.id.wb_detail)
    WebView wbDetail;

    public static void start(Context context, HelpBean helpBean) {
        Intent intent = new Intent(context, HelpDetailActivity.class);
        //以及调用putExtras()方法传递数据
        Bundle bundle = new Bundle();
        // HelpBean must be Serializable to travel this way, and this key must match the one read
        // in initView.
        bundle.putSerializable("helpBean", helpBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public HelpDetailPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // getExtras() holds a bundle when the screen is opened through start(), which always puts
        // one into the intent.
        Bundle bundle = getIntent().getExtras();
        HelpBean helpBean = (HelpBean) bundle.getSerializable("helpBean");
        // A missing or empty title leaves the toolbar's own title in place.
        if (helpBean != null && !TextUtils.isEmpty(helpBean.getTitle())) {
            activityHelpDetailTitle.setTitle(helpBean.getTitle());
        }
        // The WebView is configured before loadUrl so that its settings and clients apply to the
        // first page.
        initWebView();
        if (helpBean != null && !TextUtils.isEmpty(helpBean.getHelpH5Url())) {
            Log.e(TAG, helpBean.getHelpH5Url());
            wbDetail.loadUrl(helpBean.getHelpH5Url());
        }
    }

    private void initWebView() {

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        wbDetail.setWebViewClient(new WebViewClient());
        WebSettings settings = wbDetail.getSettings();
        // settings 的设置
        settings.setDomStorageEnabled(true);
        // Script support and DOM storage are turned on for pages that rely on JavaScript and web
        // storage.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        wbDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }
        });
        wbDetail.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if (null != url && url.startsWith("http")) {
                }
            }
        });
        if (wbDetail != null) {
            // 替换上面的 WebChromeClient
            wbDetail.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });

        } else {
            Toast.makeText(this, "WebView为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void updateRvListView(List<HelpBean> helpBeans) {

    }
}
