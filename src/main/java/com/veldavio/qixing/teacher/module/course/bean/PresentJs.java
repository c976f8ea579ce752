package com.veldavio.qixing.teacher.module.course.bean;

import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;

public class PresentJs {

    /**
     * Called from the page's JavaScript; forwards the image list and the tapped index over EventBus.
     */
    @JavascriptInterface
    public void getImgList(String imgList, int index) {
        // WebView calls this on its own JavaScript thread, not the main thread, so subscribers
        // must switch threads before touching views.
        EventBus.getDefault().post(new JsEvent(imgList, index));
    }
}
