/*
 * Wires a MineInfoActivity to its layout. The constructor finds each required view under source
 * and stores it in the activity's fields. For six views it also attaches a debounced click
 * listener: the region, birthday and sex rows, the head image, and the nickname and profile
 * fields. Each of those listeners forwards to the single target.onViewClicked, which must branch
 * on the view's id. The clickable views are also kept in private fields so unbind can detach their
 * listeners. Construct on the UI thread once the layout is in place, and call unbind only once; a
 * second call throws.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MineInfoActivity target;

  /**
   * Holds the same View as clRegion but uncast, so unbind can still remove its click listener
   * after the activity's field is cleared; the other five *View fields play the same role.
   */
  private View clRegionView;

  private View clBirthdayView;

  private View clSexView;

  private View rivHeadView;

  private View etUserNickValueView;

  private View etPersonalProfileValueView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the activity's content, otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is of
    // another type; the quoted text only names the field in that error message.
    target.clNickName = Utils.findRequiredViewAsType(source, R.id.cl_nick_name, "field 'clNickName'", ConstraintLayout.class);
    // Views that also get a click handler are found once and cast separately, so the same uncast
    // reference can be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.cl_region, "field 'clRegion' and method 'onViewClicked'");
    target.clRegion = Utils.castView(view, R.id.cl_region, "field 'clRegion'", ConstraintLayout.class);
    clRegionView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_birthday, "field 'clBirthday' and method 'onViewClicked'");
    target.clBirthday = Utils.castView(view, R.id.cl_birthday, "field 'clBirthday'", ConstraintLayout.class);
    clBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sex, "field 'clSex' and method 'onViewClicked'");
    target.clSex = Utils.castView(view, R.id.cl_sex, "field 'clSex'", ConstraintLayout.class);
    clSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMineBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_base_info, "field 'llMineBaseInfo'", LinearLayout.class);
    target.tvNumberOfPersonalProfileValue = Utils.findRequiredViewAsType(source, R.id.tv_number_of_personal_profile_value, "field 'tvNumberOfPersonalProfileValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClickChangeHead = Utils.findRequiredViewAsType(source, R.id.tv_click_change_head, "field 'tvClickChangeHead'", TextView.class);
    // The nickname EditText also routes taps to onViewClicked, so the activity is told of a tap on
    // the field itself, apart from any text typed into it.
    view = Utils.findRequiredView(source, R.id.et_user_nick_value, "field 'etUserNickValue' and method 'onViewClicked'");
    target.etUserNickValue = Utils.castView(view, R.id.et_user_nick_value, "field 'etUserNickValue'", EditText.class);
    etUserNickValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegionValue = Utils.findRequiredViewAsType(source, R.id.tv_region_value, "field 'tvRegionValue'", TextView.class);
    target.tvBirthdayValue = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'tvBirthdayValue'", TextView.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tvSexValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_personal_profile_value, "field 'etPersonalProfileValue' and method 'onViewClicked'");
    target.etPersonalProfileValue = Utils.castView(view, R.id.et_personal_profile_value, "field 'etPersonalProfileValue'", EditText.class);
    etPersonalProfileValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMineInfoTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_info_title, "field 'activityMineInfoTitle'", TitleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else means a second unbind hits the null check and
    // throws instead of running twice.
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so code running after
    // unbind sees null rather than a detached view.
    target.clNickName = null;
    target.clRegion = null;
    target.clBirthday = null;
    target.clSex = null;
    target.llMineBaseInfo = null;
    target.tvNumberOfPersonalProfileValue = null;
    target.rivHead = null;
    target.tvClickChangeHead = null;
    target.etUserNickValue = null;
    target.tvRegionValue = null;
    target.tvBirthdayValue = null;
    target.tvSexValue = null;
    target.etPersonalProfileValue = null;
    target.activityMineInfoTitle = null;

    // Listeners are removed through the saved references because the activity's fields are already
    // null here; each anonymous listener holds the activity, so leaving them attached would keep
    // it reachable from the views.
    clRegionView.setOnClickListener(null);
    clRegionView = null;
    clBirthdayView.setOnClickListener(null);
    clBirthdayView = null;
    clSexView.setOnClickListener(null);
    clSexView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    etUserNickValueView.setOnClickListener(null);
    etUserNickValueView = null;
    etPersonalProfileValueView.setOnClickListener(null);
    etPersonalProfileValueView = null;
  }
}
