/*
 * Shows the signed-in user's organization page in one of four certification states: not certified,
 * under review, certified or rejected. The state is first taken from an intent extra in
 * processLogic. After that it comes from the MyOrganizationContract.View callbacks, which follow
 * the course-list request made in initData or on pull-to-refresh. Each callback ends a pending
 * refresh and switches the visible layout group through showOrganizationCertificationType. It also
 * fills the header, and for the review and certified states it rebuilds the two-tab ViewPager. A
 * scroll listener pins a second tab indicator under the toolbar, and the toolbar's right icon
 * offers unbinding or dialing the organization.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationCourseListBean;
import com.veldavio.qixing.teacher.module.mine.organization.bean.MyOrganizationTeacherListBean;
import com.veldavio.qixing.teacher.module.mine.organization.contract.MyOrganizationContract;
import com.veldavio.qixing.teacher.module.mine.organization.presenter.MyOrganizationPresenter;
import com.veldavio.qixing.teacher.module.mine.organization.view.fragment.CurriculumFragment;
import com.veldavio.qixing.teacher.module.mine.organization.view.fragment.TeacherFragment;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.IndicatorUtils;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.dialog.ChoiceDialog;
import com.veldavio.qixing.teacher.widget.pop.PopWindow;
import com.veldavio.qixing.teacher.widget.scroll.CustomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Desc 机构资料
 */
public class MyOrganizationActivity extends IBaseActivity<MyOrganizationPresenter> implements MyOrganizationContract.View {


    /**
     * Intent key for the certification state. If it is missing, processLogic reads 0, which
     * matches no case, so no layout group is switched until a presenter callback arrives.
     */
    private static final String EXTRA_CERTIFIED_STATE = "extra_certified_state";
    //机构未认证选择
    public static final int TYPE_ORGANIZATION_NOT_CERTIFIED = 1;
    //机构审核中
    public static final int TYPE_ORGANIZATION_CL_UNDER_REVIEW = 2;
    //机构已认证
    public static final int TYPE_ORGANIZATION_CERTIFIED = 3;
    //机构审核失败
    public static final int TYPE_ORGANIZATION_FAIL = 4;
    //tab
    public static String[] ORGANIZATION_TITLES = {"机构课程", "老师列表"};
    /**
     * Tab indices serve as ViewPager positions and as mFragments keys, so they must follow the
     * title order added in initViewPagerFragment.
     */
    public static final int TAB_CURRICULUM = 0;
    public static final int TAB_TEACHER = 1;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Toolbar whose right icon opens the organization popup; its measured height is the pinning
     * threshold used by the scroll listener.
     */
    @BindView(R.id.activity_withdrawal_title)
    TitleToolBar activityWithdrawalTitle;
    @BindView(R.id.iv_not_certified)
    ImageView ivNotCertified;
    @BindView(R.id.btn_bind_mechanism)
    Button btnBindMechanism;
    @BindView(R.id.cl_not_certified)
    ViewGroup clNotCertified;
    //审核中
    @BindView(R.id.cl_under_review)
    ViewGroup clUnderReview;
    @BindView(R.id.tv_bind_other)
    TextView tvBindOther;
    @BindView(R.id.cl_audit_failed)
    ViewGroup clAuditFailed;
    @BindView(R.id.sv_view_audit_failed)
    ScrollView svViewAuditFailed;
    //机构
    @BindView(R.id.cl_mechanism)
    ViewGroup clMechanism;

    //机构标题
    @BindView(R.id.tv_mechanism_id)
    TextView tvMechanismId;
    @BindView(R.id.tv_mechanism_name)
    TextView tvMechanismName;

