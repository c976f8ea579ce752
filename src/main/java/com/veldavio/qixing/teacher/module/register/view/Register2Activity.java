/*
 * Collects a teacher's registration form (name, gender, region, street address, ID number,
 * institution, and photos of the ID card front, ID card back and teaching certificate) and hands
 * it to the presenter, either as a first registration or as a resubmission. The AGAIN extra picks
 * the mode: the first mode reads phone, password and third-party login fields from the launch
 * bundle, while resubmission asks the presenter for earlier data, which arrives in showRegisBean.
 * Picked images become UploadFile entries in mResult, and mQueuedImages tracks which entry belongs
 * to each document slot so that picking again replaces it. A main-thread handler starts one
 * background thread that loads the area data used by the region picker.
 */
package com.veldavio.qixing.teacher.module.register.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.login.utils.SignAboutUtil;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.login.view.activity.StatusActivity;
import com.veldavio.qixing.teacher.module.register.bean.RegisterAgainBean;
import com.veldavio.qixing.teacher.module.register.contract.Register2Contract;
import com.veldavio.qixing.teacher.module.register.presenter.Register2Presenter;
import com.veldavio.qixing.teacher.util.AreaUtils;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.IdcardValidator;
import com.veldavio.qixing.teacher.util.PictureSelectorUtils;
import com.veldavio.qixing.teacher.util.SoftInputUtils;
import com.veldavio.qixing.teacher.util.ToastUtil;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册资料填写页，也用于重新提交注册资料
 */
public class Register2Activity extends IBaseActivity<Register2Presenter> implements Register2Contract.View {

    /**
     * Key of the boolean extra written by start() and read in initView; when the extra is missing
     * the page runs in first-registration mode.
     */
    private static final String AGAIN = "again";

