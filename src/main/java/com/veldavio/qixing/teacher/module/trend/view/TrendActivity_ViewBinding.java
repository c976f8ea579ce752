/*
 * Binds a TrendActivity's views to its fields and its click handler, and later undoes that
 * binding. The constructor finds the content edit text, the image selector and the topic text view
 * under the source view and stores them on the target. It sends clicks on topic, cancel and send
 * to target.onViewClicked through debouncing listeners, and keeps those three views in fields so
 * unbind can detach them. unbind clears the target's fields and listeners, and each binding can be
 * unbound only once.
 */
package com.veldavio.qixing.teacher.module.trend.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.image.SelectImageView;

public class TrendActivity_ViewBinding implements Unbinder {
  private TrendActivity target;

  private View view7f0905a5;

  private View view7f0904cb;

  private View view7f090586;

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target) {
    // Uses the activity's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendActivity_ViewBinding(final TrendActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing or has the
    // wrong view type.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'mSelectImage'", SelectImageView.class);
    // The topic view is both a field and a click target, so it is found once, cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
    target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    view7f0905a5 = view;
    // The debouncing listener drops rapid repeat taps, so one burst does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and send have no field on the activity; only their listener is bound, and the view is
    // kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mSelectImage = null;
    target.mTvTopic = null;

    // Removing the listeners drops their reference to the activity.
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
  }
}
