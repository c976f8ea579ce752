/*
 * Shows the teacher's profile (avatar, nickname, sex, birthday, region and a 120-character
 * introduction) for editing, and sends the edited values to the presenter when the user leaves.
 * initData posts a message so the handler parses area data once on a worker thread, and it asks
 * the presenter for user info, which arrives in updateUserInfo. Row clicks open a sex popup, a
 * date picker, an area picker or the gallery, and each writes its result into a label or into the
 * avatarPath, province, city and area fields. Back and the title bar both call saveUserInfoModify.
 * finishMineInfoActivity mirrors the profile into IM, posts MineInfoEvent and closes.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.bean.MineInfoEvent;
import com.veldavio.qixing.teacher.module.enity.JsonBean;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.imp.UploadFileCallback;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.MineInfoContract;
import com.veldavio.qixing.teacher.module.mine.mine.presenter.MineInfoPresenter;
import com.veldavio.qixing.teacher.module.mine.widget.SexSelectionTips;
import com.veldavio.qixing.teacher.util.AreaUtils;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.image.GlideEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineInfoActivity extends IBaseActivity<MineInfoPresenter> implements MineInfoContract.View {

    @BindView(R.id.activity_mine_info_title)
    TitleToolBar activityMineInfoTitle;
    @BindView(R.id.ll_mine_base_info)
    LinearLayout llMineBaseInfo;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_click_change_head)
    TextView tvClickChangeHead;
    @BindView(R.id.et_user_nick_value)
    EditText etUserNickValue;
    @BindView(R.id.tv_sex_value)
    TextView tvSexValue;
    @BindView(R.id.tv_birthday_value)
    TextView tvBirthdayValue;
    @BindView(R.id.tv_region_value)
    TextView tvRegionValue;

    @BindView(R.id.et_personal_profile_value)
    EditText etPersonalProfileValue;
    @BindView(R.id.tv_number_of_personal_profile_value)
    TextView tvNumberOfPersonalProfileValue;
    /**
     * Cursor range read in afterTextChanged, used to cut the character typed past the introduction
     * limit.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Text captured in onTextChanged; afterTextChanged uses its length both for the limit check
     * and for the counter label.
     */
    private CharSequence wordNum;
    private static final int MAX_INTRODUCTION_NUMBER = 120;//个人简介编辑框最大输入量
    private Map<String, Object> mMap;
    /**
     * Last non-empty nickname from updateUserInfo. Saves and the IM update fall back to it when
     * the nickname field is empty, and it stays null until such a nickname arrives.
     */
    private String mNickname;
    OptionsPickerView pvOptions;
    public static MutableLiveData<Boolean> isModify = new MutableLiveData<>();

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Once set, stops later MSG_LOAD_DATA messages from starting a second parse in this activity
     * instance.
     */
    private Thread thread;
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Avatar value sent on save. It starts empty, takes the server avatar in updateUserInfo, and
     * is replaced by the first upload result after a gallery pick.
     */
    private String avatarPath = "";
    //修改的省份
    private String province = "";
    //修改的市区
    private String city = "";
    //修改的县
    private String area = "";
    @BindView(R.id.cl_nick_name)
    ConstraintLayout clNickName;
    @BindView(R.id.cl_sex)
    ConstraintLayout clSex;
    @BindView(R.id.cl_birthday)
    ConstraintLayout clBirthday;
    @BindView(R.id.cl_region)
    ConstraintLayout clRegion;

    /**
     * Limits the gallery to images.
     */
    private int openType = PictureMimeType.ofImage();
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
                                AreaUtils.create(MineInfoActivity.this).initJsonData();//初始化配置
                                // Sent only after initJsonData returns. The MSG_LOAD_SUCCESS case
                                // takes no action, so nothing on screen changes when parsing ends.
                                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    break;
                case MSG_LOAD_FAILED:
            }
        }
    };

    /**
     * Launches the screen with no extras. All data comes from the presenter's userInfo request.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public MineInfoPresenter createPresenter() {
        return new MineInfoPresenter();
    }


    @Override
    public void initView() {
        // White status bar with dark icons, padded so content sits below it.
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Both edit fields become non-focusable at start so no keyboard appears on open. They
        // regain focus only through a click handled in onViewClicked.
        hideSoftInputFromWindow(etUserNickValue);
        hideSoftInputFromWindow(etPersonalProfileValue);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initListener() {
        // Navigation in the title bar saves instead of closing, the same path as the back key.
        activityMineInfoTitle.setListener(new TitleToolBar.NavigationOnClickListener() {
            @Override
            public void OnClickListener(View view) {
                saveUserInfoModify();
            }
        });

        etPersonalProfileValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etPersonalProfileValue.getSelectionStart();
                selectionEnd = etPersonalProfileValue.getSelectionEnd();
                // Example: with 120 characters and one more typed at the end, the length is 121,
                // so the character just before the cursor (selectionStart - 1) up to selectionEnd
                // is removed and a toast shows the limit.
                if (wordNum.length() > MAX_INTRODUCTION_NUMBER) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etPersonalProfileValue.setText(s);
                    etPersonalProfileValue.setSelection(tempSelection);//恢复光标位置
                    Toast.makeText(MineInfoActivity.this, "最多输入" + MAX_INTRODUCTION_NUMBER + "字", Toast.LENGTH_SHORT).show();
                }
                // Counter reads as current length over the limit, for example 45 characters shows
                // "45/120".
                tvNumberOfPersonalProfileValue.setText(wordNum.length() + "/" + MAX_INTRODUCTION_NUMBER);
            }
        });
    }

    /**
     * Collects the on-screen values plus the province, city, area and avatar fields and hands them
     * all to presenter.userInfoModify. It does not close the screen itself.
     */
    private void saveUserInfoModify() {
        // An emptied nickname field is refilled with the last loaded nickname, so the screen shows
        // the value that is actually sent.
        if (etUserNickValue.getText().toString().isEmpty()) {
            etUserNickValue.setText(mNickname);
        }
        String nickname = etUserNickValue.getText().toString().isEmpty()?mNickname:etUserNickValue.getText().toString();
        String sex = tvSexValue.getText().toString();
        String birthday = tvBirthdayValue.getText().toString();
        String introduction = etPersonalProfileValue.getText().toString();
        // Sex is the label text, which is empty when the server said "未知" and nothing was picked.
        // Birthday is the label text as loaded or picked.
        presenter.userInfoModify(avatarPath, nickname, sex, birthday, province, city, area, introduction);
    }

    /**
     * Area parsing starts before the user-info request, and both finish asynchronously in either
     * order.
     */
    @Override
    public void initData() {
        //解析地区
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        //请求个人信息
        presenter.userInfo();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        // A null bean leaves every field as it was.
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.avatar)) {
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(this)
                        .load(userInfoBean.avatar)
                        .apply(options)
                        .into(rivHead);
                // The avatar is replaced only by a non-empty server value, otherwise it keeps its
                // previous value.
                avatarPath = userInfoBean.avatar;
            }
            if (!TextUtils.isEmpty(userInfoBean.nickname)) {
                //昵称
                mNickname = userInfoBean.nickname;
                etUserNickValue.setText(mNickname);
            } else {
                etUserNickValue.setText("");
            }
            //地区
            if (userInfoBean.province != null) {
                // Each region part keeps its previous value when the server sends null, so a
                // partial response does not erase a picked region.
                province = userInfoBean.province;
            }
            if (userInfoBean.city != null) {
                city = userInfoBean.city;
            }
            if (userInfoBean.area != null) {
                area = userInfoBean.area;
            }

            // Example: province "A", city "B" and an empty area display "A-B", while a non-empty
            // area "C" gives "A-B-C". With all three empty the label shows just "-".
            if (!TextUtils.isEmpty(area)) {
                tvRegionValue.setText(province + "-" + city + "-" + area);
            } else {
                tvRegionValue.setText(province + "-" + city);
            }
            //生日
            if (!TextUtils.isEmpty(userInfoBean.birthday)) {
                tvBirthdayValue.setText(userInfoBean.birthday);
            }
            //性别
            if (!TextUtils.isEmpty(userInfoBean.sex)) {
                // The server's "未知" is shown as an empty label, and that empty label is what a
                // later save sends back.
                tvSexValue.setText(TextUtils.equals(userInfoBean.sex, "未知") ? "" : userInfoBean.sex);
            }
            //简介
            if (userInfoBean.introduction == null) {
                etPersonalProfileValue.setText("");
                tvNumberOfPersonalProfileValue.setText("0/120");
            } else {
                etPersonalProfileValue.setText(userInfoBean.introduction);
                // The literal 120 mirrors MAX_INTRODUCTION_NUMBER, so both must change together.
                tvNumberOfPersonalProfileValue.setText(userInfoBean.introduction.length() + "/120");
            }
        }
    }

    /**
     * Each branch first closes the keyboard for the other inputs. The two edit fields reach this
     * handler only while they are non-focusable.
     */
    @OnClick({R.id.cl_sex, R.id.cl_birthday, R.id.cl_region, R.id.et_user_nick_value, R.id.et_personal_profile_value, R.id.riv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_sex:
                hideSoftInputFromWindow(etUserNickValue);
                hideSoftInputFromWindow(etPersonalProfileValue);
                SexSelectionTips sexSelectionTips = (SexSelectionTips) new XPopup.Builder(this)
                        .asCustom(new SexSelectionTips(this));
                sexSelectionTips.show();
                sexSelectionTips.setOnItemClickListener(new SexSelectionTips.ItemClickListener() {
                    @Override
                    public void setOnItemClickListener() {
                        // The popup's chosen text becomes the sex label and the value sent on
                        // save.
                        tvSexValue.setText(sexSelectionTips.getComment());
                        tvSexValue.setTextColor(Color.BLACK);
                        sexSelectionTips.dismiss();
                    }
                });
                break;
            case R.id.cl_birthday:
                hideSoftInputFromWindow(etUserNickValue);
                hideSoftInputFromWindow(etPersonalProfileValue);
                // The picked date is stored as "yyyy-MM-dd" text in the birthday label, the same
                // form that saveUserInfoModify sends.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 转换成目标格式
                        String getBirthdayFormatSymbol = TimeUtils.date2String(date, "yyyy-MM-dd");
                        tvBirthdayValue.setText(getBirthdayFormatSymbol);
                    }
                }).build().show();
                break;
            case R.id.cl_region:
                hideSoftInputFromWindow(etUserNickValue);
                hideSoftInputFromWindow(etPersonalProfileValue);
                // The callback overwrites all three region fields, so the next save sends the
                // newly picked region.
                AreaUtils.create(this).showPickerView(new AreaUtils.onAreaListener() {
                    @Override
                    public void onSelected(String provinceText, String cityText, String areaText) {
                        String regionText = provinceText + "-" + cityText + "-" + areaText;
                        province = provinceText;
                        city = cityText;
                        area = areaText;
                        tvRegionValue.setText(regionText);
                        tvRegionValue.setTextColor(Color.BLACK);
                    }
                });
                break;
            case R.id.et_user_nick_value:
                hideSoftInputFromWindow(etPersonalProfileValue);
                // Makes the nickname field editable again and opens the keyboard on it.
                setEditTextAttribute(etUserNickValue);
                break;
            case R.id.et_personal_profile_value:
                hideSoftInputFromWindow(etUserNickValue);
                setEditTextAttribute(etPersonalProfileValue);
                break;
            case R.id.riv_head:
                hideSoftInputFromWindow(etUserNickValue);
                hideSoftInputFromWindow(etPersonalProfileValue);
                // Opens the image picker. The avatar is uploaded as soon as a picture is chosen,
                // before any save.
                showPhoto();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only triggers a save. The screen stays open until
        // finishMineInfoActivity calls finish.
        saveUserInfoModify();
    }

    /**
     * Dropping focusability keeps the field from reopening the keyboard until setEditTextAttribute
     * restores it.
     */
    private void hideSoftInputFromWindow(EditText et) {
        et.setFocusable(false);
        hideSoftInputFromWindow();
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever view holds focus.
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Focusable-in-touch-mode and focusable are both restored before requestFocus, because a
     * non-focusable view cannot take focus.
     */
    private void setEditTextAttribute(EditText et) {
        et.setFocusableInTouchMode(true);
        et.setFocusable(true);
        et.setCursorVisible(true);
        et.requestFocus();
        // Puts the cursor after the last character.
        et.setSelection(et.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Despite the multiple selection mode, maxSelectNum(1) allows one image, so result normally
     * holds a single item.
     */
    private void showPhoto() {
        PictureSelector.create(this)
                .openGallery(openType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.MULTIPLE)// 可以选择多张图片
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isCamera(true)// 是否显示拍照按钮
                .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .maxSelectNum(1)// 最大图片选择数量
                .maxVideoSelectNum(0)// 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)//  是否可预览视频
                .isCompress(true)// 是否压缩，和isEnableCrop不能同时使用，
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // For each picked item the preview is drawn immediately as a circle, then
                        // upload files are built and sent.
                        for (LocalMedia media : result) {
                            LogUtils.i(TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.i(TAG, "压缩:" + media.getCompressPath());
                            LogUtils.i(TAG, "原图:" + media.getPath());
                            LogUtils.i(TAG, "是否裁剪:" + media.isCut());
                            LogUtils.i(TAG, "裁剪:" + media.getCutPath());
                            LogUtils.i(TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.i(TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                            Glide.with(MineInfoActivity.this)
                                    .load(media.getPath())
                                    .apply(options)
                                    .into(rivHead);
                            // Each UploadFile pairs a display name with a local path.
                            List<UploadFile> files = new ArrayList<>();
                            for (LocalMedia file : result) {
                                UploadFile uploadFile;
                                // From Android Q on, the sandbox copy path is used. The name is
                                // the media file name, or else the text after the last '/', so
                                // ".../abc.jpg" gives "abc.jpg".
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    String fileName = media.getFileName()==null?
                                            media.getAndroidQToPath().substring(
                                                    media.getAndroidQToPath().lastIndexOf("/") + 1, media.getAndroidQToPath().length()
                                            )
                                            :media.getFileName();
                                    uploadFile = new UploadFile(fileName, media.getAndroidQToPath());
                                } else {
                                    // Below Q, the real path is preferred and the plain path is
                                    // the fallback, with the name derived the same way.
                                    String tempPath = media.getRealPath() == null ? media.getPath() : media.getRealPath();
                                    String fileName = media.getFileName()==null?
                                            tempPath.substring(
                                                    tempPath.lastIndexOf("/") + 1, tempPath.length()
                                            ):media.getFileName();
                                    uploadFile = new UploadFile(fileName, tempPath);
                                }
                                files.add(uploadFile);
                            }
                            // Until uploadSuccess runs, avatarPath keeps its previous value, so a
                            // save made before then sends the old avatar.
                            presenter.uploadFile(MineInfoActivity.this, files, new UploadFileCallback() {
                                @Override
                                public void uploadSuccess(List<String> body) {
                                    // The first returned entry becomes the avatar value used on
                                    // save and in the IM profile.
                                    avatarPath = body.get(0);
                                }

                                @Override
                                public void uploadFail(String message) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Formats with Chinese year, month and day markers (pattern "yyyy年MM月dd日") and logs the epoch
     * millis first.
     */
    private String getTimeFormatText(Date date) {
        long time = date.getTime();
        Log.d("getTime()", "choice date millis: " + time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    /**
     * Same as getTimeFormatText but with the dashed "yyyy-MM-dd" pattern used for the birthday
     * label.
     */
    private String getTimeFormatSymbol(Date date) {
        long time = date.getTime();
        Log.d("getTime()", "choice date millis: " + time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Mirrors nickname, avatar and gender into the IM profile, then posts the event and closes
     * without waiting for the IM callback. Gender is male for "男", female for "女", and any other text,
     * including empty, maps to unknown.
     */
    @Override
    public void finishMineInfoActivity() {
        //修改im的用户信息
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // Either the server avatar, the uploaded avatar, or empty when neither exists.
        v2TIMUserFullInfo.setFaceUrl(avatarPath);
        // Uses the same fallback to mNickname as saveUserInfoModify.
        v2TIMUserFullInfo.setNickname(etUserNickValue.getText().toString().isEmpty()?mNickname:etUserNickValue.getText().toString());
        v2TIMUserFullInfo.setGender(TextUtils.equals(tvSexValue.getText().toString(),"男")?V2TIMUserFullInfo.V2TIM_GENDER_MALE:
                TextUtils.equals(tvSexValue.getText().toString(),"女")?V2TIMUserFullInfo.V2TIM_GENDER_FEMALE:V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("修改失败");
            }

            @Override
            public void onSuccess() {
                LogUtils.e("修改成功");
            }
        });

        // Subscribers to MineInfoEvent are notified before this screen finishes.
        EventBus.getDefault().post(new MineInfoEvent());
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void processLogic() {

    }
}