    @BindView(R.id.activity_withdrawal_title)
    TitleToolBar activityWithdrawalTitle;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @BindView(R.id.et_detailed)
    EditText etDetailed;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.rl_id_photo_front)
    RelativeLayout rlIdPhotoFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.rl_id_photo_back)
    RelativeLayout rlIdPhotoBack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_id_photo_back)
    ImageView ivIdPhotoBack;
    @BindView(R.id.tv_id_card_back_tips)
    TextView tvIdCardBackTips;
    @BindView(R.id.iv_id_photo_front)
    ImageView ivIdPhotoFront;
    @BindView(R.id.tv_id_card_front_tips)
    TextView tvIdCardFrontTips;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.iv_teacher_qualification_certificate_photo)
    ImageView ivTeacherQualificationCertificatePhoto;
    @BindView(R.id.tv_teacher_qualification_certificate_photo_tips)
    TextView tvTeacherQualificationCertificatePhotoTips;
    @BindView(R.id.et_institution_id)
    EditText etInstitutionId;
    @BindView(R.id.et_institution_name)
    EditText etInstitutionName;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_teacher_photo)
    RelativeLayout rlTeacherPhoto;
    @BindView(R.id.tv_head)
    TextView mTvHead;


    /**
     * Worker that loads area data; the handler creates it only while this is null, so repeated
     * MSG_LOAD_DATA messages start at most one thread.
     */
    private Thread thread;
    /**
     * Message codes for mHandler; only MSG_LOAD_DATA starts work, and the success case, sent by
     * the worker when loading finishes, takes no action.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Account fields copied from the launch bundle in first-registration mode; in resubmission
     * mode they stay null.
     */
    private String phone;
    private String avatar;
    private String password;
    private String openId;
    private String threeType;
    private String userName;
    /**
     * Starts as the same string the man radio button sets, so a form submitted without touching
     * the gender group still sends a value; showRegisBean overwrites it with the stored value.
     */
    private String sex = "男";
    private String detail;
    /**
     * Region parts set by the area picker callback or by showRegisBean; only province is checked
     * for emptiness on submit.
     */
    private String province;
    private String city;
    private String area;
    private String idCard;
    /**
     * Local paths of picked document images, set by setImageUrlData; a first registration cannot
     * be submitted until all three are non-empty.
     */
    private String idCardFront;
    private String idCardback;
    private String teacherCertificate;
    private String mInstitutionId;
    private String institutionName;
    /**
     * Image mime type passed to the picker, so only images can be chosen.
     */
    private int openType = PictureMimeType.ofImage();
    /**
     * Files handed to the presenter for upload: the avatar and up to one entry per document slot,
     * each an UploadFile tagged with its kind.
     */
    private List mResult = new ArrayList();
    /**
     * Slot keys passed to showPhoto and switched on by hideEmptyImage, setImageUrlData and
     * addLocalMedia; they are also the keys of mQueuedImages.
     */
    private static final int IMAGE_TYPE_ID_CARD_FRONT = 4;
    private static final int IMAGE_TYPE_ID_CARD_BACK = 5;
    private static final int IMAGE_TYPE_TEACHER_QUALIFICATION_CERTIFICATE = 6;
    /**
     * Server URLs of the documents from an earlier submission; hideEmptyImage blanks a slot's URL
     * when a new image is picked, so sendAgain leaves that key out and only the queued file
     * carries the image.
     */
    private String idCardFrontUrl;
    private String idCardbackUrl;
    private String teacherCertificateUrl;
    /**
     * True in resubmission mode; decides header visibility, how initData loads, and which submit
     * path is taken.
     */
    private boolean mAgain;
    /**
     * Earlier avatar URL in resubmission mode; blanked when a new avatar is picked so sendAgain
     * omits it.
     */
    private String mAvatar;
    /**
     * Slot key to the UploadFile currently in mResult for that slot, which lets addLocalMedia
     * remove the older entry before adding a new one.
     */
    private Map<Integer, UploadFile> mQueuedImages = new HashMap<>();

    /**
     * Opens the page for a first registration; the bundle should carry the extra_register_* and
     * extra_three_* keys that initData reads, and without AGAIN the page takes the
     * first-registration path.
     */
    public static void newInstance(Context context, Bundle extras) {
        Intent intent = new Intent(context, Register2Activity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Opens the page with only the mode flag; in resubmission mode initData does not read the
     * bundle, so no other extras are needed.
     */
    public static void start(Context context, boolean again) {
        Intent intent = new Intent(context, Register2Activity.class);
        intent.putExtra(AGAIN, again);
        context.startActivity(intent);
    }

    @Override
    public Register2Presenter createPresenter() {
        return new Register2Presenter();
    }

    /**
     * Sets up the status bar and reads the mode flag; initData branches on mAgain, so it relies on
     * this having run first.
     */
    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        mAgain = getIntent().getBooleanExtra(AGAIN, false);

        // First registration starts with submit disabled (alpha 153) until setBtnSubmitEnable
        // enables it, and the avatar row stays hidden; resubmission shows the avatar and leaves
        // the button as it is.
        if (!mAgain) {
            SignAboutUtil.setLoginEnabledAndAlpha(btnSubmit, 153, false);
            mTvHead.setVisibility(View.GONE);
            mRivHead.setVisibility(View.GONE);
        } else {
            mTvHead.setVisibility(View.VISIBLE);
            mRivHead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Keeps sex in step with the radio group; any other checked id leaves the previous value.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == rbMan.getId()) {
                    Log.e(TAG, "rbMan checked");
                    sex = "男";
                } else if (checkId == rbWoman.getId()) {
                    Log.e(TAG, "rbWoman checked");
                    sex = "女";

                }
            }
        });

        // Each of these four watchers re-evaluates the submit button after an edit; the
        // institution fields have no watcher and never affect it.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnSubmitEnable();
            }
        });

        etDetailed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnSubmitEnable();
            }
        });
        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnSubmitEnable();
            }
        });

        // The region TextView is changed by code only (picker callback and showRegisBean), and
        // these setText calls still fire the watcher and refresh the button.
        tvSelectArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnSubmitEnable();
            }
        });
    }

    /**
     * In first-registration mode, each non-empty bundle string is copied, and missing or empty
     * ones leave the field null. In resubmission mode the presenter is asked to load the earlier
     * data. Both modes then start loading area data.
     */
    @Override
    public void initData() {
        if (!mAgain) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (!TextUtils.isEmpty(bundle.getString("extra_register_telephone"))) {
                    phone = bundle.getString("extra_register_telephone");
                }
                if (!TextUtils.isEmpty(bundle.getString("extra_register_user_avatar"))) {
                    avatar = bundle.getString("extra_register_user_avatar");
                }
                if (!TextUtils.isEmpty(bundle.getString("extra_register_login_password"))) {
                    password = bundle.getString("extra_register_login_password");
                }
                if (!TextUtils.isEmpty(bundle.getString("extra_three_register_type_register"))) {
                    threeType = bundle.getString("extra_three_register_type_register");
                }
                if (!TextUtils.isEmpty(bundle.getString("extra_three_register_openid_register"))) {
                    openId = bundle.getString("extra_three_register_openid_register");
                }
            }
        } else {
            presenter.sendRegisBean();
        }

        // Sent in both modes, so the area data is ready whichever way the page was opened.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Fills the form with an earlier submission; a non-empty avatar URL is kept in mAvatar so
     * sendAgain sends it back unless the user picks a new one.
     */
    @Override
    public void showRegisBean(RegisterAgainBean registerAgainBean) {
        if (!TextUtils.isEmpty(registerAgainBean.avatar)) {
            mAvatar = registerAgainBean.avatar;
            GlideUtils.setImageView(this, registerAgainBean.avatar, mRivHead);
        }
        etUserName.setText(registerAgainBean.userName);

        // Taken as stored, so if it matches neither gender string both radio buttons end up
        // unchecked and that value is still submitted.
        sex = registerAgainBean.sex;

        rbMan.setChecked(TextUtils.equals("男", registerAgainBean.sex));
        rbWoman.setChecked(TextUtils.equals("女", registerAgainBean.sex));

        // Empty parts keep the current field value rather than overwriting it with an empty
        // string.
        if (!TextUtils.isEmpty(registerAgainBean.province)) {
            province = registerAgainBean.province;
        }
        if (!TextUtils.isEmpty(registerAgainBean.city)) {
            city = registerAgainBean.city;
        }
        if (!TextUtils.isEmpty(registerAgainBean.area)) {
            area = registerAgainBean.area;
        }

        // Setting this text fires the region watcher, so the submit button state is refreshed
        // along with the form.
        tvSelectArea.setText(province + "-" + city + "-" + area);

        etDetailed.setText(registerAgainBean.detail);
        etId.setText(registerAgainBean.idCard);

        // An institution field is editable only when the stored value is null or empty; a stored
        // value locks it.
        etInstitutionId.setEnabled(registerAgainBean.institutionId == null || registerAgainBean.institutionId.isEmpty());
        etInstitutionId.setText(registerAgainBean.institutionId);

        etInstitutionName.setEnabled(registerAgainBean.institutionName == null || registerAgainBean.institutionName.isEmpty());
        etInstitutionName.setText(registerAgainBean.institutionName);

        // Each document slot swaps its placeholder icon and hint for the image view and remembers
        // the server URL for sendAgain.
        ivIdPhotoFront.setVisibility(View.GONE);
        tvIdCardFrontTips.setVisibility(View.GONE);
        ivIdCardFront.setVisibility(View.VISIBLE);
        idCardFrontUrl = registerAgainBean.idCardFront;
        GlideUtils.setImageView(this, registerAgainBean.idCardFront, ivIdCardFront);

        ivIdPhotoBack.setVisibility(View.GONE);
        tvIdCardBackTips.setVisibility(View.GONE);
        ivIdCardBack.setVisibility(View.VISIBLE);
        idCardbackUrl = registerAgainBean.idCardback;
        GlideUtils.setImageView(this, registerAgainBean.idCardback, ivIdCardBack);

        ivTeacherPhoto.setVisibility(View.GONE);
        tvTeacherQualificationCertificatePhotoTips.setVisibility(View.GONE);
        ivTeacherQualificationCertificatePhoto.setVisibility(View.VISIBLE);
        teacherCertificateUrl = registerAgainBean.teacherCertificate;
        GlideUtils.setImageView(this, registerAgainBean.teacherCertificate, ivTeacherQualificationCertificatePhoto);
    }

    @OnClick({R.id.btn_submit, R.id.riv_head, R.id.rl_id_photo_back, R.id.rl_id_photo_front, R.id.rl_select_area, R.id.rl_teacher_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Values are trimmed here, while setBtnSubmitEnable checks untrimmed text, so a
                // name of only spaces enables the button but is rejected below.
                userName = etUserName.getText().toString().trim();
                detail = etDetailed.getText().toString().trim();
                idCard = etId.getText().toString().trim();
                mInstitutionId = etInstitutionId.getText().toString().trim();
                institutionName = etInstitutionName.getText().toString().trim();

                if (TextUtils.isEmpty(userName)) {
                    showToast("姓名不能为空");
                    return;
                }

                // The region check looks at province only; city and area are not checked.
                if (TextUtils.isEmpty(province)) {
                    showToast("地区不能为空");
                    return;
                }

                if (TextUtils.isEmpty(detail)) {
                    showToast("详细地址不能为空");
                    return;
                }

                // The ID number must pass IdcardValidator.isValidate18Idcard; anything else,
                // including an empty field, stops the submit.
                if (!IdcardValidator.isValidate18Idcard(idCard)) {
                    ToastUtil.showToast("身份证号码不合法");
                    return;
                }

                // Resubmission skips the three photo checks, because a slot may still be covered
                // by its earlier server URL.
                if (mAgain) {
                    sendAgain();
                } else {

                    // First registration needs a local path in all three slots, set by
                    // setImageUrlData when an image is picked.
                    if (TextUtils.isEmpty(idCardFront)) {
                        ToastUtil.showToast("身份证正面照未上传");
                        return;
                    }

                    if (TextUtils.isEmpty(idCardback)) {
                        ToastUtil.showToast("身份证反面照未上传");
                        return;
                    }

                    if (TextUtils.isEmpty(teacherCertificate)) {
                        ToastUtil.showToast("教师资格证未上传");
                        return;
                    }
                    // All form fields and the queued files go to the presenter together.
                    presenter.submit(this, mResult,
                            openId, threeType,
                            phone, avatar, password, userName, detail, sex, province, city, area, idCard,
                            mInstitutionId, institutionName);
                }


                break;
            case R.id.riv_head:
                // Avatar picker: the UploadFile is tagged REGIS_HEAD and built from
                // getAndroidQToPath on Android Q (API 29) and later, or from getPath on earlier
                // versions.
                PictureSelectorUtils.showPhone(Register2Activity.this, openType, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia localMedia = result.get(0);
                        UploadFile imgFile;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            imgFile = new UploadFile("REGIS_HEAD", localMedia.getAndroidQToPath());
                        } else {
                            imgFile = new UploadFile("REGIS_HEAD", localMedia.getPath());
                        }
                        // Blanked so sendAgain stops sending the old avatar URL.
                        mAvatar = "";

                        // Display path: cut but not compressed gives the cut path; compressed (cut
                        // or not) gives the compressed path; otherwise the original. For example
                        // cut=true, compressed=false gives getCutPath, and cut=true,
                        // compressed=true gives getCompressPath.
                        String mPath = localMedia.isCut() && !localMedia.isCompressed() ? localMedia.getCutPath() :
                                localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed() ? localMedia.getCompressPath()
                                        : localMedia.getPath();


                        // A content path is passed to Glide as a Uri only when the image is the
                        // untouched original; edited images are passed as plain path strings.
                        GlideUtils.setImageView(Register2Activity.this,
                                PictureMimeType.isContent(mPath) && !localMedia.isCut() && !localMedia.isCompressed() ?
                                        Uri.parse(mPath) : mPath, mRivHead);
                        mResult.add(imgFile);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.rl_id_photo_back:
                showPhoto(IMAGE_TYPE_ID_CARD_BACK, ivIdCardBack);
                break;
            case R.id.rl_id_photo_front:
                showPhoto(IMAGE_TYPE_ID_CARD_FRONT, ivIdCardFront);
                break;
            case R.id.rl_select_area:
                // Closes the keyboard before the picker is shown.
                SoftInputUtils.hideSoftInput(this);
                // The callback stores the three parts and writes them joined with "-", which fires
                // the region watcher.
                AreaUtils.create(this).showPickerView(new AreaUtils.onAreaListener() {
                    @Override
                    public void onSelected(String province, String city, String area) {
                        String areaStr = province + "-" + city + "-" + area;
                        Register2Activity.this.province = province;
                        Register2Activity.this.city = city;
                        Register2Activity.this.area = area;
                        tvSelectArea.setText(areaStr);
                    }
                });
                break;
            case R.id.rl_teacher_photo:
                showPhoto(IMAGE_TYPE_TEACHER_QUALIFICATION_CERTIFICATE, ivTeacherQualificationCertificatePhoto);
                break;
        }

    }

    /**
     * Builds the resubmission parameters. Each image URL is included only while still non-empty,
     * that is, not replaced by a new pick. The text fields from onViewClicked are always put,
     * while the institution values are put only when non-empty.
     */
    private void sendAgain() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(mAvatar)) {
            // The key is spelled "avater", unlike the other field names.
            params.put("avater", mAvatar);
        }

        if (!TextUtils.isEmpty(idCardFrontUrl)) {
            params.put("idCardFront", idCardFrontUrl);
        }
        if (!TextUtils.isEmpty(idCardbackUrl)) {
            params.put("idCardback", idCardbackUrl);
        }
        if (!TextUtils.isEmpty(teacherCertificateUrl)) {
            params.put("teacherCertificate", teacherCertificateUrl);
        }

        params.put("userName", userName);
        params.put("detail", detail);
        params.put("sex", sex);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("idCard", idCard);
        if (!TextUtils.isEmpty(mInstitutionId)) {
            params.put("institutionId", mInstitutionId);
        }

        if (!TextUtils.isEmpty(institutionName)) {
            params.put("institutionName", institutionName);
        }

        // The presenter receives both the map and mResult, which holds any newly picked images.
        presenter.sendAgainRegis(this, params, mResult);
    }

    /**
     * Enables submit (alpha 255) only when name, region text, street address and ID number are all
     * non-empty, and otherwise disables it with alpha 153; photos and institution fields are not
     * considered.
     */
    private void setBtnSubmitEnable() {
        String userName = etUserName.getText().toString();
        String address = tvSelectArea.getText().toString();
        String detailedy = etDetailed.getText().toString();
        String id = etId.getText().toString();

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(address) || TextUtils.isEmpty(detailedy) || TextUtils
                .isEmpty(id)) {
            SignAboutUtil.setLoginEnabledAndAlpha(btnSubmit, 153, false);
        } else {
            SignAboutUtil.setLoginEnabledAndAlpha(btnSubmit, 255, true);
        }
    }

    /**
     * 上传各种图片
     *
     * @param imageType 图片类型
     * @param view      显示的 ImageView
     */
    private void showPhoto(int imageType, final ImageView view) {
        // Shared picker flow for the three document slots: show the chosen image in the given
        // view, switch the slot to image mode and blank its server URL, record the local path,
        // then queue the file for upload.
        PictureSelectorUtils.showPhone(Register2Activity.this, openType, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia localMedia = result.get(0);
                // Same display-path choice as for the avatar: cut-only gives the cut path, any
                // compression gives the compressed path, otherwise the original.
                String mPath = localMedia.isCut() && !localMedia.isCompressed() ? localMedia.getCutPath() :
                        localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed() ? localMedia.getCompressPath()
                                : localMedia.getPath();


                GlideUtils.setImageView(Register2Activity.this,
                        PictureMimeType.isContent(mPath) && !localMedia.isCut() && !localMedia.isCompressed() ?
                                Uri.parse(mPath) : mPath, view);

                hideEmptyImage(imageType);
                // Stores getPath even on Android Q and later, where the queued upload uses
                // getAndroidQToPath; submit only checks that this path is non-empty.
                setImageUrlData(imageType, localMedia.getPath());
                addLocalMedia(imageType, localMedia);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Swaps in the file for one slot: the previous entry, if any, is taken out of mQueuedImages
     * and removed from mResult, then a new tagged UploadFile is added to both. On the first pick
     * the map returns null and nothing is removed.
     */
    private void addLocalMedia(int imageType, LocalMedia localMedia) {
        mResult.remove(mQueuedImages.remove(imageType));
        switch (imageType) {
            case IMAGE_TYPE_ID_CARD_BACK:
                UploadFile imgFileback;
                // Android Q and later use the path from getAndroidQToPath; earlier versions use
                // getPath. The same rule applies to all three slots.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    imgFileback = new UploadFile("ID_CARD_BACK", localMedia.getAndroidQToPath());
                } else {
                    imgFileback = new UploadFile("ID_CARD_BACK", localMedia.getPath());
                }
                mResult.add(imgFileback);
                mQueuedImages.put(imageType, imgFileback);
                break;
            case IMAGE_TYPE_ID_CARD_FRONT:
                UploadFile imgFile;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    imgFile = new UploadFile("ID_CARD_FRONT", localMedia.getAndroidQToPath());
                } else {
                    imgFile = new UploadFile("ID_CARD_FRONT", localMedia.getPath());
                }
                mResult.add(imgFile);
                mQueuedImages.put(imageType, imgFile);
                break;
            case IMAGE_TYPE_TEACHER_QUALIFICATION_CERTIFICATE:
                UploadFile imgFileyls;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    imgFileyls = new UploadFile("TEACHER_QUALIFICATION_CERTIFICATE", localMedia.getAndroidQToPath());
                } else {
                    imgFileyls = new UploadFile("TEACHER_QUALIFICATION_CERTIFICATE", localMedia.getPath());
                }
                mResult.add(imgFileyls);
                mQueuedImages.put(imageType, imgFileyls);
                break;
            default:
                break;
        }
    }


    /**
     * Records the local path of the picked image for a slot; unknown types are ignored.
     */
    private void setImageUrlData(int imageType, String path) {
        switch (imageType) {
            case IMAGE_TYPE_ID_CARD_BACK:
                idCardback = path;
                break;
            case IMAGE_TYPE_ID_CARD_FRONT:
                idCardFront = path;
                break;
            case IMAGE_TYPE_TEACHER_QUALIFICATION_CERTIFICATE:
                teacherCertificate = path;
                break;
            default:
                break;
        }
    }

    /**
     * Switches a slot from its placeholder to the picked image and blanks its earlier server URL,
     * so sendAgain no longer sends it.
     */
    private void hideEmptyImage(int imageType) {
        switch (imageType) {
            case IMAGE_TYPE_ID_CARD_BACK:
                idCardbackUrl = "";
                ivIdCardBack.setVisibility(View.VISIBLE);
                ivIdPhotoBack.setVisibility(View.GONE);
                tvIdCardBackTips.setVisibility(View.GONE);
                break;
            case IMAGE_TYPE_ID_CARD_FRONT:
                idCardFrontUrl = "";
                ivIdCardFront.setVisibility(View.VISIBLE);
                ivIdPhotoFront.setVisibility(View.GONE);
                tvIdCardFrontTips.setVisibility(View.GONE);
                break;
            case IMAGE_TYPE_TEACHER_QUALIFICATION_CERTIFICATE:
                teacherCertificateUrl = "";
                ivTeacherQualificationCertificatePhoto.setVisibility(View.VISIBLE);
                ivTeacherPhoto.setVisibility(View.GONE);
                tvTeacherQualificationCertificatePhotoTips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Created on the main thread with the no-argument constructor, so messages, including the one
     * the worker sends, are handled on the main looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Loads the area data off the main thread, then signals completion
                                // through the handler.
                                AreaUtils.create(Register2Activity.this).initJsonData();
                                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @Override
    protected void processLogic() {

    }

    /**
     * Opens the status page with "VERIFYING", closes the register and login pages if they are in
     * the activity stack, and then closes this page.
     */
    @Override
    public void showMainActivity() {
        StatusActivity.start(this, "VERIFYING", "");
        if (ActivityUtils.isActivityExistsInStack(RegisterActivity.class)) {
            ActivityUtils.finishActivity(RegisterActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)) {
            ActivityUtils.finishActivity(LoginActivity.class);
        }
        ActivityUtils.finishActivity(Register2Activity.class);
    }


    /**
     * Treats any gap between the decor view height and the bottom of the visible frame as an open
     * keyboard; for example, height 2000 with visible bottom 1200 gives 800, which counts as
     * showing.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight - rect.bottom != 0;
    }

    /**
     * On ACTION_DOWN only, the keyboard is hidden when it is showing and isShouldHideInput
     * approves the touch; every event, including ACTION_DOWN, is still passed to super so views
     * keep getting touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isSoftShowing()) {
                if (isShouldHideInput(v, ev)) {
                    SoftInputUtils.hideSoftInput(this);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }


    /**
     * True only when the focused view is an EditText and the touch is at or above that field's top
     * edge in window coordinates. For example, with the field's top at 600, a touch at y=400
     * returns true and one at y=700 returns false, even if it lands well below the field.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int top = l[1];
            if (event.getY() > top) {
                // 触点在输入框顶部以下，不隐藏键盘
                return false;
            } else {
                return true;
            }
        }
        // 焦点不是EditText时忽略
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register2;
    }
}
