/*
 * Provides the single header row of an activity detail page. The row shows a title with an online
 * or offline tag, the participant count, the creation time, and a WebView that loads the
 * activity's content. The header is bound only once: after the WebView is set up, later binds
 * return at once, so list refreshes don't reload the page. getWebView and reload give the host
 * access to that WebView, and both need a bind to have happened first.
 */
package com.veldavio.qixing.teacher.module.movable.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.bean.PresentJs;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.teacher.widget.text.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class MovableDetailsHeadAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Activity mActivity;
    private Context mContext;
    private MovableDetailsBean mBean;
    /**
     * Null until the first bind that has a bean; once set, it is what stops all later binds.
     */
    private WebView mWebView;

    public MovableDetailsHeadAdapter(Activity activity, MovableDetailsBean bean) {
        mActivity = activity;
        mBean = bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //Return the layout style of the current module
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_movable_details_head, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Nothing is drawn while the bean is null, and setBean then triggers a bind. After the
        // WebView has been set up, setBean's refresh no longer changes the header.
        if (mBean == null || mWebView != null) return;

        //动态标签添加
        TagTextView tvTitle = holder.getView(R.id.tv_title);
        List<String> labelList = new ArrayList<>();
        int labelId;
        // Only activityType "ON_LINE" counts as online; anything else gets the offline text and
        // background.
        if (TextUtils.equals(mBean.activityType,"ON_LINE")) {
            labelList.add("线上");
            labelId = R.drawable.course_label_fc_shape;
        } else {
            labelList.add("线下");
            labelId = R.drawable.course_label_24_shape;
        }
        // The two leading spaces keep the title text clear of the tag.
        tvTitle.setContentAndTag("  " + mBean.activityTitle, labelId, labelList, 12);

        holder.setText(R.id.tv_people, mBean.joinNum + "人参与")
                .setText(R.id.tv_time, mBean.createTime);

        mWebView = holder.getView(R.id.webView);
        initWebView(mWebView);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(true);
        webSettings.setBuiltInZoomControls(true);//开启内置缩放
        webSettings.setAppCacheEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true); //开启 JS 支持
        // Pages loaded here can call PresentJs methods through the JavaScript name "qixing".
        webView.addJavascriptInterface(new PresentJs(), "qixing");
        // 使支持 viewport 才能让 js 中的 dom 操作生效
        webSettings.setUseWideViewPort(true);
        //扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //支持通过JS打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Caching is off, so every load and reload fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");  //设置编码格式

        //加载需要显示的网页
        webView.loadUrl(mBean.paragraphs);
        // paragraphs is loaded as a URL just above. Once the page finishes, the layout is reset to
        // full width and wrapping height so the row grows to fit the page's content.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                webView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

        });

    }

    public void setBean(MovableDetailsBean bean) {
        mBean = bean;
        // Refreshes the row, but the header contents change only if the WebView has not been set
        // up yet.
        notifyDataSetChanged();
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void reload() {
        // Timers are resumed before reloading so the page's scripts run again if they were paused.
        // mWebView must already exist, which means the header must have been bound.
        mWebView.resumeTimers();
        mWebView.reload();
    }

    public MovableDetailsBean getBean() {
        return mBean;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for the single header row.
        return 1;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
