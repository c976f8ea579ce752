/*
 * Shows a user profile page in one of four modes, chosen by the type string given to start and
 * paired with a user id. initView reads the mode and subscribes to EventBus. initData asks the
 * presenter for the matching data, and the presenter answers through the PersonalContract.View
 * callbacks. Those callbacks fill the header, decide which action buttons show and build the tab
 * fragments in the ViewPager. Follow taps go through presenter.sendFocus, and showFocusSuccess
 * flips the mFollowStatus flag that the header callbacks first set from the loaded bean.
 */
package com.veldavio.qixing.teacher.module.course.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.bean.MineInfoEvent;
import com.veldavio.qixing.teacher.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.teacher.module.course.contract.PersonalContract;
import com.veldavio.qixing.teacher.module.course.presenter.PersonalPresenter;
import com.veldavio.qixing.teacher.module.course.view.fragment.AgencyCourseFragment;
import com.veldavio.qixing.teacher.module.course.view.fragment.CourseFragment;
import com.veldavio.qixing.teacher.module.course.view.fragment.KeepFragment;
import com.veldavio.qixing.teacher.module.course.view.fragment.MovingFragment;
import com.veldavio.qixing.teacher.module.course.view.fragment.TeacherFragment;
import com.veldavio.qixing.teacher.module.enity.StructureBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.message.view.activity.ChatActivity;
import com.veldavio.qixing.teacher.module.mine.mine.view.MineInfoActivity;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.IndicatorUtils;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends IBaseActivity<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_letters)
    TextView mTvLetters;
    @BindView(R.id.tv_mine_status)
    TextView mTvMineStatus;
    @BindView(R.id.tv_uid)
    TextView mTvUid;
    @BindView(R.id.tv_fan)
    TextView mTvFan;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.indicator_personal)
    MagicIndicator mIndicatorPersonal;
    @BindView(R.id.vp_personal)
    ViewPager mVpPersonal;
    @BindView(R.id.tv_agency_status)
    TextView mTvAgencyStatus;
    @BindView(R.id.tv_edit_information)
    TextView mTvEditInformation;

    /**
     * Entry point for other screens. type should be one of the KEY_*_TYPE constants, because
     * initData only sends a request for those four values and does nothing for any other string.
     */
    public static void start(Context context, String type, int userId) {
        Intent starter = new Intent(context, PersonalActivity.class);
        starter.putExtra("extra_personal_type", type);
        starter.putExtra("extra_user_id", userId);
        context.startActivity(starter);
    }

    /**
     * Mode values passed as the type argument of start. They are compared against mType in
     * initData and in onMessageEventBus.
     */
    public static final String KEY_TEACHER_TYPE = "TEACHER_TYPE";
    public static final String KEY_STUDENT_TYPE = "STUDENT_TYPE";
    public static final String KEY_AGENCY_TYPE = "AGENCY_TYPE";
    public static final String KEY_MINE_TYPE = "MINE_TYPE";
    private String[] mTitle;
    /**
     * Paging arguments passed unchanged to every presenter request. Nothing in this class changes
     * them, so each load asks for page 1 with 20 items.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String mType;
    private static final String EXTRA_USER_ID = "extra_user_id";
    private int mUserId;
    /**
     * List type forwarded only to the teacher and own-profile requests; the student and agency
     * requests do not take it.
     */
    private String ListType = "POST";
    /**
     * Follow state of the shown profile. showStructure or showTeacher set it from the loaded bean,
     * and showFocusSuccess inverts it. showUserInfo leaves it untouched.
     */
    private boolean mFollowStatus;

    @Override
    public PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // mType drives initData's switch and the event handler, and it is also handed to every
        // fragment built in showTeacher and showUserInfo.
        mType = getIntent().getStringExtra("extra_personal_type");
        // Registered here and unregistered in onDestroy. A MineInfoEvent posted while the
        // screen exists reloads the page when it shows the signed-in user's own profile.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the presenter request starts
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(MineInfoEvent event) {
        // Reloads through the own-profile request only when this page was opened as the own
        // profile.
        if (KEY_MINE_TYPE.equals(mType)) {
            presenter.sendUserInfo(pageNo, pageSize, ListType);
        }
    }

    @Override
    public void initData() {
        // The value is -1 when the extra is missing. The own-profile request ignores mUserId; only
        // the teacher, student and agency requests send it.
        mUserId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
        // Each mode sends a different presenter request, and the result comes back through one of
        // the show* callbacks. A type outside the four constants sends no request.
        switch (mType) {
            case KEY_TEACHER_TYPE:
                presenter.getUserTeacherInfo(pageNo, pageSize, mUserId, ListType);
                break;
            case KEY_STUDENT_TYPE:
                presenter.sendStudentInfo(pageNo, pageSize, mUserId);
                break;
            case KEY_AGENCY_TYPE:
                presenter.getUserInstitutionInfo(pageNo, pageSize, mUserId);
                break;
            case KEY_MINE_TYPE:
                presenter.sendUserInfo(pageNo, pageSize, ListType);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_letters, R.id.tv_mine_status, R.id.tv_agency_status, R.id.tv_edit_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_letters:
                // Current IM SDK login state. The check below uses it to decide whether a login
                // must happen before the chat opens.
                int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                // Logged out of IM: log in again before opening the chat
                if (loginStatus == 3) {
                    // Reads the signed-in user's credentials stored in Hawk under "userInfo". If
                    // nothing is stored, the tap does nothing.
                    UserInfoBean userInfo = Hawk.get("userInfo");
                    if (userInfo != null) {
                        // The chat is opened only from the success callback, so it starts after
                        // login completes. The peer id is mUserId and the title is the name
                        // currently shown in mTvName.
                        TUIKit.login(String.valueOf(userInfo.userId), userInfo.userSign, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                LogUtils.e("登录成功");
                                ChatActivity.start(PersonalActivity.this, String.valueOf(mUserId), mTvName.getText().toString());

                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        });
                    }
                } else {
                    ChatActivity.start(PersonalActivity.this, String.valueOf(mUserId), mTvName.getText().toString());
                }
                break;
            // Both follow buttons send the same request for mUserId. The button text and
            // mFollowStatus change only when showFocusSuccess is called.
            case R.id.tv_mine_status:
            case R.id.tv_agency_status:
                presenter.sendFocus(mUserId);
                break;
            case R.id.tv_edit_information:
                // This button is made visible only by showUserInfo; showStructure and showTeacher
                // hide it.
                MineInfoActivity.start(this);
                break;
            default:
        }
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    public void showStructure(StructureBean mTaskBean) {
        List<IBaseFragment> mFragment;
        mFragment = new ArrayList<>();
        mToolbar.setTitle("机构主页");
        mTitle = new String[2];
        mTitle[0] = "机构课程";
        mTitle[1] = "老师列表";
        mFragment.add(AgencyCourseFragment.newInstance(mTaskBean));
        mFragment.add(TeacherFragment.newInstance(mTaskBean));
        mTvLetters.setVisibility(View.GONE);
        mTvUid.setVisibility(View.GONE);
        mTvMineStatus.setVisibility(View.GONE);
        // Made visible here, then set again by the self-check below.
        mTvAgencyStatus.setVisibility(View.VISIBLE);
        mTvEditInformation.setVisibility(View.GONE);
        mIvVip.setVisibility(View.GONE);
        GlideUtils.setImageView(this, mTaskBean.avatar, mRivHead);
        mTvName.setText(mTaskBean.nickname);
        mTvFan.setText("粉丝 " + mTaskBean.fanNum);
        mTvAttention.setText("关注 " + mTaskBean.followNum);
        mFollowStatus = mTaskBean.followStatus;
        // Hides the follow button when the profile belongs to the signed-in user. For example,
        // bean userId 42 with signed-in userId 42 gives GONE, and 42 against 7 gives VISIBLE.
        mTvAgencyStatus.setVisibility(mTaskBean.userId == presenter.getUserInfo().userId ? View.GONE : View.VISIBLE);
        mTvAgencyStatus.setText(mFollowStatus ? "✓已关注" : "+关注");
        // Followed means grey text on attention_then_shape; not followed means white text on
        // movable_status_on_shape. showFocusSuccess repeats this mapping, so both places must stay
        // in step.
        mTvAgencyStatus.setTextColor(mFollowStatus ? Color.parseColor("#666666") : Color.parseColor("#FFFFFF"));
        mTvAgencyStatus.setBackgroundResource(mTaskBean.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        mTvIntroduction.setText(mTaskBean.introduction);
        // Attaches the tabs to the ViewPager and indicator. Each load builds a fresh fragment list
        // and binds it here.
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), mFragment, mVpPersonal, mIndicatorPersonal, true);

    }

    @Override
    public void showTeacher(TeacherInfoBean bean) {
        List<IBaseFragment> mFragment;
        mFragment = new ArrayList<>();
        mToolbar.setTitle("个人主页");
        mTitle = new String[3];
        mTitle[0] = "动态";
        mTitle[1] = "课程";
        mTitle[2] = "收藏";
        mFragment.add(MovingFragment.newInstance(bean, mType));
        mFragment.add(CourseFragment.newInstance(bean, mType));
        mFragment.add(KeepFragment.newInstance(bean, mType));
        mTvEditInformation.setVisibility(View.GONE);
        mIvVip.setVisibility(bean.isPick ? View.VISIBLE : View.GONE);
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), mFragment, mVpPersonal, mIndicatorPersonal, true);
        GlideUtils.setImageView(this, bean.avatar, mRivHead);
        mTvName.setText(bean.nickname);
        mFollowStatus = bean.followStatus;
        // Same self-check as the agency header: when the profile id equals the signed-in id, the
        // follow button is hidden.
        mTvMineStatus.setVisibility(bean.userId == presenter.getUserInfo().userId ? View.GONE : View.VISIBLE);
        mTvMineStatus.setText(mFollowStatus ? "✓已关注" : "+关注");
        mTvMineStatus.setTextColor(mFollowStatus ? Color.parseColor("#666666") : Color.parseColor("#FFFFFF"));
        mTvMineStatus.setBackgroundResource(bean.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        mTvUid.setText("ID: " + bean.userId);
        mTvFan.setText("粉丝 " + bean.fanNum);
        mTvAttention.setText("关注 " + bean.followNum);
        mTvIntroduction.setText(bean.introduction);
        // The chat button shows only when the bean's privateNoticeStatus is true.
        mTvLetters.setVisibility(bean.privateNoticeStatus ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showFocusSuccess() {
        mFollowStatus = !mFollowStatus;
        if (mTvMineStatus.getVisibility() != View.GONE) {
            mTvMineStatus.setText(mFollowStatus ? "✓已关注" : "+关注");
            mTvMineStatus.setTextColor(mFollowStatus ? Color.parseColor("#666666") : Color.parseColor("#FFFFFF"));
            mTvMineStatus.setBackgroundResource(mFollowStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        }
        if (mTvAgencyStatus.getVisibility() != View.GONE) {
            mTvAgencyStatus.setText(mFollowStatus ? "✓已关注" : "+关注");
            mTvAgencyStatus.setTextColor(mFollowStatus ? Color.parseColor("#666666") : Color.parseColor("#FFFFFF"));
            mTvAgencyStatus.setBackgroundResource(mFollowStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        }

    }

    @Override
    public void showUserInfo(TeacherInfoBean bean) {
        List<IBaseFragment> mFragment;
        mFragment = new ArrayList<>();
        mToolbar.setTitle("个人主页");
        mTitle = new String[3];
        mTitle[0] = "动态";
        mTitle[1] = "课程";
        mTitle[2] = "收藏";
        mFragment.add(MovingFragment.newInstance(bean, mType));
        mFragment.add(CourseFragment.newInstance(bean, mType));
        mFragment.add(KeepFragment.newInstance(bean, mType));
        mTvEditInformation.setVisibility(View.VISIBLE);
        mTvLetters.setVisibility(View.GONE);
        mTvMineStatus.setVisibility(View.GONE);
        mIvVip.setVisibility(bean.isPick ? View.VISIBLE : View.GONE);
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), mFragment, mVpPersonal, mIndicatorPersonal, true);
        GlideUtils.setImageView(this, bean.avatar, mRivHead);
        mTvName.setText(bean.nickname);
        mTvUid.setText("ID: " + bean.userId);
        mTvFan.setText("粉丝 " + bean.fanNum);
        mTvAttention.setText("关注 " + bean.followNum);
        mTvIntroduction.setText(bean.introduction);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView, so events posted after the screen is destroyed
        // are not delivered to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
