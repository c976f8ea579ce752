/*
 * Shows one course's details and lets the viewer play its video, collect it, claim coupons, share
 * it and switch its sale state. initData, onResume and pull-to-refresh all ask the presenter for
 * details, and showDetails is the callback that fills the page. It picks the purchased or
 * unpurchased header, the video-course or live-course branch, prices, coupons, agency and teacher,
 * then builds or refreshes the three tab fragments. The scroll listener pins a second indicator
 * under the toolbar and hands scrolling to the inner pages. Other presenter callbacks
 * (showCollect, showCoupon, updateCourseSaleStatus, onFinish) change the cached state fields in
 * place.
 */
package com.veldavio.qixing.teacher.module.course.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.bean.CataloguesBean;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean.CouponListBean;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean.InstitutionBean;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;
import com.veldavio.qixing.teacher.module.course.contract.CourseDetailsContract;
import com.veldavio.qixing.teacher.module.course.presenter.CourseDetailsPresenter;
import com.veldavio.qixing.teacher.module.course.view.fragment.CourseAssessFragment;
import com.veldavio.qixing.teacher.module.course.view.fragment.CoursePresentFragment;
import com.veldavio.qixing.teacher.module.course.view.fragment.CourseTableFragment;
import com.veldavio.qixing.teacher.module.live.bean.LiveParamBean;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.IndicatorUtils;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.pop.BottomCouponView;
import com.veldavio.qixing.teacher.widget.scroll.CustomScrollView;
import com.veldavio.qixing.teacher.widget.text.TagTextView;
import com.veldavio.qixing.teacher.widget.video.SampleCoverVideo;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends IBaseActivity<CourseDetailsPresenter> implements CourseDetailsContract.View {
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TagTextView mTvTitle;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.pb_schedule)
    ProgressBar mPbSchedule;
    @BindView(R.id.tv_last_num)
    TextView mTvLastNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ol_price)
    TextView mTvOlPrice;
    @BindView(R.id.tv_coupon_label)
    TextView mTvCouponLabel;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.v_coupon_line)
    View mVCouponLine;
    @BindView(R.id.tv_coupon_key)
    TextView mTvCouponKey;
    @BindView(R.id.v_coupon_line2)
    View mVCouponLine2;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.v_agency)
    View mVAgency;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.v_belong_line)
    View mVBelongLine;
    @BindView(R.id.riv_teacher)
    RoundedImageView mRivTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.v_teacher_line)
    View mVTeacherLine;
    @BindView(R.id.v_teacher)
    View mVTeacher;
    @BindView(R.id.tv_teacher_content)
    TextView mTvTeacherContent;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.iv_url)
    ImageView mIvUrl;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.indicator_top)
    MagicIndicator mIndicatorTop;
    @BindView(R.id.btn_learn)
    Button btnLearn;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.btn_course_off_shelf)
    Button btnCourseOffShelf;
    @BindView(R.id.tv_sign_num)
    TextView mTvSignNum;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout mCollapse;
    @BindView(R.id.group_agency)
    Group mGroupAgency;
    @BindView(R.id.group_teacher)
    Group mGroupTeacher;
    @BindView(R.id.cl_root_view)
    ConstraintLayout clRootView;
    @BindView(R.id.scroll_view)
    CustomScrollView mScrollView;
    @BindView(R.id.course_video_player)
    SampleCoverVideo courseVideoPlayer;
    /**
     * Set true when the in-page indicator reaches the toolbar's bottom edge and false otherwise;
     * this class writes it but never observes it.
     */
    public MutableLiveData<Boolean> isScroll = new MutableLiveData<>();
    /**
     * Observed in initListener: each posted catalogue scrolls the page to the top, plays its
     * videoUrl and becomes the mCourseCatalogId reported by sendInfomation.
     */
    public MutableLiveData<CataloguesBean> isVideoUrl = new MutableLiveData<>();
    /**
     * Intent keys written by start; readers use -1 as the default, except the off-shelf click,
     * which uses 0.
     */
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_INSTITUION_ID = "extra_instituion_id";
    private static final String EXTRA_TABLE_ID = "extra_table_id";
    private List<IBaseFragment> mFragmentList;
    private CoursePresentFragment mCoursePresentFragment;
    private CourseAssessFragment mCourseAssessFragment;
    private CourseTableFragment mCourseTableFragment;
    /**
     * Toolbar height in pixels, read in dealWithViewPager after layout; the scroll listener
     * compares the indicator's screen Y against it.
     */
    private int toolBarPositionY;
    private GSYVideoOptionBuilder mGsyVideoOption;
    /**
     * isPause and isPlay together gate onConfigurationChanged: rotation is handed to the player
     * only after a prepare and while resumed.
     */
    private boolean isPause;
    private boolean isPlay;
    /**
     * Recreated by every showVideo call; the previous instance's listener is released first.
     */
    private OrientationUtils mUtils;
    /**
     * Starts as the first catalogue's id from showDetails and is overwritten whenever isVideoUrl
     * delivers a catalogue.
     */
    private int mCourseCatalogId;
    /**
     * Captured once in initView and sent as startTime when the purchased viewer leaves.
     */
    private long mStartTime;
    /**
     * Flipped locally by showCollect after a successful request and reset from the server value on
     * each showDetails.
     */
    private boolean mCollectStatus;
    private int mInstitutionId;
    private int mTableId;
    private List<CouponListBean> mCouponList;
    private BottomCouponView mCouponView;
    /**
     * Index of the coupon whose claim request is pending; showCoupon updates that entry when the
     * presenter confirms.
     */
    private int mCouponPosition;
    private InstitutionBean mInstitution;
    private TeacherBean mTeacher;
    private CourseDetailsBean mBean;
    /**
     * Drops trailing zeros: 5000 / 100.0 formats as "50" and 1250 / 100.0 as "12.5".
     */
    private NumberFormat nf = new DecimalFormat( "#.##");
    /**
     * Mirrors the bean's saleStatus; true labels the button "下架", false "上架".
     */
    private boolean mSaleStatus=false;

    /**
     * Packs the three ids as extras; a table id of -1 means no specific catalogue entry, so the
     * banner or preview video is shown instead.
     */
    public static void start(Context context, int courseId, int instituionId, int tableId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_INSTITUION_ID, instituionId);
        intent.putExtra(EXTRA_TABLE_ID, tableId);
        context.startActivity(intent);
    }

    @Override
    public CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter();
    }

    @Override
    public void initView() {
        // Gives the back button top padding equal to the status bar height so it sits below the
        // bar in the immersive layout; the scroll setup runs here before any data arrives.
        immersionBar.statusBarDarkFont(true).init();
        mToolbar.getRlBack().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        initScroll();
        mStartTime = TimeUtils.date2Millis(new Date());
        mInstitutionId = getIntent().getIntExtra(EXTRA_INSTITUION_ID, -1);
        mTableId = getIntent().getIntExtra(EXTRA_TABLE_ID, -1);
    }

    /**
     * 初始化未购买课程顶部控件
     */
    private void initNotPurchasedHeadView() {
        // Shows progress, remaining seats, status and coupon rows and hides both buttons;
        // showDetails may hide progress again when limitNum is 0, and initVideo hides the status.
        mPbSchedule.setVisibility(View.VISIBLE);
        mTvLastNum.setVisibility(View.VISIBLE);
        mTvStatus.setVisibility(View.VISIBLE);
        clCoupon.setVisibility(View.VISIBLE);
        mVCouponLine2.setVisibility(View.VISIBLE);
        mBtnPay.setVisibility(View.GONE);
        btnLearn.setVisibility(View.GONE);
    }

    /**
     * 初始化已购买课程顶部控件
     */
    private void initPurchasedHeadView() {
        mPbSchedule.setVisibility(View.GONE);
        mTvLastNum.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.GONE);
        clCoupon.setVisibility(View.GONE);
        mVCouponLine2.setVisibility(View.GONE);
        mBtnPay.setVisibility(View.GONE);
        btnLearn.setVisibility(View.GONE);
    }

    /**
     * 视频课程处理
     *
     * @param bean
     */
    private void initVideo(CourseDetailsBean bean) {
        // Purchased viewers get showBuyVideo and others get the preview through showVideoHave; if
        // neither sets a URL, the player is built with "". The title is prefixed with two spaces
        // so the tag drawable has room.
        String url = "";
        if (bean.userCourseStatus) {
            url = showBuyVideo(bean, url);
        } else {
            url = showVideoHave(bean, url);
        }
        showVideo(bean, url);
        List<String> list = new ArrayList<>();
        list.add("视频课程");
        mTvSignNum.setText(bean.orderNum + "人已购买");
        // An effectiveDay of 0 means unlimited; 30 yields "有效期：购买后30天内有效".
        mTvStart.setText(bean.effectiveDay == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(bean.effectiveDay)));
        mTvStatus.setVisibility(View.GONE);
        mTvTitle.setContentAndTag("  " + bean.courseTitle, R.drawable.course_details_video_shape, list, 10);
    }

    private void showVideo(CourseDetailsBean bean, String url) {
        // Installs the accurate-seek player option on the global GSYVideoManager before the
        // builder is applied.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);


        // showDetails runs on every resume and refresh, so the old OrientationUtils listener is
        // released before a new one replaces it.
        if (mUtils != null) {
            mUtils.releaseListener();
        }
        mUtils = new OrientationUtils(this, courseVideoPlayer);
        // Orientation handling stays off until onPrepared enables it, so rotating before the video
        // is ready does nothing.
        mUtils.setEnable(false);
        courseVideoPlayer.loadCoverImage(bean.courseImage, R.mipmap.icon_placeholder);

        mGsyVideoOption = new GSYVideoOptionBuilder();
        mGsyVideoOption.setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(bean.courseTitle)
                .setPlayPosition(0)
                .setSeekOnStart(0)
                .setShowFullAnimation(false)
                .setIsTouchWiget(true)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setStartAfterPrepared(true)
                .setThumbPlay(true)
                .setSeekRatio(1)
                .setVideoTitle(bean.courseTitle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        mUtils.setEnable(true);
                        // Marks playback as started so onConfigurationChanged may pass rotations
                        // to the player.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //屏幕旋转
                        if (mUtils != null) {
                            mUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (mUtils != null) {
                    //配合下方的onConfigurationChanged
                    mUtils.setEnable(!lock);
                }
            }


        }).build(courseVideoPlayer);
        // The fullscreen button first rotates to landscape via OrientationUtils, then opens the
        // window-fullscreen player.
        courseVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                courseVideoPlayer.startWindowFullscreen(CourseDetailsActivity.this, true, true);
            }
        });
    }

    private String showBuyVideo(CourseDetailsBean bean, String url) {
        // Always shows the player; with no table id it falls back to showVideoHave, which can hide
        // it again. Otherwise the last catalogue whose id matches wins, and with no match the URL
        // stays as passed in.
        courseVideoPlayer.setVisibility(View.VISIBLE);
        mIvUrl.setVisibility(View.GONE);
        if (mTableId == -1) {
            url = showVideoHave(bean, url);
        } else {
            if (bean.courseCatelogList != null && bean.courseCatelogList.size() > 0) {
                for (CourseDetailsBean.CourseCatelogListBean catalog : bean.courseCatelogList) {
                    if (catalog.courseCatalogId == mTableId) {
                        url = catalog.videoUrl;
                    }
                }
            }
        }
        return url;
    }

    private String showVideoHave(CourseDetailsBean bean, String url) {
        // isShow selects the preview URL; otherwise the cover image replaces the player and the
        // URL is returned unchanged.
        if (bean.isShow) {
            courseVideoPlayer.setVisibility(View.VISIBLE);
            mIvUrl.setVisibility(View.GONE);
            url = bean.isShowVodelUrl;
        } else {
            courseVideoPlayer.setVisibility(View.GONE);
            mIvUrl.setVisibility(View.VISIBLE);
        }
        return url;
    }

    private void initScroll() {
        // Posted so the toolbar has been measured before its height is read.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] locations = new int[2];
                mIndicator.getLocationOnScreen(locations);
                // A 1-pixel tolerance: once the indicator's top is at or above toolbar height + 1,
                // the pinned copy shows and the outer scroll stops so the pages scroll themselves.
                if (locations[1] <= toolBarPositionY + 1) {
                    mIndicatorTop.setVisibility(View.VISIBLE);
                    mScrollView.setNeedScroll(false);
                    isScroll.setValue(true);
                } else {
                    mIndicatorTop.setVisibility(View.GONE);
                    mScrollView.setNeedScroll(true);
                    isScroll.setValue(false);
                }
            }
        });
    }

    /**
     * 控制是否可以滑动
     */
    public void setScrollView(boolean needScroll) {
        mScrollView.setNeedScroll(needScroll);
    }

    private void initVp(CourseDetailsBean bean) {
        // The list is reused, and its order matters: showDetails casts index 1 to
        // CourseTableFragment, and the learn button selects page 1.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        } else {
            mFragmentList.clear();
        }
        List<String> list = new ArrayList<>();
        mCoursePresentFragment = CoursePresentFragment.newInstance(bean);
        mCourseTableFragment = CourseTableFragment.newInstance(bean, mTableId);
        mCourseAssessFragment = CourseAssessFragment.newInstance(bean);
        mFragmentList.add(mCoursePresentFragment);
        mFragmentList.add(mCourseTableFragment);
        mFragmentList.add(mCourseAssessFragment);
        list.add("课程介绍");
        list.add("课程目录");
        list.add("学生评价");
        // The pager's fragments are bound with the pinned indicator; the in-page indicator only
        // gets titles, and its clicks change the page.
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), mFragmentList, mVp, mIndicatorTop);
        IndicatorUtils.bindVpAndIndicator(this, mIndicator, list, new IndicatorUtils.onIndicatorClick() {
            @Override
            public void onIndicator(View view, int position) {
                mVp.setCurrentItem(position);
            }
        });
        // Forwards every pager event to both navigators so the pinned and in-page indicators stay
        // in step.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicatorTop.getNavigator().onPageScrolled(position, positionOffset, positionOffsetPixels);
                mIndicator.getNavigator().onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorTop.getNavigator().onPageSelected(position);
                mIndicator.getNavigator().onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicatorTop.getNavigator().onPageScrollStateChanged(state);
                mIndicator.getNavigator().onPageScrollStateChanged(state);
            }
        });
    }

    private void initBanner(CourseDetailsBean bean) {
        // Live course: a table id plays the matching catalogue's video, last match winning and ""
        // if none; otherwise the cover image is shown.
        if (mTableId != -1) {
            mIvUrl.setVisibility(View.GONE);
            courseVideoPlayer.setVisibility(View.VISIBLE);
            String tableUrl = "";
            for (CourseDetailsBean.CourseCatelogListBean catalog : bean.courseCatelogList) {
                if (catalog.courseCatalogId == mTableId) {
                    tableUrl = catalog.videoUrl;
                }
            }
            showVideo(bean, tableUrl);
        } else {
            mIvUrl.setVisibility(View.VISIBLE);
            courseVideoPlayer.setVisibility(View.GONE);
        }
        List<String> list = new ArrayList<>();
        list.add("直播课程");
        mTvSignNum.setText(bean.orderNum + "人已报名");
        if (bean.startTime == null) {
            mTvStart.setVisibility(View.GONE);
        } else {
            mTvStart.setVisibility(View.VISIBLE);
            mTvStart.setText("开课时间: " + bean.startTime);
        }
        // The status string is first mapped to 0–3; an unknown string maps to -1 and leaves the
        // label untouched. A null status shows "直播结束" without changing the background.
        if (bean.courseStatus != null) {
            int type;
            switch (bean.courseStatus) {
                case "LIVING":
                    type = 0;
                    break;
                case "END":
                    type = 1;
                    break;
                case "NOTLIVE":
                    type = 2;
                    break;
                case "WAIT_LIVE":
                    type = 3;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                    mTvStatus.setText("正在直播");
                    mTvStatus.setBackgroundResource(R.drawable.countdown_full_in_shape);
                    break;
                case 1:
                    mTvStatus.setText("直播结束");
                    mTvStatus.setBackgroundResource(R.drawable.underline_d9_shape);
                    break;
                case 2:
                    mTvStatus.setText("直播未开始");
                    mTvStatus.setBackgroundResource(R.drawable.underline_f4_shape);
                    break;
                case 3:
                    mTvStatus.setText("即将直播");
                    mTvStatus.setBackgroundResource(R.drawable.underline_f4_shape);
                    break;
                default:
                    break;
            }
        } else {
            mTvStatus.setText("直播结束");
        }
        mTvTitle.setContentAndTag("  " + bean.courseTitle, R.drawable.course_details_status_shape, list, 10);
    }

    @Override
    public void initListener() {
        // Scrolls to the top first so the player is visible when the new catalogue starts.
        isVideoUrl.observe(this, new Observer<CataloguesBean>() {
            @Override
            public void onChanged(CataloguesBean playUrlBean) {
                mCourseCatalogId = playUrlBean.id;
                mScrollView.fling(0);
                mScrollView.smoothScrollTo(0, 0);
                courseVideoPlayer.setVisibility(View.VISIBLE);
                mIvUrl.setVisibility(View.GONE);
                courseVideoPlayer.setUp(playUrlBean.videoUrl, true, playUrlBean.title);
                courseVideoPlayer.startPlayLogic();
            }
        });
        // Mirrors the final step of onBackPressed: purchased viewers report study time first,
        // others just finish.
        mToolbar.setListener(v -> {
            if (mBean!=null&&mBean.userCourseStatus) {
                sendInfomation();
            }else {
                finish();
            }
        });
        // Requests share data; the reply arrives in showShareTips.
        mToolbar.setIvRightOnClick(v -> presenter.getShareBitmap("COURSE", getIntent().getIntExtra(EXTRA_COURSE_ID, -1), mInstitutionId));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // showDetails ends the refresh animation when the reply arrives.
                presenter.getCourseDetails(getIntent().getIntExtra(EXTRA_COURSE_ID, -1), getIntent().getIntExtra(EXTRA_INSTITUION_ID, -1));
            }
        });
    }

    @Override
    public void initData() {
        presenter.getCourseDetails(getIntent().getIntExtra(EXTRA_COURSE_ID, -1), getIntent().getIntExtra(EXTRA_INSTITUION_ID, -1));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_details;
    }

    @OnClick({R.id.v_agency, R.id.tv_like_num, R.id.v_teacher ,R.id.iv_like,R.id.cl_coupon,R.id.btn_learn,R.id.btn_course_off_shelf,R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_agency:
                // Before details load, the profile screen is opened with id -1.
                PersonalActivity.start(this, "AGENCY_TYPE", mInstitution != null ? mInstitution.userId : -1);
                break;
            case R.id.v_teacher:
                PersonalActivity.start(this, "TEACHER_TYPE", mTeacher != null ? mTeacher.userId : -1);

                break;
            case R.id.iv_like:
            case R.id.tv_like_num:
                // Sends the current state; showCollect flips it only when the presenter reports
                // success.
                presenter.getCourseCollect(getIntent().getIntExtra(EXTRA_COURSE_ID, -1), mCollectStatus);
                break;
            case R.id.btn_course_off_shelf:

                // Requests the opposite of the current sale state; updateCourseSaleStatus flips
                // the local copy on success.
                presenter.courseOffShelf(getIntent().getIntExtra(EXTRA_COURSE_ID, 0), !mSaleStatus);
                break;
            case R.id.btn_learn:
                // Scrolls to the bottom, where the indicator pins, then selects the catalogue tab
                // at index 1.
                mScrollView.fullScroll(View.FOCUS_DOWN);
                mVp.setCurrentItem(1);
                break;
            case R.id.cl_coupon:
                mCouponView = XPopHelp.showCoupon(this, -1, false, mCouponList, new BottomCouponView.onItemCouponListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, BottomCouponView couponView) {
                        CouponListBean item = (CouponListBean) adapter.getItem(position);
                        // Only unclaimed coupons trigger a request; the tapped position is saved
                        // for showCoupon.
                        if (!item.userCouponStatus) {
                            mCouponPosition = position;
                            presenter.sendCoupon(mInstitutionId, item.couponId);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void showLive(LiveParamBean body) {

    }

    @Override
    public void showShareTips(ShareResBean body) {
        // Needs loaded details for title and image; the shared picture is a bitmap snapshot of the
        // whole scroll view.
        if (mBean == null) {
            return;
        }
        body.title=mBean.courseTitle;
        body.dec="发现一门不错的课程，跟我一起学习吧！";
        body.thume=mBean.courseImage;
        XPopHelp.showShare(this, ImageUtils.view2Bitmap(mScrollView), body,false, ()->{
        });

    }

    @Override
    public void showCollect() {
        mCollectStatus=!mCollectStatus;
        // Counts from the label text, which showDetails set from collectNum: "12" becomes 13 after
        // collecting and 11 after uncollecting.
        int parseInt = Integer.parseInt(mTvLikeNum.getText().toString());
        mTvLikeNum.setText(String.valueOf( mCollectStatus?parseInt+1:parseInt-1));
        mIvLike.setImageResource(mCollectStatus ? R.mipmap.keep_sel : R.mipmap.keep_black);
        mTvLikeNum.setTextColor(mCollectStatus?ContextCompat.getColor(this, R.color.colorF8):ContextCompat.getColor(this, R.color.colorB6));
    }

    @Override
    public void showCoupon() {
        // Flips the claimed flag of the coupon saved at click time in the shared list and
        // refreshes only that row of the open popup.
        mCouponList.get(mCouponPosition).userCouponStatus=!mCouponList.get(mCouponPosition).userCouponStatus;
        mCouponView.setData(mCouponPosition,mCouponList.get(mCouponPosition));
    }

    @Override
    public void showDetails(CourseDetailsBean body) {
        // Runs on first load, every resume and every refresh, so each step overwrites the previous
        // state.
        mBean = body;
        mRefreshLayout.finishRefresh();
        mSaleStatus=mBean.saleStatus;
        if (mBean.saleStatus){
            btnCourseOffShelf.setText("下架");
        }else {
            btnCourseOffShelf.setText("上架");
        }

        if (body.courseCatelogList != null && body.courseCatelogList.size() > 0) {
            mCourseCatalogId = body.courseCatelogList.get(0).courseCatalogId;
        }
        if (mBean.userCourseStatus) {
            initPurchasedHeadView();
        } else {
            initNotPurchasedHeadView();
        }
        GlideUtils.setImageView(this, body.courseImage, mIvUrl);
        if (TextUtils.equals("VIDEO", body.courseType)) {
            initVideo(body);
        } else {
            initBanner(body);
        }
        // A limitNum of 0 means no seat limit, so the progress and remaining count are hidden.
        if (body.limitNum == 0) {
            mPbSchedule.setVisibility(View.GONE);
            mTvLastNum.setVisibility(View.GONE);
        } else {
            mPbSchedule.setVisibility(View.VISIBLE);
            mTvLastNum.setVisibility(View.VISIBLE);
            if (body.orderNum == 0) {
                mPbSchedule.setProgress((int) 0);
            } else {
                // The double cast avoids integer division: 30 of 120 gives 25, whereas 30 / 120 in
                // int arithmetic is 0.
                mPbSchedule.setProgress((int) ((double) body.orderNum / body.limitNum * 100));

            }
            mTvLastNum.setText("剩余" + (body.limitNum - body.orderNum) + "个名额");
        }
        // Prices are in cents: 9900 shows as "¥99.00" with the ¥ at 60% size, and 0 shows "免费".
        if (body.currentPrice == 0d) {
            mTvPrice.setText("免费");
        } else {
            SpanUtils.with(mTvPrice)
                    .append("¥")
                    .setFontProportion(0.6f)
                    .append(String.format("%.2f", body.currentPrice / 100.0))
                    .create();
        }
        SpanUtils.with(mTvOlPrice)
                .append("¥" +  String.format("%.2f", body.originalPrice / 100.0))
                .setStrikethrough()
                .create();
        if (body.couponList != null && body.couponList.size() > 0) {
            // Only the first coupon is described: overPrice 10000 and couponPrice 1500 give
            // "每满100元，可减15元现金。".
            mTvCouponPrice.setText(String.format("每满%s元，可减%s元现金。", nf.format(body.couponList.get(0).overPrice/100.0), nf.format(body.couponList.get(0).couponPrice/100.0)));
        }
        if (body.institution != null) {
            GlideUtils.setImageView(this, body.institution.avatar, mRivHead);
            mTvName.setText(body.institution.nickname);
            mTvContent.setText(body.institution.introduction);
        } else {
            // Groups hidden here are never shown again on a later showDetails.
            mGroupAgency.setVisibility(View.GONE);
        }

        if (body.teacher != null) {
            GlideUtils.setImageView(this, body.teacher.avatar, mRivTeacher);
            mTvTeacherName.setText(body.teacher.nickname);
            mTvTeacherContent.setText(body.teacher.introduction);
        } else {
            mGroupTeacher.setVisibility(View.GONE);
        }
        mIvLike.setImageResource(body.collectStatus ? R.mipmap.keep_sel : R.mipmap.keep_black);
        mTvLikeNum.setText(body.collectNum);
        mTvLikeNum.setTextColor(body.collectStatus?ContextCompat.getColor(this, R.color.colorF8):ContextCompat.getColor(this, R.color.colorB6));
        // Once the pager has an adapter, only the catalogue fragment is refreshed instead of
        // rebuilding all three tabs on every resume.
        if (mVp.getAdapter() != null) {
            ((CourseTableFragment) mFragmentList.get(1)).setNewData(body,mTableId);
        } else {
            if (mCourseTableFragment!=null){
                mCourseTableFragment.setNewData(body,mTableId);
            }
            initVp(body);
        }
        // Cached last; click handlers and popups read these copies.
        mCollectStatus = body.collectStatus;
        mCouponList = body.couponList;
        mInstitution = body.institution;
        mTeacher = body.teacher;
    }

    private void dealWithViewPager() {
        toolBarPositionY = mToolbar.getHeight();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVp.getLayoutParams();
        int i = BarUtils.isNavBarVisible(this) ? BarUtils.getNavBarHeight() : 0;
        // Pager height = screen height − spacing_106 − toolbar − visible navigation bar; for
        // example 2340 − 318 − 200 − 130 = 1692 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() - getResources().getDimension(R.dimen.spacing_106) - toolBarPositionY) - i;
        mVp.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first; if the window-fullscreen player consumes the back press, the
        // screen stays open.
        if (mUtils != null) {
            mUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (mBean!=null&&mBean.userCourseStatus) {
            // sendInfomation does not finish the activity itself; the presenter's onFinish
            // callback closes it.
            sendInfomation();
        }else {
            finish();
        }
    }

    /**
     * 退出上传播放时间等信息
     */
    private void sendInfomation() {
        long endTime = TimeUtils.date2Millis(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", getIntent().getIntExtra(EXTRA_COURSE_ID, -1));
        map.put("startTime", mStartTime);
        map.put("endTime", endTime);
        map.put("courseCatalogId", mCourseCatalogId);
        // onDestroy sets the player to null, so this case sends an empty studyTime.
        if (courseVideoPlayer==null){
            map.put("studyTime", "");
        }else {
            map.put("studyTime", courseVideoPlayer.getCurrentPositionWhenPlaying() == 0 ? 0 : courseVideoPlayer.getCurrentPositionWhenPlaying());
        }
        LogUtils.e(map);
        presenter.sendInformation(map);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        isPause = false;
        // Details are reloaded on every resume, which rebuilds the video setup through
        // showDetails.
        presenter.getCourseDetails(getIntent().getIntExtra(EXTRA_COURSE_ID, -1), getIntent().getIntExtra(EXTRA_INSTITUION_ID, -1));
    }

    @Override
    public void updateCourseSaleStatus() {
        // Called after a successful sale-state request; it flips the local flag and button label
        // without reloading.
        if (mSaleStatus){
            mSaleStatus=false;
            btnCourseOffShelf.setText("上架");
        }else {
            mSaleStatus=true;
            btnCourseOffShelf.setText("下架");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all videos and the orientation listener, then clears the callback before
        // dropping the player reference.
        GSYVideoManager.releaseAllVideos();
        if (mUtils != null) {
            mUtils.releaseListener();
        }
        courseVideoPlayer.setVideoAllCallBack(null);
        courseVideoPlayer=null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Lets the player enter or leave fullscreen for the new orientation, using mUtils,
            // only while a prepared video is not paused.
            courseVideoPlayer.onConfigurationChanged(this, newConfig, mUtils, true, true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK receives the outcome of a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
