/*
 * Runs a sign-up form for an event in one of two modes, individual or team, chosen from the launch
 * intent. initView reads the extras and starts parsing region data off the main thread. initData
 * asks the presenter for the form template, and showEntryFor then inflates the matching ViewStub,
 * decides which fields show, pre-fills an earlier submission and locks the form when that
 * submission is passed or being verified. Values stay in the views and adapters until the
 * toolbar's right button is pressed; then they are copied into the template beans, validated and
 * sent as one request map. Team and player photos upload as soon as they are picked, but the work
 * video is kept locally until submission.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.imp.UploadFileCallback;
import com.veldavio.qixing.teacher.module.movable.adapter.AllocateAdapter;
import com.veldavio.qixing.teacher.module.movable.adapter.SignUpGroupAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.EntryFormBean;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.teacher.module.movable.bean.SignUpGroupBean;
import com.veldavio.qixing.teacher.module.movable.contract.SignUpContract;
import com.veldavio.qixing.teacher.module.movable.presenter.SignUpPresenter;
import com.veldavio.qixing.teacher.util.AreaUtils;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.PictureSelectorUtils;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.pop.BottomOptionView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class SignUpActivity extends IBaseActivity<SignUpPresenter> implements SignUpContract.View, View.OnClickListener {

    /**
     * Intent keys shared by start and initView; the boolean flag uses a literal key, so both
     * places must keep the same string.
     */
    private static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;

    private EditText mEtName;
    private Group mGroupName;
    private Group mGroupName1;
    private RadioButton mBtnMale;
    private RadioButton mBtnFemale;
    private Group mGroupGender;
    private EditText mEtCard;
    private Group mGroupCard;
    private EditText mEtPhone;
    private Group mGroupPhone;
    private TextView mTvDate;
    private Group mGroupDate;
    private TextView mTvArea;
    private Group mGroupArea;
    private TextView mTvRegion;
    private Group mGroupRegion;
    private TextView mTvGroup;
    private Group mGroupGroup;
    private TextView mTvSort;
    private EditText mEtProgramName;
    private ImageView mSelectImageView;
    @BindView(R.id.vs_personal)
    ViewStub mVsPersonal;
    @BindView(R.id.vs_group)
    ViewStub mVsGroup;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.v_status)
    View mVStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Root view of whichever ViewStub was inflated; only one of the two stubs is ever inflated per
     * screen, so the fields of the other mode stay null.
     */
    private View mInflate;
    /**
     * Set from the boolean start stores under the "extra_is_group" key; true selects the personal
     * layout, the PERSONAL activity way and setPersonalData, false selects the team path.
     */
    private boolean mIsPersonal;
    private int mActivityId;
    private RecyclerView mRvPlayer;
    private EditText mEtGroupName;
    private SignUpGroupAdapter mGroupAdapter;
    private Group mGroupImg;
    private ImageView mSelectGroupImage;
    private Group mGroupTv;
    private Group mGroupAllocate;
    private RecyclerView mRvAllocate;
    private AllocateAdapter mAllocateAdapter;
    /**
     * Last chosen positions in the area and group option popups, passed back as the preselected
     * item the next time each popup opens.
     */
    private int mAreaIndex = 0;
    private int mGroupIndex = 0;
    private List<String> mListSort;
    /**
     * -1 means no category has been picked in this session; it is passed as the preselection to
     * the popup.
     */
    private int mSortIndex = -1;
    /**
     * Same list object as mBean.fixedObj; setPersonalData and setGroupData write the entered
     * values into its beans, and the submit handler sends this list as the fixed fields.
     */
    private List<EntryFormBean.FixedObjBean> mFixedObj;
    private EntryFormBean mBean;
    /**
     * Media list from the work picker, kept raw and handed to the presenter at submit time; null
     * until a video is chosen.
     */
    private List mResult;
    /**
     * URL of a work already on the server from an earlier submission; when set, submission reuses
     * it, and picking a new video clears it so the local file is sent instead.
     */
    private String workUrl;
    /**
     * Category id sent with the submission; -1 blocks submission until it is filled from the
     * details bean or the category picker.
     */
    private int programCategoryId = -1;
    private MovableDetailsBean mDetailsBean;
    /**
     * Server URL of the team photo, set either from the pre-filled TEAM_PHOTO value or from a
     * finished upload; setGroupData treats null as not chosen.
     */
    private String mGroupUrl;
    /**
     * False once an earlier submission is passed or being verified; it is read when the adapters
     * are built, so it must be settled before ScrubPersonal creates them.
     */
    private boolean isEnable = true;

    /**
     * Opens this screen; detailsBean may be null for a first sign-up, in which case the form
     * starts empty and unlocked.
     */
    public static void start(Context context, boolean isGroup, int id, MovableDetailsBean detailsBean) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("extra_is_group", isGroup);
        intent.putExtra(EXTRA_ACTIVITY_ID, id);
        intent.putExtra(EXTRA_DETAILS_BEAN, detailsBean);
        context.startActivity(intent);
    }

    @Override
    public SignUpPresenter createPresenter() {
        return new SignUpPresenter();
    }

    @Override
    public void initView() {
        // Status bar setup comes first so the layout fits below a white bar with dark icons.
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        // Parses the province, city and district data on a background thread so the region picker
        // opened later from onClick does not block the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //在子线程中解析省市区数据
                AreaUtils.create(SignUpActivity.this).initJsonData();
            }
        }).start();
        // Defaults to -1 when the extra is missing, and that id would still be sent to the
        // presenter in initData.
        mActivityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
        mIsPersonal = getIntent().getBooleanExtra("extra_is_group", false);
        // The bean travels as a Serializable extra and may be null; every later use checks it
        // first.
        mDetailsBean = (MovableDetailsBean) getIntent().getSerializableExtra(EXTRA_DETAILS_BEAN);
    }

    /**
     * Locks or unlocks the team form in one place; it touches views found in initGroupUI, so it
     * may only run after all of them have been looked up, and false also hides the toolbar submit
     * button.
     */
    private void setButton(boolean isPass) {
        mToolbar.getTvRight().setVisibility(isPass ? View.VISIBLE : View.GONE);
        mEtGroupName.setEnabled(isPass);
        mRvPlayer.setEnabled(isPass);
        mInflate.findViewById(R.id.iv_add).setEnabled(isPass);
        mInflate.findViewById(R.id.tv_add).setEnabled(isPass);
        mEtPhone.setEnabled(isPass);
        mSelectGroupImage.setEnabled(isPass);
        mTvRegion.setEnabled(isPass);
        mTvGroup.setEnabled(isPass);
        mRvAllocate.setEnabled(isPass);
        mTvSort.setEnabled(isPass);
        mEtProgramName.setEnabled(isPass);
        mSelectImageView.setEnabled(isPass);
    }

    @Override
    public void initData() {
        // Asks for the template of the matching mode; the template arrives through showEntryFor,
        // which builds the rest of the screen.
        presenter.exerciseMatchEnrollmentForm(mActivityId,
                mIsPersonal ? "PERSONAL" : "TEAM");
    }

    @Override
    public void showEntryFor(EntryFormBean entryFormBean) {
        // Both fields are kept for the submit handler and the pickers, which read the template's
        // categories, areas, groups and team template from mBean.
        mFixedObj = entryFormBean.fixedObj;
        mBean = entryFormBean;
        ScrubPersonal(entryFormBean, mDetailsBean);
    }

    /**
     * Builds the inflated form and then the extra-options list. The init step must run first
     * because it finds mEtProgramName, mTvSort, mSelectImageView and mRvAllocate and sets
     * isEnable. A ViewStub can be inflated only once, so a second call of showEntryFor would throw
     * IllegalStateException.
     */
    private void ScrubPersonal(EntryFormBean entryFormBean, MovableDetailsBean detailsBean) {
        if (mIsPersonal) {
            initPersonal(entryFormBean, detailsBean);
        } else {
            initGroupUI(entryFormBean, detailsBean);
        }
        List<EntryFormBean.FixedObjBean> configObj;
        // With an earlier submission the list shows the saved extra options and their values, and
        // the program fields are filled from it; otherwise the blank template options are shown.
        if (mDetailsBean != null) {
            configObj = mDetailsBean.baseOptionList.configObj;
            workUrl = mDetailsBean.programUrl;
            mEtProgramName.setText(mDetailsBean.programName);
            // parseInt throws NumberFormatException when the saved category id is null or not
            // numeric, so the details bean must carry a numeric string here.
            programCategoryId = Integer.parseInt(mDetailsBean.programCategoryId);
            mTvSort.setText(mDetailsBean.programCategoryName);
            GlideUtils.setImageView(SignUpActivity.this, mDetailsBean.programUrlCover, mSelectImageView);
        } else {
            configObj = entryFormBean.configObj;
        }
        mRvAllocate.setLayoutManager(new LinearLayoutManager(this));
        // isEnable was set by initPersonal or initGroupUI, so a passed or verifying submission
        // shows read-only extra options.
        mAllocateAdapter = new AllocateAdapter(configObj, isEnable);
        mRvAllocate.setAdapter(mAllocateAdapter);
        // The list sits inside the page's own scroll, so its nested scrolling is turned off.
        mRvAllocate.setNestedScrollingEnabled(false);
    }

    private void initGroupUI(final EntryFormBean entryFormBean, final MovableDetailsBean detailsBean) {
        // Looks up every team view before anything else, because setButton in the status switch
        // below uses them all.
        mInflate = mVsGroup.inflate();
        mEtGroupName = mInflate.findViewById(R.id.et_group_name);
        mGroupName1 = mInflate.findViewById(R.id.group_name);
        mRvPlayer = mInflate.findViewById(R.id.rv_player);
        mEtPhone = mInflate.findViewById(R.id.et_phone);
        mGroupPhone = mInflate.findViewById(R.id.group_phone);
        mSelectGroupImage = mInflate.findViewById(R.id.select_group_image);
        mGroupImg = mInflate.findViewById(R.id.group_group_img);
        mTvRegion = mInflate.findViewById(R.id.tv_region);
        mGroupRegion = mInflate.findViewById(R.id.group_region);
        mTvGroup = mInflate.findViewById(R.id.tv_group);
        mGroupTv = mInflate.findViewById(R.id.group_group_tv);
        mRvAllocate = mInflate.findViewById(R.id.rv_allocate);
        mGroupAllocate = mInflate.findViewById(R.id.group_allocate);
        mTvSort = mInflate.findViewById(R.id.tv_sort);
        mEtProgramName = mInflate.findViewById(R.id.et_program_name);
        mSelectImageView = mInflate.findViewById(R.id.select_image);

        // Collects the field types the template asks for; they decide further down which rows are
        // shown.
        List<String> d = new ArrayList<>();
        for (EntryFormBean.FixedObjBean bean : entryFormBean.fixedObj) {
            d.add(bean.type);
        }
        List<SignUpGroupBean> playerBeans = new ArrayList<>();
        // An earlier submission switches the screen by its status: PASS and VERIFYING lock the
        // form and show only the status label, REFUSE keeps it editable, shows the reason when
        // there is one and relabels the submit button for resubmission; any other status changes
        // nothing.
        if (mDetailsBean != null && mDetailsBean.activityUserStatus != null) {
            switch (mDetailsBean.activityUserStatus) {
                case "PASS":
                    setButton(false);
                    isEnable = false;
                    mTvStatus.setText("已报名");
                    mTvStatus.setVisibility(View.VISIBLE);
                    mVStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setVisibility(View.GONE);
                    mTvReason.setVisibility(View.GONE);
                    break;
                case "VERIFYING":
                    setButton(false);
                    isEnable = false;
                    mTvStatus.setText("审核中");
                    mTvStatus.setVisibility(View.VISIBLE);
                    mVStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setVisibility(View.GONE);
                    mTvReason.setVisibility(View.GONE);
                    break;
                case "REFUSE":
                    setButton(true);
                    isEnable = true;
                    mTvStatus.setText("被驳回");
                    mTvStatus.setVisibility(View.VISIBLE);
                    mVStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setVisibility(View.VISIBLE);
                    mTvReason.setVisibility(View.VISIBLE);
                    if (mDetailsBean.auditOption == null || mDetailsBean.auditOption.isEmpty()) {
                        mTvReason.setVisibility(View.GONE);
                    } else {
                        mTvReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("驳回理由:" + mDetailsBean.auditOption);
                    }
                    mToolbar.setTvRightText("重新提交");
                    break;
                default:
                    break;
            }
            // Rebuilds one adapter row per saved player. Types are matched with contains, so any
            // type holding the key as a substring fills that slot, and a player without a photo
            // entry keeps url null. The saved TeamObjBean is kept on the row so setPlayerList can
            // write values back into it.
            List<EntryFormBean.TeamObjBean> list = mDetailsBean.playerList;
            for (EntryFormBean.TeamObjBean bean : list) {
                SignUpGroupBean signUpBean = new SignUpGroupBean();
                List<EntryFormBean.FixedObjBean> fixedObj = bean.fixedObj;

                for (EntryFormBean.FixedObjBean fixedObjBean : fixedObj) {
                    if (fixedObjBean.type.contains("USERNAME")) {
                        signUpBean.name = fixedObjBean.value;
                    } else if (fixedObjBean.type.contains("SEX")) {
                        signUpBean.gender = fixedObjBean.value;
                    } else if (fixedObjBean.type.contains("IDCARD")) {
                        signUpBean.code = fixedObjBean.value;
                    } else if (fixedObjBean.type.contains("PERSION_PHOTO")) {
                        signUpBean.url = fixedObjBean.value;
                    }
                }
                signUpBean.mBean = bean;
                playerBeans.add(signUpBean);
            }
            // Both branches build the player list; without earlier data it starts empty and rows
            // are added through addGroupAthlete.
            initRv(playerBeans, isEnable);
        } else {
            initRv(playerBeans, isEnable);
        }


        // Visibility follows the template's fixed types only, so a field the template no longer
        // asks for stays hidden even if the earlier submission had a value for it.
        mGroupName1.setVisibility(d.contains("TEAM_NAME") ? View.VISIBLE : View.GONE);
        mGroupPhone.setVisibility(d.contains("PHONE") ? View.VISIBLE : View.GONE);
        mGroupImg.setVisibility(d.contains("TEAM_PHOTO") ? View.VISIBLE : View.GONE);
        mGroupRegion.setVisibility(d.contains("AREA") ? View.VISIBLE : View.GONE);
        mGroupTv.setVisibility(d.contains("ACTIVITY_GROUP") ? View.VISIBLE : View.GONE);
        // The extra-options block is hidden when the template has no options, even when the
        // details bean carries saved ones.
        if (entryFormBean.configObj == null || entryFormBean.configObj.size() <= 0) {
            mGroupAllocate.setVisibility(View.GONE);
        }

        // Pre-fills team fields from the saved submission; TEAM_PHOTO also sets mGroupUrl so
        // validation passes without uploading again.
        if (detailsBean != null) {
            for (EntryFormBean.FixedObjBean bean : detailsBean.baseOptionList.fixedObj) {
                switch (bean.type) {
                    case "TEAM_NAME":
                        mEtGroupName.setText(bean.value);
                        break;
                    case "PHONE":
                        mEtPhone.setText(bean.value);
                        break;
                    case "TEAM_PHOTO":
                        GlideUtils.setImageView(this, bean.value, mSelectGroupImage);
                        mGroupUrl = bean.value;
                        break;
                    case "AREA":
                        mTvRegion.setText(bean.value);
                        break;
                    case "ACTIVITY_GROUP":
                        mTvGroup.setText(bean.value);
                        break;
                    default:
                        break;
                }
            }
        }

        // Listeners are attached after the status switch; when the form is locked, the disabled
        // views ignore the clicks.
        mTvRegion.setOnClickListener(this);
        mTvGroup.setOnClickListener(this);
        mTvSort.setOnClickListener(this);
        mSelectGroupImage.setOnClickListener(this);
        mSelectImageView.setOnClickListener(this);
        mInflate.findViewById(R.id.iv_add).setOnClickListener(this);
        mInflate.findViewById(R.id.tv_add).setOnClickListener(this);
    }

    private void initPersonal(final EntryFormBean entryFormBean, final MovableDetailsBean detailsBean) {
        // Views of the personal layout; the region, group and sort views use personal ids but land
        // in the same fields the team path uses, so onClick and submission handle both modes
        // alike.
        mInflate = mVsPersonal.inflate();

        mEtName = mInflate.findViewById(R.id.et_name);
        mGroupName = mInflate.findViewById(R.id.group_name);
        mBtnMale = mInflate.findViewById(R.id.btn_male);
        mBtnFemale = mInflate.findViewById(R.id.btn_female);
        mGroupGender = mInflate.findViewById(R.id.group_gender);
        mEtCard = mInflate.findViewById(R.id.et_card);
        mGroupCard = mInflate.findViewById(R.id.group_card);
        mEtPhone = mInflate.findViewById(R.id.et_phone);
        mGroupPhone = mInflate.findViewById(R.id.group_phone);
        mTvDate = mInflate.findViewById(R.id.tv_date);
        mGroupDate = mInflate.findViewById(R.id.group_date);
        mTvArea = mInflate.findViewById(R.id.tv_area);
        mGroupArea = mInflate.findViewById(R.id.group_area);
        mTvRegion = mInflate.findViewById(R.id.tv_personal_region);
        mGroupRegion = mInflate.findViewById(R.id.group_region);
        mTvGroup = mInflate.findViewById(R.id.tv_personal_group);
        mGroupGroup = mInflate.findViewById(R.id.group_group);
        mTvSort = mInflate.findViewById(R.id.tv_personal_sort);
        mEtProgramName = mInflate.findViewById(R.id.et_program_name);
        mSelectImageView = mInflate.findViewById(R.id.select_image);
        mRvAllocate = mInflate.findViewById(R.id.rv_allocate);
        mGroupAllocate = mInflate.findViewById(R.id.group_allocate);

        // All listeners point to onClick, which tells them apart by view id.
        mBtnMale.setOnClickListener(this);
        mBtnFemale.setOnClickListener(this);
        mTvDate.setOnClickListener(this);
        mTvArea.setOnClickListener(this);
        mTvRegion.setOnClickListener(this);
        mTvGroup.setOnClickListener(this);
        mTvSort.setOnClickListener(this);
        mSelectImageView.setOnClickListener(this);

        List<String> d = new ArrayList<>();
        for (EntryFormBean.FixedObjBean bean : entryFormBean.fixedObj) {
            d.add(bean.type);
        }
        // Same status handling as the team form but through setPersonalButton; the REFUSE reason
        // is read from mDetailsBean, the same object ScrubPersonal passes in as detailsBean.
        if (detailsBean != null && detailsBean.activityUserStatus != null) {
            switch (detailsBean.activityUserStatus) {
                case "PASS":
                    setPersonalButton(false);
                    isEnable = false;
                    mTvStatus.setText("已报名");
                    mTvStatus.setVisibility(View.VISIBLE);
                    mVStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setVisibility(View.GONE);
                    mTvReason.setVisibility(View.GONE);
                    break;
                case "VERIFYING":
                    setPersonalButton(false);
                    isEnable = false;
                    mTvStatus.setText("审核中");
                    mTvStatus.setVisibility(View.VISIBLE);
                    mVStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setVisibility(View.GONE);
                    mTvReason.setVisibility(View.GONE);
                    break;
                case "REFUSE":
                    setPersonalButton(true);
                    isEnable = true;
                    mTvStatus.setText("被驳回");
                    mTvStatus.setVisibility(View.VISIBLE);
                    mVStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setVisibility(View.VISIBLE);
                    mTvReason.setVisibility(View.VISIBLE);
                    if (mDetailsBean.auditOption == null || mDetailsBean.auditOption.isEmpty()) {
                        mTvReason.setVisibility(View.GONE);
                    } else {
                        mTvReason.setText("驳回理由:" + mDetailsBean.auditOption);
                    }
                    mToolbar.setTvRightText("重新提交");
                    break;
                default:
                    break;
            }
        }
        // Each group of views is shown only when its type is among the template's fixed fields.
        mGroupName.setVisibility(d.contains("USERNAME") ? View.VISIBLE : View.GONE);
        mGroupGender.setVisibility(d.contains("SEX") ? View.VISIBLE : View.GONE);
        mGroupCard.setVisibility(d.contains("IDCARD") ? View.VISIBLE : View.GONE);
        mGroupPhone.setVisibility(d.contains("PHONE") ? View.VISIBLE : View.GONE);
        mGroupDate.setVisibility(d.contains("BIRTHDAY") ? View.VISIBLE : View.GONE);
        mGroupArea.setVisibility(d.contains("APPLAY_AREA") ? View.VISIBLE : View.GONE);
        mGroupRegion.setVisibility(d.contains("AREA") ? View.VISIBLE : View.GONE);
        mGroupGroup.setVisibility(d.contains("ACTIVITY_GROUP") ? View.VISIBLE : View.GONE);
        if (entryFormBean.configObj == null || entryFormBean.configObj.size() <= 0) {
            mGroupAllocate.setVisibility(View.GONE);
        }

        if (detailsBean != null) {
            for (EntryFormBean.FixedObjBean bean : detailsBean.baseOptionList.fixedObj) {
                switch (bean.type) {
                    case "USERNAME":
                        mEtName.setText(bean.value);
                        break;
                    case "SEX":
                        // Any saved value other than the male label checks the female button.
                        if (TextUtils.equals("男", bean.value)) {
                            mBtnMale.setChecked(true);
                            mBtnFemale.setChecked(false);
                        } else {
                            mBtnMale.setChecked(false);
                            mBtnFemale.setChecked(true);
                        }
                        break;
                    case "IDCARD":
                        mEtCard.setText(bean.value);
                        break;
                    case "PHONE":
                        mEtPhone.setText(bean.value);
                        break;
                    case "BIRTHDAY":
                        mTvDate.setText(bean.value);
                        break;
                    case "APPLAY_AREA":
                        mTvArea.setText(bean.value);
                        break;
                    case "AREA":
                        mTvRegion.setText(bean.value);
                        break;
                    case "ACTIVITY_GROUP":
                        mTvGroup.setText(bean.value);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Locks or unlocks the personal form; it needs every personal view found first, and false also
     * hides the submit button.
     */
    private void setPersonalButton(boolean isPass) {
        mToolbar.getTvRight().setVisibility(isPass ? View.VISIBLE : View.GONE);
        mEtName.setEnabled(isPass);
        mBtnFemale.setEnabled(isPass);
        mBtnMale.setEnabled(isPass);
        mEtCard.setEnabled(isPass);
        mEtPhone.setEnabled(isPass);
        mTvDate.setEnabled(isPass);
        mTvArea.setEnabled(isPass);
        mTvRegion.setEnabled(isPass);
        mTvGroup.setEnabled(isPass);
        mRvAllocate.setEnabled(isPass);
        mTvSort.setEnabled(isPass);
        mEtProgramName.setEnabled(isPass);
        mSelectImageView.setEnabled(isPass);
    }

    /**
     * The isEnable argument is captured by the click listener, so the lock state at creation time
     * applies for the whole screen; when false, delete and photo taps on rows are ignored.
     */
    private void initRv(final List<SignUpGroupBean> list, final boolean isEnable) {
        mRvPlayer.setLayoutManager(new LinearLayoutManager(this));
        mGroupAdapter = new SignUpGroupAdapter(list, isEnable);
        mRvPlayer.setAdapter(mGroupAdapter);
        mRvPlayer.setNestedScrollingEnabled(false);
        mGroupAdapter.addChildClickViewIds(R.id.iv_delete, R.id.select_image);
        mGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull final BaseQuickAdapter adapter, @NonNull View view, final int position) {
                if (isEnable) {
                    switch (view.getId()) {
                        case R.id.iv_delete:
                            // Deletes the row at once; a photo upload still running for it is
                            // handled in uploadSuccess below.
                            mGroupAdapter.removeAt(position);
                            break;
                        case R.id.select_image:
                            final SignUpGroupBean item = (SignUpGroupBean) adapter.getItem(position);
                            // Only one image can be picked, and it is uploaded right away.
                            PictureSelectorUtils.showPhone(SignUpActivity.this, PictureMimeType.ofImage(), 1, new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    List<UploadFile> list = new ArrayList<>();
                                    for (LocalMedia media : result) {
                                        UploadFile uploadFile;
                                        // On Android Q and later the copied sandbox path is used.
                                        // If the picker gives no file name, the last path segment
                                        // is taken; for example a path ending in "/dir/pic.jpg"
                                        // yields "pic.jpg", and a path with no slash yields the
                                        // whole path because lastIndexOf returns -1.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            String fileName = media.getFileName();
                                            if (fileName == null) {
                                                fileName = (media.getAndroidQToPath().substring(media.getAndroidQToPath().lastIndexOf("/") + 1, media.getAndroidQToPath().length()));
                                            }
                                            uploadFile = new UploadFile(fileName, media.getAndroidQToPath());
                                        } else {
                                            String path = media.getRealPath() == null ? media.getPath() : media.getRealPath();
                                            String fileName = media.getFileName();
                                            if (fileName == null) {
                                                fileName = (path.substring(path.lastIndexOf("/") + 1, path.length()));
                                            }
                                            uploadFile = new UploadFile(fileName,
                                                    path);
                                        }
                                        list.add(uploadFile);
                                    }
                                    presenter.uploadFile(SignUpActivity.this, list, new UploadFileCallback() {
                                        @Override
                                        public void uploadSuccess(List<String> list) {
                                            // The row is looked up again because rows may have
                                            // been deleted or added while the upload ran; if it is
                                            // gone the result is dropped, otherwise the first
                                            // returned URL is stored and the row redrawn.
                                            int index = mGroupAdapter.getData().indexOf(item);
                                            if (index < 0) {
                                                return;
                                            }
                                            item.url = list.get(0);
                                            mGroupAdapter.setData(index, item);
                                        }

                                        @Override
                                        public void uploadFail(String msg) {
                                            showToast(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void initListener() {
        mToolbar.rightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submission order: fixed fields, extra options, program name, category, then
                // players; each check shows a message and returns on the first failure.
                // setPersonalData and setGroupData return true on failure, and they write values
                // into mFixedObj as they go.
                Map<String, Object> param = new HashMap<>();
                if (mIsPersonal) {
                    if (setPersonalData()) return;
                } else {
                    if (setGroupData()) return;
                }
                param.put("fixedObj", mFixedObj);

                // Options are read from the adapter, which holds the beans being edited. A null
                // value always fails, and an empty one fails unless its emptyStatus allows blanks.
                if (mBean.configObj != null && mBean.configObj.size() > 0) {
                    List<EntryFormBean.FixedObjBean> allData = mAllocateAdapter.getData();
                    for (EntryFormBean.FixedObjBean bean : allData) {
                        if (bean.value == null || (bean.value.isEmpty() && !bean.emptyStatus)) {
                            showToast("请输入" + bean.name);
                            return;
                        }
                    }
                    param.put("configObj", allData);
                }

                if (mEtProgramName.getText().toString().isEmpty()) {
                    showToast("请输入节目名称");
                    return;
                }

                // programCategoryId is filled either from the details bean in ScrubPersonal or by
                // the category picker in onClick.
                if (programCategoryId == -1) {
                    showToast("请选择节目类别");
                    return;
                }

                if (programCategoryId == -1) {
                    programCategoryId = mBean.category.get(mSortIndex).courseCategoryId;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("activityId", mActivityId);
                map.put("activityWay", mIsPersonal ? "PERSONAL" : "TEAM");
                map.put("programCategoryId", programCategoryId);
                map.put("programName", mEtProgramName.getText().toString());
                map.put("baseOptionList", param);
                // Team submissions add one map per player; null means a player failed validation
                // and its message is already shown.
                if (!mIsPersonal) {
                    List<Map<String, Object>> maps = setPlayerList();
                    if (maps == null) return;
                    map.put("playerList", maps);
                }
                LogUtils.d(map);
                // With no server URL for the work, a locally picked video is required and goes
                // with the request. Otherwise the existing URL is reused.
                if (workUrl == null) {
                    if (mResult == null) {
                        showToast("请上传作品");
                        return;
                    }
                    presenter.eventRegistration(SignUpActivity.this, map, mResult);
                } else {
                    presenter.sendParticipate(map, workUrl);
                }
            }
        });
    }

    /**
     * Turns each player row into a map with its fixed fields and, when present, its extra options.
     * Row values are written into the row's own template beans before the checks finish, so a
     * failed run still leaves earlier values written. A required field fails on null or empty;
     * emptyStatus true lets it through blank.
     */
    @Nullable
    private List<Map<String, Object>> setPlayerList() {
        //团队赛 选手信息
        List<Map<String, Object>> playerListData = new ArrayList<>();
        List<SignUpGroupBean> data = mGroupAdapter.getData();
        for (SignUpGroupBean bean : data) {
            Map<String, Object> fixedObjMap = new HashMap<>();
            for (EntryFormBean.FixedObjBean fixedObjBean : bean.mBean.fixedObj) {
                if (TextUtils.equals("USERNAME", fixedObjBean.type)) {
                    if (!fixedObjBean.emptyStatus) {
                        if (bean.name == null || bean.name.isEmpty()) {
                            showToast("请输入姓名");
                            return null;
                        }
                    }
                    fixedObjBean.value = bean.name;
                } else if (TextUtils.equals("SEX", fixedObjBean.type)) {
                    if (!fixedObjBean.emptyStatus) {
                        if (bean.gender == null || bean.gender.isEmpty()) {
                            showToast("请选择性别");
                            return null;
                        }
                    }
                    fixedObjBean.value = bean.gender;
                } else if (TextUtils.equals("IDCARD", fixedObjBean.type)) {
                    if (!fixedObjBean.emptyStatus) {
                        if (bean.code == null || bean.code.isEmpty()) {
                            showToast("请选择身份证");
                            return null;
                        }
                    }
                    fixedObjBean.value = bean.code;
                } else if (TextUtils.equals("PERSION_PHOTO", fixedObjBean.type)) {
                    if (!fixedObjBean.emptyStatus) {
                        if (bean.url == null || bean.url.isEmpty()) {
                            showToast("请选择个人照片");
                            return null;
                        }
                    }
                    fixedObjBean.value = bean.url;
                }
            }


            // Extra options are checked with TextUtils.isEmpty, so null and empty are treated
            // alike, and the key is left out when the row has none.
            if (bean.mBean != null) {
                if (bean.mBean.configObj != null) {
                    if (bean.mBean.configObj.size() > 0) {
                        for (EntryFormBean.FixedObjBean bean2 : bean.mBean.configObj) {
                            if (TextUtils.isEmpty(bean2.value)) {
                                if (!bean2.emptyStatus) {
                                    showToast("请输入" + bean2.name);
                                    return null;
                                }
                            }
                        }
                        fixedObjMap.put("configObj", bean.mBean.configObj);
                    }
                }
            }

            fixedObjMap.put("fixedObj", bean.mBean.fixedObj);
            playerListData.add(fixedObjMap);
        }
        return playerListData;
    }

    /**
     * Returns true to stop submission. With emptyStatus true a field may be blank or, for PHONE,
     * not an exact mobile number, and whatever text is there is still stored. TEAM_PHOTO checks
     * only that mGroupUrl is set.
     */
    private boolean setGroupData() {
        for (EntryFormBean.FixedObjBean bean : mFixedObj) {
            if (TextUtils.equals("TEAM_NAME", bean.type)) {
                if (TextUtils.isEmpty(mEtGroupName.getText().toString())) {
                    if (!bean.emptyStatus) {
                        showToast("请输入团队名称");
                        return true;
                    }
                }
                bean.value = mEtGroupName.getText().toString();
            } else if (TextUtils.equals("PHONE", bean.type)) {
                if (!RegexUtils.isMobileExact(mEtPhone.getText().toString())) {
                    if (!bean.emptyStatus) {
                        showToast("请正确输入手机号");
                        return true;
                    }
                }
                bean.value = mEtPhone.getText().toString();
            } else if (TextUtils.equals("TEAM_PHOTO", bean.type)) {
                if (mGroupUrl == null) {
                    if (!bean.emptyStatus) {
                        showToast("请选择团队照片");
                        return true;
                    }
                }
                bean.value = mGroupUrl;
            } else if (TextUtils.equals("AREA", bean.type)) {
                if (mTvRegion.getText().toString().isEmpty()) {
                    if (!bean.emptyStatus) {
                        showToast("请选择地区");
                        return true;
                    }
                }
                bean.value = mTvRegion.getText().toString();
            } else if (TextUtils.equals("ACTIVITY_GROUP", bean.type)) {
                if (mTvGroup.getText().toString().isEmpty()) {
                    if (!bean.emptyStatus) {
                        showToast("请选择赛事组别");
                        return true;
                    }
                }
                bean.value = mTvGroup.getText().toString();
            }
        }
        return false;
    }

    /**
     * Personal version of setGroupData with the same return rule. SEX always gets a value: female
     * when that button is checked, male otherwise, even if neither is checked. IDCARD must match
     * the 18-character id format unless blanks are allowed.
     */
    private boolean setPersonalData() {
        for (EntryFormBean.FixedObjBean bean : mFixedObj) {
            if (TextUtils.equals("USERNAME", bean.type)) {
                if (mEtName.getText().toString().isEmpty()) {
                    if (!bean.emptyStatus) {
                        showToast("请输入姓名");
                        return true;
                    }
                }
                bean.value = mEtName.getText().toString();
            } else if (TextUtils.equals("SEX", bean.type)) {
                bean.value = mBtnFemale.isChecked() ? "女" : "男";
            } else if (TextUtils.equals("IDCARD", bean.type)) {
                if (!RegexUtils.isIDCard18(mEtCard.getText().toString())) {
                    if (!bean.emptyStatus) {
                        showToast("请正确输入身份证");
                        return true;
                    }
                }
                bean.value = mEtCard.getText().toString();
            } else if (TextUtils.equals("PHONE", bean.type)) {
                if (!RegexUtils.isMobileExact(mEtPhone.getText().toString())) {
                    if (!bean.emptyStatus) {
                        showToast("请正确输入手机号");
                        return true;
                    }
                }
                bean.value = mEtPhone.getText().toString();
            } else if (TextUtils.equals("BIRTHDAY", bean.type)) {
                if (mTvDate.getText().toString().isEmpty()) {
                    if (!bean.emptyStatus) {
                        showToast("请选择出生日期");
                        return true;
                    }
                }
                bean.value = mTvDate.getText().toString();
            } else if (TextUtils.equals("APPLAY_AREA", bean.type)) {
                if (mTvArea.getText().toString().isEmpty()) {
                    if (!bean.emptyStatus) {
                        showToast("请选择报名赛区");
                        return true;
                    }
                }
                bean.value = mTvArea.getText().toString();
            } else if (TextUtils.equals("AREA", bean.type)) {
                if (mTvRegion.getText().toString().isEmpty()) {
                    if (!bean.emptyStatus) {
                        showToast("请选择地区");
                        return true;
                    }
                }
                bean.value = mTvRegion.getText().toString();
            } else if (TextUtils.equals("ACTIVITY_GROUP", bean.type)) {
                if (mTvGroup.getText().toString().isEmpty()) {
                    if (!bean.emptyStatus) {
                        showToast("请选择赛事组别");
                        return true;
                    }
                }
                bean.value = mTvGroup.getText().toString();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_female:
                // The two gender buttons are kept mutually exclusive here by unchecking the other
                // one.
                if (mBtnMale.isChecked()) {
                    mBtnMale.setChecked(false);
                }
                break;
            case R.id.btn_male:
                if (mBtnFemale.isChecked()) {
                    mBtnFemale.setChecked(false);
                }
                break;
            case R.id.tv_date:
                // The soft keyboard is hidden before each picker so it does not cover the popup.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is stored as year-month-day with zero-padded fields, and
                        // this text is what setPersonalData submits.
                        mTvDate.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }).setCancelColor(ContextCompat.getColor(this, R.color.color66))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorF8)).build().show();
                break;
            case R.id.tv_area:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                List<String> list = new ArrayList<>();
                // Options come from the template's activity areas; a missing list shows an empty
                // popup, and the chosen position is remembered for next time.
                if (mBean.activityArea != null) {
                    for (EntryFormBean.ActivityAreaBean bean : mBean.activityArea) {
                        list.add(bean.activityArea);
                    }
                }
                XPopHelp.showOption(this, mAreaIndex, list, new BottomOptionView.onDegreeListener() {
                    @Override
                    public void onDegree(String degree, int position) {
                        mAreaIndex = position;
                        mTvArea.setText(degree);
                    }
                });
                break;
            case R.id.tv_group:
            case R.id.tv_personal_group:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                List<String> list2 = new ArrayList<>();
                if (mBean.activityGroup != null) {
                    for (EntryFormBean.ActivityGroupBean bean : mBean.activityGroup) {
                        list2.add(bean.activityGroup);
                    }
                }
                XPopHelp.showOption(this, mGroupIndex, list2, new BottomOptionView.onDegreeListener() {
                    @Override
                    public void onDegree(String degree, int position) {
                        mGroupIndex = position;
                        mTvGroup.setText(degree);
                    }
                });
                break;
            case R.id.tv_personal_region:
            case R.id.tv_region:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // Relies on the data parsed in the background by initView; the result is joined as
                // province-city-district with hyphens.
                AreaUtils.create(this).showPickerView(new AreaUtils.onAreaListener() {
                    @Override
                    public void onSelected(String provinceStr, String cityStr, String areaStr) {
                        mTvRegion.setText(provinceStr + "-" + cityStr + "-" + areaStr);
                    }
                });
                break;
            case R.id.tv_personal_sort:
            case R.id.tv_sort:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // The name list is rebuilt each time from the template. The chosen position is
                // used to index the same category list, so names and ids stay aligned only while
                // mBean.category is unchanged.
                mListSort = new ArrayList<>();
                if (mBean.category != null) {
                    for (EntryFormBean.CategoryBean bean : mBean.category) {
                        mListSort.add(bean.courseCategoryName);
                    }
                }
                XPopHelp.showOption(this, mSortIndex, mListSort, new BottomOptionView.onDegreeListener() {
                    @Override
                    public void onDegree(String degree, int position) {
                        mSortIndex = position;
                        programCategoryId = mBean.category.get(mSortIndex).courseCategoryId;
                        mTvSort.setText(degree);
                    }
                });
                break;
            case R.id.select_image:
                // Picks one video, keeps it in mResult for upload at submit time and clears
                // workUrl so the new file replaces any earlier work.
                PictureSelectorUtils.showPhone(this, PictureMimeType.ofVideo(), 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mResult = result;
                        workUrl = null;
                        LocalMedia localMedia = result.get(0);
                        Object url;
                        // The preview prefers the crop path when cropped but not compressed, the
                        // compressed path whenever compressed, and the original path otherwise.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            // 裁剪过
                            url = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            url = localMedia.getCompressPath();
                        } else {
                            // 原图
                            url = localMedia.getPath();
                        }
                        // A content scheme path is passed to Glide as a Uri; cropped or compressed
                        // files are passed as plain paths.
                        GlideUtils.setImageView(SignUpActivity.this, (PictureMimeType.isContent((String) url) && !localMedia.isCut() && !localMedia.isCompressed()) ? Uri.parse((String) url) : url, mSelectImageView);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.select_group_image:
                // Unlike the work video, the team photo is uploaded right away, and only the
                // returned URL is kept in mGroupUrl for submission.
                PictureSelectorUtils.showPhone(this, PictureMimeType.ofImage(), 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<UploadFile> list = new ArrayList<>();
                        for (LocalMedia media : result) {
                            UploadFile uploadFile;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                String fileName = media.getFileName();
                                if (fileName == null) {
                                    fileName = (media.getAndroidQToPath().substring(media.getAndroidQToPath().lastIndexOf("/") + 1, media.getAndroidQToPath().length()));
                                }
                                uploadFile = new UploadFile(fileName, media.getAndroidQToPath());
                            } else {
                                String path = media.getRealPath() == null ? media.getPath() : media.getRealPath();
                                String fileName = media.getFileName();
                                if (fileName == null) {
                                    fileName = (path.substring(path.lastIndexOf("/") + 1, path.length()));
                                }
                                uploadFile = new UploadFile(fileName,
                                        path);
                            }
                            list.add(uploadFile);
                        }
                        presenter.uploadFile(SignUpActivity.this, list, new UploadFileCallback() {
                            @Override
                            public void uploadSuccess(List<String> list) {
                                mGroupUrl = list.get(0);
                                GlideUtils.setImageView(SignUpActivity.this, mGroupUrl, mSelectGroupImage);
                            }

                            @Override
                            public void uploadFail(String msg) {
                                showToast(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.iv_add:
            case R.id.tv_add:
                addGroupAthlete();
                break;
            default:
                break;
        }
    }

    /**
     * Adds a blank player row by copying type, optionType, emptyStatus and name from the team
     * template, without values. Each row gets its own beans, so setPlayerList can write a player's
     * values without touching the template or other rows.
     */
    private void addGroupAthlete() {
        SignUpGroupBean bean = new SignUpGroupBean();
        EntryFormBean.TeamObjBean teamObjBean = new EntryFormBean.TeamObjBean();
        List<EntryFormBean.FixedObjBean> fixedObjBeans = new ArrayList<>();
        for (EntryFormBean.FixedObjBean fixedObjBean : mBean.teamObj.fixedObj) {
            EntryFormBean.FixedObjBean newBean = new EntryFormBean.FixedObjBean();
            newBean.type = fixedObjBean.type;
            newBean.optionType = fixedObjBean.optionType;
            newBean.emptyStatus = fixedObjBean.emptyStatus;
            newBean.name = fixedObjBean.name;
            fixedObjBeans.add(newBean);
        }
        teamObjBean.fixedObj = fixedObjBeans;

        List<EntryFormBean.FixedObjBean> fixedObjBeans2 = new ArrayList<>();
        for (EntryFormBean.FixedObjBean fixedObjBean : mBean.teamObj.configObj) {
            EntryFormBean.FixedObjBean newBean = new EntryFormBean.FixedObjBean();
            newBean.type = fixedObjBean.type;
            newBean.optionType = fixedObjBean.optionType;
            newBean.emptyStatus = fixedObjBean.emptyStatus;
            newBean.name = fixedObjBean.name;
            fixedObjBeans2.add(newBean);
        }
        teamObjBean.configObj = fixedObjBeans2;
        bean.mBean = teamObjBean;
        mGroupAdapter.addData(bean);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void processLogic() {

    }

}
