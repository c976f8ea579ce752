/*
 * Binds AttentionAndFansActivity's annotated fields to views found under the given root, wires
 * both header rows to onViewClicked, and undoes all of it in unbind. Every lookup is a required
 * lookup by id and type, so a missing or wrongly typed view fails during construction. The two
 * clickable rows are also kept in their own fields so unbind can still remove their listeners
 * after the activity's fields are nulled.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class AttentionAndFansActivity_ViewBinding implements Unbinder {
  private AttentionAndFansActivity target;

  private View view7f0903a3;

  private View view7f0903a8;

  @UiThread
  public AttentionAndFansActivity_ViewBinding(AttentionAndFansActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionAndFansActivity_ViewBinding(final AttentionAndFansActivity target, View source
      ) {
    this.target = target;

    View view;
    target.activityMineAttentionAndFansTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_attention_and_fans_title, "field 'activityMineAttentionAndFansTitle'", TitleToolBar.class);
    target.vpAttentionAndFans = Utils.findRequiredViewAsType(source, R.id.vp_attention_and_fans, "field 'vpAttentionAndFans'", ViewPager.class);
    target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
    target.ivAttentionTitle = Utils.findRequiredViewAsType(source, R.id.iv_attention_title, "field 'ivAttentionTitle'", ImageView.class);
    target.tvFansTitle = Utils.findRequiredViewAsType(source, R.id.tv_fans_title, "field 'tvFansTitle'", TextView.class);
    target.ivFansTitle = Utils.findRequiredViewAsType(source, R.id.iv_fans_title, "field 'ivFansTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_attention_title, "field 'rlAttentionTitle' and method 'onViewClicked'");
    target.rlAttentionTitle = Utils.castView(view, R.id.rl_attention_title, "field 'rlAttentionTitle'", RelativeLayout.class);
    view7f0903a3 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a rapid double tap switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans_title, "field 'rlFansTitle' and method 'onViewClicked'");
    target.rlFansTitle = Utils.castView(view, R.id.rl_fans_title, "field 'rlFansTitle'", RelativeLayout.class);
    view7f0903a8 = view;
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
    AttentionAndFansActivity target = this.target;
    // A second unbind throws rather than doing nothing; target is cleared first so this rule
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMineAttentionAndFansTitle = null;
    target.vpAttentionAndFans = null;
    target.tvAttentionTitle = null;
    target.ivAttentionTitle = null;
    target.tvFansTitle = null;
    target.ivFansTitle = null;
    target.rlAttentionTitle = null;
    target.rlFansTitle = null;

    // Listeners are removed so the rows no longer hold references back to the activity.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
  }
}
