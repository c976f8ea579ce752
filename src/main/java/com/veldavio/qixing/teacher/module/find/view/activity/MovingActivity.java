/*
 * Shows one discover post, fetched by an id passed in the intent, as either an image gallery or a
 * video player, with like, collect, follow, comment, gift and share actions. initView reads the
 * post id, initData asks the presenter for the detail, and showDetails fills the header and
 * counters and then inflates one of two ViewStubs depending on postType. Each click only sends a
 * presenter request; the matching show callback then flips the local status flag and adjusts the
 * count shown, so the counter TextViews also act as the stored counts. The comment sheet is
 * created by the first comment result and reused while visible, and mCommentPageNo and mGiftPageNo
 * are shared between its paging listeners and the result callbacks. The video fields isPlay,
 * isPause and mUtils tie playback to the lifecycle, back presses and rotation.
 */
package com.veldavio.qixing.teacher.module.find.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.adapter.ImageAdapter;
import com.veldavio.qixing.teacher.module.find.adapter.MovingImgAdapter;
import com.veldavio.qixing.teacher.module.find.bean.CommentsBean;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.module.find.bean.PostDetailBean;
import com.veldavio.qixing.teacher.module.find.contract.MovingContract;
import com.veldavio.qixing.teacher.module.find.presenter.MovingPresenter;
import com.veldavio.qixing.teacher.module.find.widget.ShareImageView;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.util.FlexBosUtils;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.pop.BottomCommentView;
import com.veldavio.qixing.teacher.widget.pop.BottomGiftView;
import com.veldavio.qixing.teacher.widget.pop.BottomSpeakView;
import com.veldavio.qixing.teacher.widget.video.SampleCoverVideo;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovingActivity extends IBaseActivity<MovingPresenter> implements MovingContract.View {
    @BindView(R.id.cl_root_content_view)
    ConstraintLayout clRootContentView;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.iv_keep)
    ImageView mIvKeep;
    @BindView(R.id.tv_keep)
    TextView mTvKeep;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_gift)
    TextView mTvGift;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.vs_img)
    ViewStub mVsImg;
    @BindView(R.id.vs_video)
    ViewStub mVsVideo;
    @BindView(R.id.v_toobar)
    View mVToobar;

    /**
     * Intent key for the post id; start writes it, and initView and the share click read it back
     * with -1 as the default when it is absent.
     */
    public static final String EXTRA_POST_ID = "extra_post_id";
    private ViewPager mVpImage;
    private RecyclerView mRvImage;
    private TextView mTvContent;
    private FlexboxLayout mFlexBos;
    private MovingImgAdapter imgAdapter;
    private View mImgInflate;
    private View mVideoInflate;
    SampleCoverVideo mVideo;
    private OrientationUtils mUtils;
    /**
     * Set once the player reports onPrepared; it gates rotation handling and decides whether
     * sharing grabs a live frame or snapshots the layout.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume while a video exists, so onConfigurationChanged does not
     * rotate a paused player.
     */
    private boolean isPause;
    /**
     * Values from the last gift request, held until showPayGiftSuccess subtracts the price from
     * the balance and adds the number to the gift count.
     */
    private double giftPrice;
    private int giftNumber;
    /**
     * Read once in initView and sent with every presenter request for this post.
     */
    int mPostId;
    private boolean mLikeStatus;
    private boolean mCollectStatus;
    private boolean mFollowStatus;
    private PostDetailBean mBean;
    private BottomCommentView mCommentView;
    /**
     * Comment page cursor: reset to 1 on refresh, after a new comment or reply and when the sheet
     * closes, and incremented on load-more; showComment uses it to choose between replacing and
     * appending.
     */
    private int mCommentPageNo = 1;
    private int mCommentPageSize = 20;
    /**
     * Position and bean of the comment last replied to, kept so the reloaded first page can
     * restore that comment's expanded state.
     */
    private int mPosition;
    private CommentsBean.CommentsListBean mCommentsListBean;
    /**
     * Adapter, comment and position captured on a comment-like click so showCommentLike knows
     * which item to flip and redraw.
     */
    private DelegateAdapter.Adapter mLikeAdapter;
    private CommentsBean.CommentsListBean mLikeCommentBean;
    private int mLikePosition;
    /**
     * Separate page cursor for the full gift list; its page size reuses mCommentPageSize, which is
     * 20.
     */
    private int mGiftPageNo = 1;
    private BottomGiftView mGiftView;
    /**
     * True when the post's author id equals the signed-in user's id.
     */
    private boolean mIsDelete;
    private TextView mTvTitle;
    /**
     * First URL of imageUrl for video posts, used as the share thumbnail.
     */
    private String videoCover;


    /**
     * Opens the screen for one post; the id travels as an int extra under EXTRA_POST_ID.
     */
    public static void start(Context mContext, int id) {
        Intent intent = new Intent(mContext, MovingActivity.class);
        intent.putExtra(EXTRA_POST_ID, id);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_moving;
    }

    @Override
    public MovingPresenter createPresenter() {
        return new MovingPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).init();
        // Yields -1 if the extra is missing, and initData sends that value unchanged.
        mPostId = getIntent().getIntExtra(EXTRA_POST_ID, -1);
        // Stretches the spacer view to the status bar height so the content below it starts under
        // the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVToobar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        mVToobar.setLayoutParams(layoutParams);

    }

    /**
     * Inflates the image stub, so it may run only once: after the first inflate the stub has left
     * the view hierarchy and cannot inflate again.
     */
    private void initImg(PostDetailBean mBean) {
        mImgInflate = mVsImg.inflate();
        mRvImage = mImgInflate.findViewById(R.id.rv_image);
        mVpImage = mImgInflate.findViewById(R.id.vp_imgae);
        mTvContent = mImgInflate.findViewById(R.id.tv_content);
        mFlexBos = mImgInflate.findViewById(R.id.flex_bos);
        // Image posts hide the gift button and count; only video posts show them.
        mIvGift.setVisibility(View.GONE);
        mTvGift.setVisibility(View.GONE);
        List<String> strings = new ArrayList<>();
        // imageUrl is a semicolon-separated list, so "a.jpg;b.jpg" gives two pager pages and two
        // thumbnails; a null imageUrl leaves both adapters empty.
        if (mBean.imageUrl != null) {
            strings = Arrays.asList(mBean.imageUrl.split(";"));
        }
        // The pager and the thumbnail strip share one list, so index i means the same image in
        // both, which the two listeners below rely on to stay in sync.
        ImageAdapter adapter = new ImageAdapter(strings);
        mVpImage.setAdapter(adapter);

        mRvImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imgAdapter = new MovingImgAdapter(strings);
        mRvImage.setAdapter(imgAdapter);
        mRvImage.setNestedScrollingEnabled(false);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String str = (String) adapter.getItem(position);
                // A thumbnail tap moves the pager to that image and highlights the thumbnail.
                mVpImage.setCurrentItem(position);
                imgAdapter.setIndex(position);
            }
        });
        mVpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe in the pager scrolls the strip so the chosen thumbnail is visible and
                // highlights it, mirroring the thumbnail tap.
                mRvImage.scrollToPosition(position);
                imgAdapter.setIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTvContent.setText(mBean.title);
        List<String> list = new ArrayList<>();
        //是否是活动
        if (mBean.is_activity) {
            // Activity posts show the activity title as a #tag# and other posts show the topic
            // name; a null or empty name adds no tag, leaving the flex box empty.
            if (mBean.activityTitle != null && !mBean.activityTitle.isEmpty()) {
                list.add("#" + mBean.activityTitle + "#");
            }
        } else {
            if (mBean.topicName != null && !mBean.topicName.isEmpty()) {
                list.add("#" + mBean.topicName + "#");
            }
        }
        // Every tag opens the topic square, whichever tag was tapped.
        FlexBosUtils.addView(this, list, mFlexBos, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicSquareActivity.start(MovingActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Only starts the request; the screen is filled when the presenter calls showDetails.
        presenter.movingDiscoverPost(mPostId);

    }

    @Override
    public void showDetails(PostDetailBean bean) {
        // Kept so later clicks and callbacks can use the author id, post type, titles and gift
        // count.
        mBean = bean;
        mIsDelete = mBean.userId == presenter.getUserInfo().userId;
        GlideUtils.setImageView(this, bean.avatar, mRivHead);
        mTvName.setText(bean.nickname);
        mFollowStatus = bean.followStatus;
        // The follow button is hidden when the viewer is the author.
        mTvPay.setVisibility(bean.userId == presenter.getUserInfo().userId ? View.GONE : View.VISIBLE);
        // Label, background and text colour all derive from mFollowStatus; showFocusSuccess
        // repeats these three lines after toggling it.
        mTvPay.setText(mFollowStatus ? "✓已关注" : "+关注");
        mTvPay.setBackgroundResource(mFollowStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        mTvPay.setTextColor(Color.parseColor(mFollowStatus ? "#666666" : "#ffffff"));
        mLikeStatus = bean.likeStatus;
        mIvLike.setImageResource(mLikeStatus ? R.mipmap.like_sel_white : R.mipmap.like);
        // The like, collect and comment texts are later read back with Integer.parseInt in
        // showLike, showCollect, showContent and showReplySuccess, so they carry the running
        // count.
        mTvLike.setText(bean.likeNum);
        mCollectStatus = bean.collectStatus;
        mIvKeep.setImageResource(mCollectStatus ? R.mipmap.keep_sel_while : R.mipmap.keep);
        mTvKeep.setText(bean.collectNum);
        mTvComment.setText(bean.commentNum);
        mTvGift.setText(String.valueOf(bean.giftNum));

        // Any postType other than "IMAGE", including null, takes the video path.
        if (TextUtils.equals(bean.postType, "IMAGE")) {
            initImg(bean);
        } else {
            initVideo(bean);
        }
    }

    private void initVideo(PostDetailBean bean) {
        mVideoInflate = mVsVideo.inflate();
        mVideo = mVideoInflate.findViewById(R.id.video);
        mTvTitle = mVideoInflate.findViewById(R.id.tv_title);
        String source1 = bean.videoUrl;

        // Orientation handling starts disabled and is enabled in onPrepared, so the screen cannot
        // rotate before playback begins.
        mUtils = new OrientationUtils(this, mVideo);

        mUtils.setEnable(false);
        //是否是活动
        if (bean.is_activity) {
            // For example, activity title "Run" and title "Day 1" give "#Run#Day 1"; with no
            // activity title only the post title is shown. showShareTips builds the share title
            // the same way.
            mTvTitle.setText(bean.activityTitle == null ? "" + bean.title :
                    "#" + bean.activityTitle + "#" + bean.title);
        } else {
            mTvTitle.setText(bean.topicName == null ? "" + bean.title : "#" + bean.topicName +
                    "#" + bean.title);
        }


        // Only the first image URL is used, both as the player's cover and as videoCover for
        // sharing.
        if (bean.imageUrl != null) {
            List<String> strings = Arrays.asList(bean.imageUrl.split(";"));
            videoCover = strings.get(0);
            mVideo.loadCoverImage(strings.get(0), R.mipmap.icon_placeholder);
        }


        // Fullscreen lock is enabled, and its lock state reaches the LockClickListener below;
        // caching while playing is turned off.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(source1)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        mUtils.setEnable(true);
                        // From here on, rotation, share frame capture and onConfigurationChanged
                        // treat the video as started.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen also returns the orientation helper to portrait.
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
        }).build(mVideo);

        // Replaces the player's default fullscreen click: rotate first through the orientation
        // helper, then open the fullscreen window.
        mVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                mVideo.startWindowFullscreen(MovingActivity.this, true, true);
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.iv_like, R.id.tv_like, R.id.iv_share,
            R.id.iv_keep, R.id.tv_keep, R.id.iv_comment, R.id.tv_comment, R.id.iv_gift, R.id.tv_gift, R.id.tv_send})
    public void onViewClicked(View view) {
        // Each action only sends a request; the status flags and counts change only in the
        // matching show callbacks.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_comment:
            case R.id.tv_comment:
                // Fetches the current comment page; showComment builds the bottom sheet the first
                // time a result arrives.
                presenter.movingDiscoverPostComment(mPostId, mCommentPageNo, mCommentPageSize);
                break;
            case R.id.iv_gift:
            case R.id.tv_gift:
                presenter.sendGiftList();
                break;
            case R.id.iv_keep:
            case R.id.tv_keep:
                // Sends the opposite of the current state, so a collected post sends false to
                // uncollect; like works the same way.
                presenter.sendPostCollect(mPostId, !mCollectStatus);
                break;
            case R.id.iv_like:
            case R.id.tv_like:
                presenter.sendPostLike(mPostId, !mLikeStatus);
                break;
            case R.id.tv_pay:
                // Uses the author id from the loaded detail, so it relies on showDetails having
                // run.
                presenter.sendFocus(mBean.userId);
                break;
            case R.id.iv_share:
                //获取分享信息
                presenter.getShareBitmap("POST", getIntent().getIntExtra(EXTRA_POST_ID, -1));
                break;
            case R.id.tv_send:
                // Opens the input sheet with empty text; sending hides the keyboard and posts a
                // top-level comment, whose success arrives in showContent.
                XPopHelp.showBottomSpeak(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new BottomSpeakView.onSendListener() {
                    @Override
                    public void send(String content) {
                        if (KeyboardUtils.isSoftInputVisible(MovingActivity.this)) {
                            KeyboardUtils.hideSoftInput(MovingActivity.this);
                        }
                        presenter.sendContent(mPostId, content);
                    }

                }, new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // Closing the input sheet also closes the keyboard if it is still up.
                        if (KeyboardUtils.isSoftInputVisible(MovingActivity.this)) {
                            KeyboardUtils.hideSoftInput(MovingActivity.this);
                        }
                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Flips the like flag and adjusts the count parsed from the TextView: "12" becomes 13 when
     * liking and 11 when unliking.
     */
    @Override
    public void showLike() {
        mLikeStatus = !mLikeStatus;
        mIvLike.setImageResource(mLikeStatus ? R.mipmap.like_sel_white : R.mipmap.like);
        int number = Integer.parseInt(mTvLike.getText().toString());
        if (mLikeStatus) {
            number++;
        } else {
            number--;
        }
        mTvLike.setText(String.valueOf(number));
    }

    /**
     * Same pattern as showLike for the collect flag and count.
     */
    @Override
    public void showCollect() {
        mCollectStatus = !mCollectStatus;
        mIvKeep.setImageResource(mCollectStatus ? R.mipmap.keep_sel_while : R.mipmap.keep);
        int number = Integer.parseInt(mTvKeep.getText().toString());
        if (mCollectStatus) {
            number++;
        } else {
            number--;
        }
        mTvKeep.setText(String.valueOf(number));
    }

    /**
     * Toggles the follow flag and restyles the button with the same three rules used in
     * showDetails.
     */
    @Override
    public void showFocusSuccess() {
        mFollowStatus = !mFollowStatus;
        mTvPay.setText(mFollowStatus ? "✓已关注" : "+关注");
        mTvPay.setBackgroundResource(mFollowStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        mTvPay.setTextColor(Color.parseColor(mFollowStatus ? "#666666" : "#ffffff"));
    }

    /**
     * Shows the gift sheet with the cached user balance; the chosen number and price are saved
     * before the pay request, since the success callback needs them.
     */
    @Override
    public void showGiftList(List<GiftBean> list) {
        mGiftView = XPopHelp.showBottomGift(this, presenter.getUserInfo().balance, list, (number, id, price) -> {
            giftPrice = price;
            giftNumber = number;
            presenter.sendPayGift(mPostId, number, "BALANCE", true, id);
        });
    }

    /**
     * Updates the cached balance locally instead of reloading the user: balance 50.0 and price 6.0
     * save 44.0. The gift count grows by the gift number, so 3 + 2 shows 5.
     */
    @Override
    public void showPayGiftSuccess() {
        UserInfoBean info = presenter.getUserInfo();
        info.balance -= giftPrice;
        presenter.saveUserInfo(info);
        showToast("赠送成功");
        mGiftView.dismiss();
        mBean.giftNum += giftNumber;
        mTvGift.setText(String.valueOf(mBean.giftNum));

    }

    /**
     * A top-level comment succeeded: bump the count and reload page one only while the sheet is
     * open, since opening the sheet fetches fresh data anyway.
     */
    @Override
    public void showContent() {
        int number = Integer.parseInt(mTvComment.getText().toString()) + 1;
        mTvComment.setText(String.valueOf(number));
        mCommentPageNo = 1;
        if (mCommentView != null && mCommentView.isShow()) {
            presenter.movingDiscoverPostComment(mPostId, mCommentPageNo, mCommentPageSize);
        }
    }

    /**
     * sendReply is only sent from the sheet's reply listener, so this always reloads page one into
     * the sheet.
     */
    @Override
    public void showReplySuccess() {
        int number = Integer.parseInt(mTvComment.getText().toString()) + 1;
        mTvComment.setText(String.valueOf(number));
        mCommentPageNo = 1;
        presenter.movingDiscoverPostComment(mPostId, mCommentPageNo, mCommentPageSize);
    }

    /**
     * While the sheet is visible, page one replaces its data and later pages append; otherwise a
     * new sheet is built from this result and its listeners are wired.
     */
    @Override
    public void showComment(CommentsBean bean) {
        if (mCommentView != null && mCommentView.isShow()) {
            if (mCommentPageNo == 1) {
                // Restores the expanded flag of the comment last replied to, matched by position;
                // skipped if the page has no item at that position or nothing was replied to.
                if (bean.commentList.size() > mPosition && mCommentsListBean != null) {
                    bean.commentList.get(mPosition).isDeploy = mCommentsListBean.isDeploy;
                }
                mCommentView.setNewData(bean.commentList, bean.totalNum);
            } else {
                mCommentView.addData(bean.commentList, bean.totalNum);
            }
        } else {
            // The flag chooses the video layout of the sheet when the post type is "VIDEO".
            mCommentView = XPopHelp.showBottomGiftAndComment(this, bean, TextUtils.equals(mBean.postType, "VIDEO"), new XPopupCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                    // Reset so the next opening starts again at page one.
                    mCommentPageNo = 1;
                    KeyboardUtils.hideSoftInput(MovingActivity.this);
                }

                @Override
                public void onCreated() {

                }

                @Override
                public void beforeShow() {

                }

                @Override
                public boolean onBackPressed() {
                    return false;
                }
            });
            mCommentView.setListener(new BottomCommentView.onReplyChildListener() {
                @Override
                public void onReplyClick(String content, CommentsBean.CommentsListBean bean, CommentsBean.ReplyListBean replyBean, int position) {
                    // Stored before the request so showComment can restore this comment's expanded
                    // state after the reload.
                    mPosition = position;
                    mCommentsListBean = bean;
                    // A null comment means a new top-level comment; otherwise the reply map
                    // carries commentId and the content, plus replyId when answering a reply.
                    if (bean == null) {
                        presenter.sendContent(mPostId, content);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("commentId", bean.commentId);
                        map.put("commentContent", content);
                        if (replyBean != null) {
                            map.put("replyId", replyBean.replyId);
                        }
                        presenter.sendReply(map);
                    }
                }

                @Override
                public void onLikeClick(DelegateAdapter.Adapter adapter, CommentsBean.CommentsListBean bean, int position) {
                    // Captured for showCommentLike, which flips this bean once the request
                    // succeeds.
                    mLikeAdapter = adapter;
                    mLikeCommentBean = bean;
                    mLikePosition = position;
                    presenter.sendCommentLike(bean.commentId);
                }
            });
            mCommentView.setCommentRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    mCommentPageNo = 1;
                    presenter.movingDiscoverPostComment(mPostId, mCommentPageNo, mCommentPageSize);
                }
            });
            mCommentView.setCommentLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Incremented before the request, so showComment sees a page above one and
                    // appends.
                    mCommentPageNo++;
                    presenter.movingDiscoverPostComment(mPostId, mCommentPageNo, mCommentPageSize);
                }
            });
            mCommentView.setOnShowGiftAllListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full gift list at the current mGiftPageNo without resetting it.
                    presenter.sendCommentGiftAll(mPostId, mGiftPageNo, mCommentPageSize);
                }
            });
            mCommentView.setGiftAllOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    mGiftPageNo = 1;
                    presenter.sendCommentGiftAll(mPostId, mGiftPageNo, mCommentPageSize);
                }
            });
            mCommentView.setGiftAllOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    mGiftPageNo++;
                    presenter.sendCommentGiftAll(mPostId, mGiftPageNo, mCommentPageSize);
                }
            });
        }
    }

    /**
     * Flips the comment's like flag and moves its count by one, so 4 becomes 5 when liking, then
     * redraws only that item.
     */
    @Override
    public void showCommentLike() {
        mLikeCommentBean.likeStatus = !mLikeCommentBean.likeStatus;
        mLikeCommentBean.likeNum = mLikeCommentBean.likeStatus ? mLikeCommentBean.likeNum + 1 : mLikeCommentBean.likeNum - 1;
        mLikeAdapter.notifyItemChanged(mLikePosition);
    }

    /**
     * Gift-list results are dropped if the sheet has been closed; page one replaces and later
     * pages append.
     */
    @Override
    public void showCommentGiftAll(List<GiftBean> list) {
        if (mCommentView != null && mCommentView.isShow()) {
            if (mGiftPageNo == 1) {
                mCommentView.setNewGiftALLData(list);
            } else {
                mCommentView.addGiftAllData(list);
            }
        }
    }

    /**
     * Pauses the current player, which may be the fullscreen window, and records the pause before
     * the system call.
     */
    @Override
    protected void onPause() {
        if (mVideo != null) {
            mVideo.getCurrentPlayer().onVideoPause();
            isPause = true;
        }
        super.onPause();
    }

    /**
     * Clears isPause so rotation handling resumes.
     */
    @Override
    protected void onResume() {
        if (mVideo != null) {
            mVideo.getCurrentPlayer().onVideoResume(false);
            isPause = false;
        }
        super.onResume();
    }

    /**
     * Releases all players and the orientation listener, drops the callback and nulls mVideo so
     * the other video checks skip it.
     */
    @Override
    protected void onDestroy() {
        if (mVideo != null) {
            GSYVideoManager.releaseAllVideos();
            if (mUtils != null) {
                mUtils.releaseListener();
            }
            mVideo.setVideoAllCallBack(null);
            mVideo = null;
        }
        super.onDestroy();
    }

    /**
     * Returns to portrait first; if a fullscreen window was closed, the back press ends there,
     * otherwise the screen closes normally.
     */
    @Override
    public void onBackPressed() {
        if (mVideo != null) {
            if (mUtils != null) {
                mUtils.backToProtVideo();
            }
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Rotation is passed to the player only after playback has started and while it is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVideo != null && isPlay) {
            if (!isPause) {
                mVideo.onConfigurationChanged(this, newConfig, mUtils, true, true);
            }
        }
    }

    /**
     * Builds the share title like the video title, then picks the thumbnail and bitmap by
     * whichever stub was inflated.
     */
    @Override
    public void showShareTips(ShareResBean shareResBean) {
        if (mBean == null) {
            return;
        }
        //是否是活动
        if (mBean.is_activity) {
            shareResBean.title = mBean.activityTitle == null ? "" + mBean.title :
                    "#" + mBean.activityTitle + "#" + mBean.title;
        } else {
            shareResBean.title = mBean.topicName == null ? "" + mBean.title :
                    "#" + mBean.topicName + "#" + mBean.title;
        }

        shareResBean.dec = "我在启星课堂发布了作品，赶快来看看吧！";


        if (mImgInflate != null) {
            //图片
            shareResBean.thume = (String) imgAdapter.getData().get(0);
            sendShare(shareResBean, ImageUtils.view2Bitmap(mImgInflate));
        }
        if (mVideoInflate != null) {
            //视频
            shareResBean.thume = videoCover;
            // A started video is paused and a frame is grabbed asynchronously; sharing happens in
            // the callback, wrapping the frame in a ShareImageView sized to screen width by frame
            // height. Otherwise the layout, showing the cover, is snapshotted.
            if (isPlay) {
                mVideo.onVideoPause();
                mVideo.taskShotPic(new GSYVideoShotListener() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        ShareImageView view = new ShareImageView(MovingActivity.this, bitmap, shareResBean.title);
                        view.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), bitmap.getHeight()));
                        sendShare(shareResBean, ImageUtils.view2Bitmap(view));
                    }
                });


            } else {
                sendShare(shareResBean, ImageUtils.view2Bitmap(mVideoInflate));
            }
        }
    }

    /**
     * The flag tells the share sheet whether the viewer is the author; the lambda is its delete
     * action, which asks for confirmation before deleteMoving.
     */
    private void sendShare(ShareResBean shareResBean, Bitmap view2Bitmap) {
        XPopHelp.showShare(this, view2Bitmap, shareResBean, presenter.getUserInfo().userId == mBean.userId, () -> {
            //弹出提示框
            XPopHelp.showCenter(this, "确定删除动态？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.deleteMoving(mPostId);
                }
            });
        });
    }

    /**
     * Forwards activity results to UMShareAPI so replies from the apps used for sharing reach the
     * share SDK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