    //机构布局
    @BindView(R.id.riv_mechanism_head)
    RoundedImageView rivMechanismHead;
    @BindView(R.id.btn_follow)
    TextView btnFollow;
    @BindView(R.id.tv_follow_fans)
    TextView tvFollowFans;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    /**
     * Pinned copy of the tab bar, shown only while the inline indicator has scrolled up to the
     * toolbar; it is bound directly to the ViewPager.
     */
    @BindView(R.id.indicator_top)
    MagicIndicator indicatorTop;
    /**
     * Inline tab bar inside the scrolling content; it only carries titles, and its selection is
     * kept in step by mPageChangeListener.
     */
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Custom scroll view whose setNeedScroll is switched off while the tab bar is pinned.
     */
    @BindView(R.id.nested_scroll_view)
    CustomScrollView nestedScrollView;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    @BindView(R.id.ll_tab_layout)
    ViewGroup llTabLayout;
    //提交失败
    @BindView(R.id.tv_fail_mechanism_id)
    TextView tvFailMechanismId;
    @BindView(R.id.tv_fail_mechanism_name)
    TextView tvFailMechanismName;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.tv_fail_mechanism_id_tip)
    TextView tvFailMechanismIdTip;
    @BindView(R.id.tv_fail_mechanism_name_tip)
    TextView tvFailMechanismNameTip;
    @BindView(R.id.tv_fail_reason_tip)
    TextView tvFailReasonTip;


    /**
     * Set on every scroll change: true while the tab bar is pinned under the toolbar, false
     * otherwise.
     */
    public MutableLiveData<Boolean> isScroll = new MutableLiveData<>();
    /**
     * Filled by dealWithViewPager after the first layout pass; until then it is 0, so pinning only
     * happens once the indicator reaches screen Y 0.
     */
    private int toolBarPositionY;//toolBar的高度
    private CurriculumFragment mCurriculumFragment;//课程fragment
    private TeacherFragment mTeacherFragment;//老师fragment
    /**
     * Cache for createFragment, keyed by tab index.
     */
    private Map<Integer, Fragment> mFragments = new HashMap<>();
    /**
     * Set by pull-to-refresh and cleared by the first view callback, which also stops the refresh
     * spinner.
     */
    private boolean isRefresh;//是否刷新
    /**
     * Load more is disabled, so every request in this class is sent with page 1 and this size.
     */
    int pageNo = 1;//页
    int pageSize = 20;//条数
    /**
     * Written only by the certified callbacks; it is shown in the phone popup and used to build
     * the dial URI.
     */
    private String organizationTel;//机构电话
    private int organizationId;//机构id
    /**
     * Follow state from the last loaded bean, flipped locally by updateFollowStatus.
     */
    private boolean organizationStatus = false;//关注状态
    private int mType;//用来存储机构的认证状态
    /**
     * Follow and fan counts are cached so updateFollowStatus can rewrite the counter text without
     * a reload.
     */
    private int mFollowNum;//存储关注量
    private int mFanNum;//存储粉丝量
    /**
     * Kept so a rebuild of the pager can remove the previous listener before it adds a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;//页面切换监听

    /**
     * Starts the page with a known certification state, so processLogic can show the right layout
     * before data arrives.
     */
    public static void newInstance(Context context, int certifiedState) {
        Intent intent = new Intent(context, MyOrganizationActivity.class);
        intent.putExtra(EXTRA_CERTIFIED_STATE, certifiedState);
        context.startActivity(intent);
    }

    /**
     * The intent is built from the context, but it is launched through the fragment's
     * startActivity.
     */
    public static void newInstance(Context context, Fragment fragment, int certifiedState) {
        Intent intent = new Intent(context, MyOrganizationActivity.class);
        intent.putExtra(EXTRA_CERTIFIED_STATE, certifiedState);
        fragment.startActivity(intent);
    }

    /**
     * 开启
     */
    public static void newInstance(Context context) {
        // No state extra is passed, so the layout stays unswitched until the first presenter
        // callback.
        context.startActivity(new Intent(context, MyOrganizationActivity.class));
    }

    @Override
    public MyOrganizationPresenter createPresenter() {
        return new MyOrganizationPresenter();
    }

    @Override
    public void initView() {
        // White status bar with dark icons, and the content kept clear of the system bars.
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Only pull-to-refresh is used; paging beyond the first page is not offered here.
        smRefreshLayout.setEnableLoadMore(false);//设置上拉禁用
        initScroll();//初始化滚动监听
    }

    @Override
    public void initListener() {
        // Right toolbar icon opens the unbind/contact popup; showOrganizationCertificationType
        // hides the icon in every state except certified.
        activityWithdrawalTitle.setIvRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createMechanismPopup();
            }
        });
        // A refresh resets to page 1 and raises isRefresh, so whichever show* callback answers
        // will finish the spinner.
        smRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            presenter.getOrganizationCourseListPresenter(pageNo, pageSize);
        });
    }

    @Override
    public void initData() {
        // The first load; its result arrives through one of the show* callbacks, which replace the
        // layout chosen in processLogic.
        presenter.getOrganizationCourseListPresenter(pageNo, pageSize);//请求网络
    }

    @Override
    protected void onResume() {
        // Only calls through to super.
        super.onResume();
    }


    @Override
    protected void processLogic() {
        // Reads the state passed by newInstance, defaulting to 0 when absent.
        mType = getIntent().getIntExtra(EXTRA_CERTIFIED_STATE, 0);
        // Arguments are the not-certified, under-review, organization-content and failed
        // visibilities, plus whether to hide the toolbar icon. Under review shows both the review
        // banner and the organization content.
        switch (mType) {
            case TYPE_ORGANIZATION_NOT_CERTIFIED://未认证
                showOrganizationCertificationType(View.VISIBLE, View.GONE, View.GONE, View.GONE, true);
                break;
            case TYPE_ORGANIZATION_CL_UNDER_REVIEW://机构认证中
                showOrganizationCertificationType(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, true);
                break;
            case TYPE_ORGANIZATION_CERTIFIED://已认证
                showOrganizationCertificationType(View.GONE, View.GONE, View.VISIBLE, View.GONE, false);
                break;
            case TYPE_ORGANIZATION_FAIL://审核失败
                showOrganizationCertificationType(View.GONE, View.GONE, View.GONE, View.VISIBLE, true);
                break;
        }
    }

    /**
     * 初始化滚动监听
     */
    private void initScroll() {
        // Posted so it runs after layout, when the toolbar height has been measured rather than 0.
        activityWithdrawalTitle.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();//处理viewPager
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2, int i3) {
                // The indicator's on-screen top is compared with the toolbar height. For example,
                // with a 150px toolbar, a top at Y 140 pins the bar, while a top at Y 300 unpins
                // it.
                int[] location = new int[2];
                indicator.getLocationOnScreen(location);
                if (location[1] <= toolBarPositionY) {
                    indicatorTop.setVisibility(View.VISIBLE);
                    // Scrolling in the custom view is switched off while pinned, and back on once
                    // the inline bar is below the toolbar again.
                    nestedScrollView.setNeedScroll(false);
                    isScroll.setValue(true);
                } else {
                    indicatorTop.setVisibility(View.GONE);
                    nestedScrollView.setNeedScroll(true);
                    isScroll.setValue(false);
                }
            }
        });
    }

    /**
     * 初始化ViewPagerFragment
     */
    private void initViewPagerFragment() {
        List<IBaseFragment> lFragments = new ArrayList<>();
        List<String> lTitles = new ArrayList<>();

        // Fragments are reused, because every refresh and state callback calls this method again.
        if (mCurriculumFragment == null) {//初始化第一个
            mCurriculumFragment = CurriculumFragment.newInstance(TAB_CURRICULUM);
        }
        if (mTeacherFragment == null) {//初始化第二个
            mTeacherFragment = TeacherFragment.newInstance(TAB_TEACHER);
        }
        //添加
        lFragments.add(mCurriculumFragment);
        lFragments.add(mTeacherFragment);
        //标题数组
        lTitles.add("机构课程");
        lTitles.add("老师列表");

        //初始化Fragment
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), lFragments, viewPager, indicatorTop);
        // The inline indicator only gets the titles and a click handler that switches the page; it
        // follows swipes through the page listener below.
        IndicatorUtils.bindVpAndIndicator(this, indicator, lTitles, new IndicatorUtils.onIndicatorClick() {
            @Override
            public void onIndicator(View view, int position) {
                viewPager.setCurrentItem(position);
            }
        });
        //设置缓存页
        viewPager.setOffscreenPageLimit(lTitles.size());
        // Without this removal, each rebuild would stack another listener, and both navigators
        // would get every page event several times.
        if (mPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        // Forwards each page event to both navigators, so the pinned and inline tab bars always
        // show the same position.
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorTop.getNavigator().onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.getNavigator().onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorTop.getNavigator().onPageSelected(position);
                indicator.getNavigator().onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicatorTop.getNavigator().onPageScrollStateChanged(state);
                indicator.getNavigator().onPageScrollStateChanged(state);
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * 通过类型创建fragment
     */
    private Fragment createFragment(int type) {
        // Lazy lookup keyed by tab index. An unknown type leaves fragment null and stores that
        // null, so a later call tries to build it again.
        Fragment fragment = mFragments.get(type);
        if (fragment == null) {
            //没有创建
            switch (type) {
                //课程
                case TAB_CURRICULUM:
                    fragment = CurriculumFragment.newInstance(TAB_CURRICULUM);
                    break;
                //老师列表
                case TAB_TEACHER:
                    fragment = TeacherFragment.newInstance(TAB_TEACHER);
                    break;
            }
            mFragments.put(type, fragment);
        }
        return fragment;
    }

    /**
     * 创建机构pop
     */
    private void createMechanismPopup() {
        // The first handler starts the unbind confirmation and the second opens the phone popup.
        PopWindow.showMechanismPopWindow(this, view -> {
            //解绑机构
            showChoiceDialog();
        }, view -> {
            //联系机构
            createMechanismNumberPopup();
        });
    }

    /**
     * 机构电话
     */
    private void createMechanismNumberPopup() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        PopWindow.showMechanismNumberPopWindow(MyOrganizationActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到拨号的页面：
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + organizationTel));
                startActivity(intent);
            }
        }, organizationTel);
    }

    /**
     * 解绑机构提示
     */
    private void showChoiceDialog() {
        // Confirming calls the presenter's unbind request; finishActivity is the view callback
        // that closes this page.
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(this);
        builder.setTitle("提示")
                .setContent("解绑机构后，您的课程将会下架无法销售，确认解绑吗？")
                .setDefine("解绑")
                .setListener(() -> presenter.untieAgencyPresenter()).build().show();
    }


    /**
     * Butter Knife routes the listed view ids to this one handler.
     */
    @OnClick({R.id.btn_bind_mechanism, R.id.tv_bind_other, R.id.btn_follow, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_mechanism://绑定机构
                // Opens the bind page and leaves this page on the back stack.
                BindMechanismActivity.newInstance(this);
                break;
            case R.id.tv_bind_other://可以绑定其它机构
                // Opens the bind page and closes this one, so returning does not show the old
                // state.
                BindMechanismActivity.newInstance(this);
                finish();
                break;
            case R.id.btn_follow://关注机构
                // Only sends the follow toggle; the button text and counts change in
                // updateFollowStatus.
                presenter.isOrganizationFollow(organizationId);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * The no-organization answer shows only the bind prompt and hides the toolbar icon.
     */
    @Override
    public void showBindOrganizationView() {
        // The same refresh-ending guard opens every show* callback, so a refresh always ends
        // whichever state the server reports.
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        showOrganizationCertificationType(View.VISIBLE, View.GONE, View.GONE, View.GONE, true);
    }


    /**
     * Under review shows the review banner over the organization content. It sets the id/name
     * title, which the certified path does not set, and then builds the tabs.
     */
    @Override
    public void showOrganizationUnderReviewView(MyOrganizationCourseListBean bean) {
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        // Keeps the id for the follow request and the follow state for updateFollowStatus.
        organizationId = bean.userId;//机构id
        organizationStatus = bean.followStatus;//关注状态
        showOrganizationCertificationType(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, true);
        initOrganizationTitle(bean.userId, bean.nickname);
        initTabLayoutDate(bean.avatar, bean.nickname, bean.followNum, bean.fanNum, bean.followStatus, bean.introduction);
        initViewPagerFragment();
    }

    /**
     * An empty nickname leaves the previous name text in place rather than clearing it.
     */
    private void initOrganizationTitle(int userId, String nickname) {
        tvMechanismId.setText(String.valueOf(userId));
        if (!TextUtils.isEmpty(nickname)) {
            tvMechanismName.setText(nickname);
        }

    }

    /**
     * Caches the counts for updateFollowStatus. For example, followNum 3 and fanNum 12 give "关注 3
     * 粉丝 12", with four spaces between.
     */
    private void initTabLayoutDate(String avatar, String nickname, int followNum, int fanNum, boolean status, String introduction) {
        mFollowNum = followNum;
        mFanNum = fanNum;
        // An empty avatar keeps whatever image the view already holds.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtils.setCircleImageView(this, avatar, rivMechanismHead);
        }
        if (!TextUtils.isEmpty(nickname)) {
            tvTitle.setText(nickname);
        } else {
            tvTitle.setText("");
        }

        tvFollowFans.setText("关注 " + followNum
                + "    " + "粉丝 " + fanNum);
        if (status) {
            btnFollow.setText("已关注");
        } else {
            btnFollow.setText("未关注");
        }
        if (!TextUtils.isEmpty(introduction)) {
            tvSynopsis.setText(introduction);
        } else {
            tvSynopsis.setText("");
        }
    }

    /**
     * Certified is the only state that keeps the phone number and shows the toolbar icon; the
     * pager is built before the header is filled.
     */
    @Override
    public void showOrganizationVerifiedView(MyOrganizationCourseListBean bean) {
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        organizationId = bean.userId;
        organizationStatus = bean.followStatus;
        showOrganizationCertificationType(View.GONE, View.GONE, View.VISIBLE, View.GONE, false);
        organizationTel = bean.phone;//电话
        initViewPagerFragment();//初始化分页器
        initTabLayoutDate(bean.avatar, bean.nickname, bean.followNum, bean.fanNum, bean.followStatus, bean.introduction);
    }


    /**
     * Rejected shows only the failure panel with id, name and audit reason; organizationId is not
     * changed here.
     */
    @Override
    public void showOrganizationRejectedView(MyOrganizationCourseListBean bean) {
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        showOrganizationCertificationType(View.GONE, View.GONE, View.GONE, View.VISIBLE, true);
        initOrganizationRejectedDate(bean.userId, bean.nickname, bean.auditOption);
    }

    /**
     * Overload for the teacher-list bean; it does the same steps as the course-list version above.
     */
    @Override
    public void showOrganizationUnderReviewView(MyOrganizationTeacherListBean bean) {
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        organizationId = bean.userId;//机构id
        organizationStatus = bean.followStatus;//关注状态
        showOrganizationCertificationType(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, true);
        initOrganizationTitle(bean.userId, bean.nickname);
        initTabLayoutDate(bean.avatar, bean.nickname, bean.followNum, bean.fanNum, bean.followStatus, bean.introduction);
        initViewPagerFragment();
    }

    /**
     * Teacher-list counterpart of the certified callback, with the same order of steps.
     */
    @Override
    public void showOrganizationVerifiedView(MyOrganizationTeacherListBean bean) {
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        organizationId = bean.userId;
        organizationStatus = bean.followStatus;
        showOrganizationCertificationType(View.GONE, View.GONE, View.VISIBLE, View.GONE, false);
        organizationTel = bean.phone;//电话
        initViewPagerFragment();//初始化分页器
        initTabLayoutDate(bean.avatar, bean.nickname, bean.followNum, bean.fanNum, bean.followStatus, bean.introduction);
    }

    /**
     * Teacher-list counterpart of the rejected callback.
     */
    @Override
    public void showOrganizationRejectedView(MyOrganizationTeacherListBean bean) {
        if (isRefresh) {
            isRefresh = false;
            smRefreshLayout.finishRefresh();
        }
        showOrganizationCertificationType(View.GONE, View.GONE, View.GONE, View.VISIBLE, true);
        initOrganizationRejectedDate(bean.userId, bean.nickname, bean.auditOption);
    }

    /**
     * 机构解绑
     */
    @Override
    public void finishActivity() {
        // Called back after unbinding and closes the page.
        finish();
    }


    /**
     * Runs after the presenter confirms a follow toggle and flips the local state instead of
     * reloading. For example, unfollowing with 0 fans gives -1, which is clamped to 0, while
     * following with 12 gives 13. The follow count never changes here.
     */
    @Override
    public void updateFollowStatus() {
        if (organizationStatus) {
            //取消关注
            organizationStatus = false;
            mFanNum--;
            if (mFanNum < 0) {
                mFanNum = 0;
            }
            btnFollow.setText("未关注");
        } else {
            //关注
            organizationStatus = true;
            mFanNum++;
            btnFollow.setText("已关注");
        }
        tvFollowFans.setText("关注 " + mFollowNum
                + "    " + "粉丝 " + mFanNum);
    }


    /**
     * Each empty value leaves the earlier text in its view.
     */
    private void initOrganizationRejectedDate(int userId, String nickname, String auditOption) {
        tvFailMechanismId.setText(String.valueOf(userId));
        if (!TextUtils.isEmpty(nickname)) {
            tvFailMechanismName.setText(nickname);
        }
        if (!TextUtils.isEmpty(auditOption)) {
            tvFailReason.setText(auditOption);
        }
    }


    /**
     * 展示机构认证
     */
    private void showOrganizationCertificationType(int a, int b, int c, int d, boolean isGone) {
        // Arguments a to d set the not-certified, under-review, organization-content and failed
        // groups in that order; isGone is passed to the toolbar to hide its right icon.
        clNotCertified.setVisibility(a);
        clUnderReview.setVisibility(b);
        clMechanism.setVisibility(c);
        svViewAuditFailed.setVisibility(d);
        // The scroll view and the tab layout share the organization-content visibility, so they
        // only show along with it.
        nestedScrollView.setVisibility(c);
        llTabLayout.setVisibility(c);
        activityWithdrawalTitle.setIvRightIsGone(isGone);
    }


    /**
     * 处理viewpager
     */
    private void dealWithViewPager() {
        toolBarPositionY = activityWithdrawalTitle.getHeight();//toolBar的高度
        // The pager height is the screen height minus the spacing_52 dimension and the toolbar
        // height. For example, with a 2000px screen, 156px spacing and a 150px toolbar, the pager
        // gets 1694px.
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        //设置viewPager的高度
        params.height = ScreenUtils.getScreenHeight() - (int) getResources().getDimension(R.dimen.spacing_52) - toolBarPositionY;
        viewPager.setLayoutParams(params);
    }


    @Override
    public int getContentViewId() {
        // Layout that holds every state group bound above.
        return R.layout.activity_my_organization;
    }
}
