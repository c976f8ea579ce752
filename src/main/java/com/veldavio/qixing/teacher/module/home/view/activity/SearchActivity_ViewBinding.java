/*
 * Finds the search screen's required views under a root view, stores them in the activity's
 * fields, and routes taps on the close icon and the cancel text to the activity's onViewClicked.
 * The two clickable views are also kept here so that unbind can detach their listeners. unbind
 * then nulls every bound field, and it may run only once.
 */
package com.veldavio.qixing.teacher.module.home.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f090248;

  private View view7f0904cb;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the content view must already be set or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Kept only so that unbind can remove the click listener from this view.
    view7f090248 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVsResults = Utils.findRequiredViewAsType(source, R.id.vs_results, "field 'mVsResults'", ViewStub.class);
    target.mVsSearch = Utils.findRequiredViewAsType(source, R.id.vs_search, "field 'mVsSearch'", ViewStub.class);
    target.mVsTip = Utils.findRequiredViewAsType(source, R.id.vs_tip, "field 'mVsTip'", ViewStub.class);
    target.mVsNotNet = Utils.findRequiredViewAsType(source, R.id.vs_not_internet, "field 'mVsNotNet'", ViewStub.class);
    // The cancel text has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClose = null;
    target.mVsResults = null;
    target.mVsSearch = null;
    target.mVsTip = null;
    target.mVsNotNet = null;

    // Removing the listeners releases the anonymous listeners, which still reference the activity.
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
  }
}
