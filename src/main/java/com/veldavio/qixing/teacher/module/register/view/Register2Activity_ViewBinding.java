/*
 * Wires the views of Register2Activity's layout into that activity's fields and sends taps on six
 * of them to one handler. The constructor looks up each required id under a root view and stores
 * it, cast to its widget type, in the matching activity field. For the six tappable views it also
 * keeps the raw view in a field here and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind() reverses this: it nulls the activity fields, then removes the
 * listeners from the kept views. It must be called at most once after construction, because a
 * second call throws.
 */
package com.veldavio.qixing.teacher.module.register.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class Register2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind(), so a null value means the bindings were
   * already cleared.
   */
  private Register2Activity target;

  /**
   * Each *View field below keeps a view that received a click listener, so unbind() can detach
   * that listener later; there is one field for each of the six setOnClickListener calls.
   */
  private View rlIdPhotoFrontView;

  private View rlIdPhotoBackView;

  private View rlTeacherPhotoView;

  private View btnSubmitView;

  private View rlSelectAreaView;

  private View rivHeadView;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    target.activityWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_title, "field 'activityWithdrawalTitle'", TitleToolBar.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.etDetailed = Utils.findRequiredViewAsType(source, R.id.et_detailed, "field 'etDetailed'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.ivIdPhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_id_photo_front, "field 'ivIdPhotoFront'", ImageView.class);
    // Tappable views are first found untyped so the same object can be cast into the activity
    // field and also kept in rlIdPhotoFrontView for unbinding. The message names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.rl_id_photo_front, "field 'rlIdPhotoFront' and method 'onViewClicked'");
    target.rlIdPhotoFront = Utils.castView(view, R.id.rl_id_photo_front, "field 'rlIdPhotoFront'", RelativeLayout.class);
    rlIdPhotoFrontView = view;
    // The anonymous listener captures target, which is why unbind() must detach it. The debouncing
    // base class ignores a tap that arrives while an earlier tap is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdPhotoBack = Utils.findRequiredViewAsType(source, R.id.iv_id_photo_back, "field 'ivIdPhotoBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_photo_back, "field 'rlIdPhotoBack' and method 'onViewClicked'");
    target.rlIdPhotoBack = Utils.castView(view, R.id.rl_id_photo_back, "field 'rlIdPhotoBack'", RelativeLayout.class);
    rlIdPhotoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher_photo, "field 'rlTeacherPhoto' and method 'onViewClicked'");
    target.rlTeacherPhoto = Utils.castView(view, R.id.rl_teacher_photo, "field 'rlTeacherPhoto'", RelativeLayout.class);
    rlTeacherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit uses the same onViewClicked as the photo rows, so that method has to tell the taps
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onViewClicked'");
    target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
    rlSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.etInstitutionId = Utils.findRequiredViewAsType(source, R.id.et_institution_id, "field 'etInstitutionId'", EditText.class);
    target.etInstitutionName = Utils.findRequiredViewAsType(source, R.id.et_institution_name, "field 'etInstitutionName'", EditText.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    target.ivTeacherQualificationCertificatePhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_qualification_certificate_photo, "field 'ivTeacherQualificationCertificatePhoto'", ImageView.class);
    target.tvIdCardFrontTips = Utils.findRequiredViewAsType(source, R.id.tv_id_card_front_tips, "field 'tvIdCardFrontTips'", TextView.class);
    target.tvIdCardBackTips = Utils.findRequiredViewAsType(source, R.id.tv_id_card_back_tips, "field 'tvIdCardBackTips'", TextView.class);
    target.tvTeacherQualificationCertificatePhotoTips = Utils.findRequiredViewAsType(source, R.id.tv_teacher_qualification_certificate_photo_tips, "field 'tvTeacherQualificationCertificatePhotoTips'", TextView.class);
    // castView throws if the view at riv_head is not a RoundedImageView, even though the lookup
    // itself succeeded.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'mRivHead' and method 'onViewClicked'");
    target.mRivHead = Utils.castView(view, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWithdrawalTitle = null;
    target.etUserName = null;
    target.rgSex = null;
    target.rlAddress = null;
    target.etDetailed = null;
    target.etId = null;
    target.ivIdPhotoFront = null;
    target.rlIdPhotoFront = null;
    target.ivIdPhotoBack = null;
    target.rlIdPhotoBack = null;
    target.ivTeacherPhoto = null;
    target.rlTeacherPhoto = null;
    target.btnSubmit = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rlSelectArea = null;
    target.tvSelectArea = null;
    target.etInstitutionId = null;
    target.etInstitutionName = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivTeacherQualificationCertificatePhoto = null;
    target.tvIdCardFrontTips = null;
    target.tvIdCardBackTips = null;
    target.tvTeacherQualificationCertificatePhotoTips = null;
    target.mRivHead = null;
    target.mTvHead = null;

    // All six kept views were set by the constructor, so they are non-null on the first unbind.
    // Removing the listeners drops their reference to the activity.
    rlIdPhotoFrontView.setOnClickListener(null);
    rlIdPhotoFrontView = null;
    rlIdPhotoBackView.setOnClickListener(null);
    rlIdPhotoBackView = null;
    rlTeacherPhotoView.setOnClickListener(null);
    rlTeacherPhotoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlSelectAreaView.setOnClickListener(null);
    rlSelectAreaView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
  }
}
