/*
 * Binds the webView and scroll_view layout ids to CoursePresentFragment's fields and clears them
 * again on unbind.
 */
package com.veldavio.qixing.teacher.module.course.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.veldavio.qixing.teacher.R;

public class CoursePresentFragment_ViewBinding implements Unbinder {
  private CoursePresentFragment target;

  @UiThread
  public CoursePresentFragment_ViewBinding(CoursePresentFragment target, View source) {
    this.target = target;

    // Both lookups are required and type-checked, so a missing id or a view of another class
    // throws when binding.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePresentFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNestedScrollView = null;
  }
}
