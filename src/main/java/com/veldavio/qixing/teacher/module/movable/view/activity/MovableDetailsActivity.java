/*
 * Shows one activity's detail page as a single list that stacks a header, an order switch, a paged
 * list of posts and an empty placeholder, all inside one DelegateAdapter on a
 * VirtualLayoutManager. Every load calls presenter.getExerciseMatchInfo with the shared pageNo,
 * pageSize and orderBy, and each result comes back through showDetails. On the first result
 * showDetails builds the sub-adapters; after that it replaces or appends posts depending on
 * pageNo. setButton sets the bottom button's label, background and enabled state, and
 * onViewClicked routes taps on it by activity type and status. EventBus events open the image
 * viewer or trigger a reload, and the viewer's result scrolls the list using the offset tracked in
 * onScrolled.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.bean.JsEvent;
import com.veldavio.qixing.teacher.module.course.bean.PresentBean;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.PhotoActivity;
import com.veldavio.qixing.teacher.module.movable.adapter.EmptyAdapter;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableDetailsAdapter;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableDetailsHeadAdapter;
import com.veldavio.qixing.teacher.module.movable.adapter.MovableDetailsTitleAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;
import com.veldavio.qixing.teacher.module.movable.bean.SignEvent;
import com.veldavio.qixing.teacher.module.movable.contract.MovableDetailsContract;
import com.veldavio.qixing.teacher.module.movable.presenter.MovableDetailsPresenter;
import com.veldavio.qixing.teacher.module.trend.view.TrendActivity;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.pop.BottomRadioView;
import com.veldavio.qixing.teacher.widget.pop.BottomVideoOrImg;
import com.veldavio.qixing.teacher.widget.share.MovableDetailShareView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovableDetailsActivity extends IBaseActivity<MovableDetailsPresenter> implements MovableDetailsContract.View {

    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_send)
    Button mBtnSend;

    /**
     * pageNo is reset to 1 on first load, refresh, order switch and sign-up events, and raised by
     * load-more; showDetails reads it to decide between replacing and appending posts.
     */
    private int pageNo = 1;
    /**
     * Sent with each request and also compared with the size of the returned page, so a short page
     * turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Holds "NEW" or "RANK"; it is sent with each request and also decides whether the post
     * adapter is built in ranked mode.
     */
    private String orderBy = "NEW";
    private String mActivityStatus;
    /**
     * Latest details from showDetails; it stays null until the first result, and showShareTips
     * returns early while it is null.
     */
    private MovableDetailsBean mBean;

    private VirtualLayoutManager mManager;
    private DelegateAdapter mAdapter;
    private MovableDetailsHeadAdapter mHeadAdapter;
    private MovableDetailsTitleAdapter mTitleAdapter;
    private MovableDetailsAdapter mDetailsAdapter;
    private EmptyAdapter mEmptyAdapter;
    private MovableDetailShareView mShareView;

    /**
     * Set only by pull-to-refresh, so that showDetails reloads the header and ends the refresh
     * animation only in that case and not on other first-page loads.
     */
    private boolean isRefresh;

    public static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
    /**
     * Read from the intent in initView, with -1 when the extra is absent, and sent with every
     * details request.
     */
    private int mActivityId;

    public static final int MOVABLE = 959;
    /**
     * Estimated scroll offset of the list in pixels, updated in onScrolled and subtracted in
     * onActivityResult to turn an absolute target into a scroll distance.
     */
    private int mIResult;

    /**
     * Puts the id under EXTRA_ACTIVITY_ID, which initView and the share click read back.
     */
    public static void start(Context context, int activityId) {
        Intent intent = new Intent(context, MovableDetailsActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }


    @Override
    public MovableDetailsPresenter createPresenter() {
        return new MovableDetailsPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_movable_details;
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void initView() {
        // Registering here lets both @Subscribe methods receive events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);

        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

        mActivityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
        // The button stays hidden until showDetails has data for setButton, so it cannot be tapped
        // while mBean is still null.
        mBtnSend.setVisibility(View.GONE);

        initRv();
    }

    /**
     * Sub-adapters are added to mAdapter later, in the order head, title, posts, then empty
     * placeholder, and that order is the order on screen.
     */
    private void initRv() {
        mManager = new VirtualLayoutManager(this);
        mRvDetails.setLayoutManager(mManager);

        mAdapter = new DelegateAdapter(mManager, true);
        mRvDetails.setAdapter(mAdapter);
    }

    /**
     * Position 0 selects newest order and position 1 ranking order. Tapping the order that is
     * already active does nothing. Otherwise the page resets to 1 and setShow switches the ranked
     * display before the reload.
     */
    private void addTitleAdapter() {
        mTitleAdapter = new MovableDetailsTitleAdapter("排行榜");
        mAdapter.addAdapter(mTitleAdapter);

        mTitleAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0:
                        if (!TextUtils.equals(orderBy, "NEW")) {
                            orderBy = "NEW";
                            mDetailsAdapter.setShow(false);
                            pageNo = 1;
                            presenter.getExerciseMatchInfo(mActivityId, pageNo, pageSize, orderBy);
                        }
                        break;
                    case 1:
                        if (!TextUtils.equals(orderBy, "RANK")) {
                            orderBy = "RANK";
                            mDetailsAdapter.setShow(true);
                            pageNo = 1;
                            presenter.getExerciseMatchInfo(mActivityId, pageNo, pageSize, orderBy);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Called once, from the first showDetails; later results reload this adapter instead of
     * creating a new one.
     */
    private void addHeadAdapter(MovableDetailsBean bean) {
        mHeadAdapter = new MovableDetailsHeadAdapter(this, bean);
        mAdapter.addAdapter(mHeadAdapter);
    }

    /**
     * Reads mBean.activityTitle, so it must run after showDetails has assigned mBean. A tap on a
     * post opens MovingActivity with that post's postId, and like taps do nothing here.
     */
    private void addFallsAdapter(List<PostListBean> list) {
        mDetailsAdapter = new MovableDetailsAdapter(this, list, 3, MOVABLE, TextUtils.equals(orderBy, "RANK"), mBean.activityTitle);
        mAdapter.addAdapter(mDetailsAdapter);

        mDetailsAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onClick(int position) {
                PostListBean bean = (PostListBean) mDetailsAdapter.getList().get(position);
                MovingActivity.start(MovableDetailsActivity.this, bean.postId);
            }

            @Override
            public void onLike(int position) {

            }
        });
    }

    @Override
    public void initListener() {

        mToolbar.setIvRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read again from the intent, not from mActivityId. The presenter's
                // answer arrives in showShareTips.
                presenter.getShareBitmap("ACTIVITY", getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1));
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page and flags the refresh, so showDetails replaces the
                // list, reloads the header and calls finishRefresh.
                pageNo = 1;
                isRefresh = true;
                presenter.getExerciseMatchInfo(mActivityId, pageNo, pageSize, orderBy);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page; showDetails then appends the posts and calls
                // finishLoadMore because pageNo is above 1.
                pageNo += 1;
                presenter.getExerciseMatchInfo(mActivityId, pageNo, pageSize, orderBy);
            }
        });

        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Estimates the offset as index times the first visible view's height minus its
                // top, which treats every row as that height. For example, index 2, height 300 and
                // top -50 give 2*300+50 = 650.
                int i = mManager.findFirstVisibleItemPosition();
                View view = mManager.findViewByPosition(i);
                int height = view.getHeight();
                int top = view.getTop();
                mIResult = i * height - top;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        // Initial load of the first page in the default newest order.
        pageNo = 1;
        presenter.getExerciseMatchInfo(mActivityId, pageNo, pageSize, orderBy);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // For ON_LINE activities, choosing image or video opens TrendActivity with that type and
        // the activity id. This happens when the status is STARTING and the user status is null,
        // when the user status is empty, or after a REFUSE.
        if (TextUtils.equals(mBean.activityType, "ON_LINE")) {
            //线上直接发帖子
            if ((TextUtils.equals(mActivityStatus, "STARTING") && mBean.activityUserStatus == null) || mBean.activityUserStatus.isEmpty()) {
                XPopHelp.showImageOrVideo(MovableDetailsActivity.this, new BottomVideoOrImg.onTypeListener() {
                    @Override
                    public void sendType(String type) {
                        TrendActivity.start(MovableDetailsActivity.this, type, null, mBean.activityId);
                    }
                });
            } else if (TextUtils.equals(mBean.activityUserStatus, "REFUSE")) {
                //被驳回、弹框重新选择参赛类型
                XPopHelp.showImageOrVideo(MovableDetailsActivity.this, new BottomVideoOrImg.onTypeListener() {
                    @Override
                    public void sendType(String type) {
                        TrendActivity.start(MovableDetailsActivity.this, type, null, mBean.activityId);
                    }
                });
            }
        } else {
            // For other activity types, sign-up is offered only while STARTING. With no
            // baseOptionList and no activityWay, the user picks personal or not. With activityWay
            // set, personal means it equals "PERSONAL". With baseOptionList present, mBean is also
            // passed on.
            if (TextUtils.equals(mActivityStatus, "STARTING")) {
                if (mBean.baseOptionList == null) {
                    if (mBean.activityWay == null || mBean.activityWay.isEmpty()) {
                        XPopHelp.showBottomRadio(MovableDetailsActivity.this, 0, new BottomRadioView.onRadioListener() {
                            @Override
                            public void onRadioClick(View v, boolean isPersonal) {
                                SignUpActivity.start(MovableDetailsActivity.this, isPersonal, mActivityId, null);
                            }
                        });
                    } else {
                        SignUpActivity.start(MovableDetailsActivity.this, TextUtils.equals("PERSONAL", mBean.activityWay), mActivityId, null);
                    }
                } else {
                    SignUpActivity.start(MovableDetailsActivity.this, TextUtils.equals("PERSONAL", mBean.activityWay), mActivityId, mBean);
                }
            }
        }
    }

    @Override
    public void showDetails(MovableDetailsBean bean) {

        // mBean must be assigned before setButton and addFallsAdapter, because both read it.
        mActivityStatus = bean.activityStatus;
        mBean = bean;

        setButton(bean);
        mBtnSend.setVisibility(View.VISIBLE);

        // The share view is built only once and only after Glide delivers the activity image, so
        // mShareView stays null until then.
        if (mShareView == null) {
            Glide.with(this).asBitmap().load(mBean.activityImage).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mShareView = new MovableDetailShareView(getApplicationContext(),
                            mBean.activityType, mBean.activityTitle, mBean.joinNum, mBean.createTime, resource);
                    mShareView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
        }
        // A null mHeadAdapter marks the first result, which builds the head, title and post
        // adapters in that order.
        if (mHeadAdapter == null) {
            addHeadAdapter(bean);
            addTitleAdapter();
            addFallsAdapter(bean.postList);
        } else {
            // A first-page result replaces the posts, and also reloads the header when it came
            // from pull-to-refresh. A later page is appended and ends the load-more animation.
            if (pageNo == 1) {
                if (isRefresh) {
                    mHeadAdapter.reload();
                    isRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                mDetailsAdapter.setNewData(bean.postList);
            } else {
                mRefreshLayout.finishLoadMore();
                mDetailsAdapter.addData(bean.postList);
            }
            mDetailsAdapter.notifyDataSetChanged();
        }

        // At most one placeholder exists: it is added when the list is null or empty and removed
        // and cleared once posts exist.
        if (mDetailsAdapter.getList() == null || mDetailsAdapter.getList().size() <= 0) {
            if (mEmptyAdapter == null) {
                mEmptyAdapter = new EmptyAdapter("暂未发布动态");
                mAdapter.addAdapter(mEmptyAdapter);
            }
        } else {
            if (mEmptyAdapter != null) {
                mAdapter.removeAdapter(mEmptyAdapter);
                mEmptyAdapter = null;
            }
        }

        // With pageSize 20, a page of 20 posts keeps load-more on and a page of 7 turns it off.
        mRefreshLayout.setEnableLoadMore(bean.postList.size() >= pageSize);

    }

    /**
     * Fills the share title, description and image from mBean and renders mShareView to a bitmap
     * for the share popup.
     */
    @Override
    public void showShareTips(ShareResBean shareResBean) {
        if (mBean == null) {
            return;
        }
        shareResBean.title = mBean.activityTitle;
        shareResBean.dec = mBean.activityDesc;
        shareResBean.thume = mBean.activityImage;
        XPopHelp.showShare(this, ImageUtils.view2Bitmap(mShareView), shareResBean, false, () -> {
        });
    }

    /**
     * First sets the base label by activity type, then overrides it by status. STARTING with a
     * known user status sets a status label that stays enabled. END disables the button for
     * ON_LINE activities. For other types it follows liveStatus, where only a live STARTING stays
     * enabled. Any other status shows a disabled not-started label.
     */
    private void setButton(MovableDetailsBean bean) {

        if (TextUtils.equals(mBean.activityType, "ON_LINE")) {
            mBtnSend.setText("参与活动");
        } else {
            mBtnSend.setText("我要报名");
        }

        if (TextUtils.equals(bean.activityStatus, "STARTING")) {
            // A null user status, or a value not listed, keeps the base label set above.
            if (bean.activityUserStatus != null) {
                switch (bean.activityUserStatus) {
                    case "VERIFYING":
                        mBtnSend.setBackgroundResource(R.drawable.btn_movable_f6_shape);
                        mBtnSend.setText("审核中");
                        mBtnSend.setEnabled(true);
                        break;
                    case "PASS":
                        mBtnSend.setBackgroundResource(R.drawable.btn_movable_60_shape);
                        mBtnSend.setText("已报名");
                        mBtnSend.setEnabled(true);
                        break;
                    case "REFUSE":
                        // 审核不通过
                        mBtnSend.setText("被驳回");
                        mBtnSend.setEnabled(true);
                        mBtnSend.setBackgroundResource(R.drawable.btn_movable_f8_shape);
                        break;
                }
            }
        } else {
            if (TextUtils.equals(bean.activityStatus, "END")) {
                if (TextUtils.equals(mBean.activityType, "ON_LINE")) {
                    mBtnSend.setText("已结束");
                    mBtnSend.setEnabled(false);
                    mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
                } else {
                    if (mBean.liveStatus != null && !mBean.liveStatus.isEmpty()) {
                        switch (mBean.liveStatus) {
                            case "UNSTART":
                                mBtnSend.setText("直播未开始");
                                mBtnSend.setEnabled(false);
                                mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
                                break;
                            case "STARTING":
                                mBtnSend.setText("直播中");
                                mBtnSend.setEnabled(true);
                                mBtnSend.setBackgroundResource(R.drawable.btn_movable_f8_shape);
                                break;
                            case "END":
                                mBtnSend.setText("直播已结束");
                                mBtnSend.setEnabled(false);
                                mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
                                break;
                        }
                    } else {
                        mBtnSend.setText("已结束");
                        mBtnSend.setEnabled(false);
                        mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
                    }
                }
            } else {
                mBtnSend.setText("未开始");
                mBtnSend.setEnabled(false);
                mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(JsEvent event) {
        // Events without imgList are ignored. The JSON is read as a list of PresentBean, and each
        // paragraphContent becomes one image.
        if (event.imgList != null) {
            Gson gson = new Gson();
            List<PresentBean> list = gson.fromJson(event.imgList, new TypeToken<List<PresentBean>>() {
            }.getType());
            List<String> imgList = new ArrayList<>();
            for (PresentBean s : list) {
                imgList.add(s.paragraphContent);
            }

            Intent intent = new Intent(ContextUtil.getContext(), PhotoActivity.class);
            // The image list and start index go to PhotoActivity through static setters before
            // launch. Request code 156 is matched again in onActivityResult.
            PhotoActivity.setList(imgList);
            PhotoActivity.setPosition(event.index);
            startActivityForResult(intent, 156);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSignEventBus(SignEvent event) {
        // Reloads the first page so the button reflects the new sign-up state; isRefresh stays
        // false, so the header is not reloaded.
        pageNo = 1;
        presenter.getExerciseMatchInfo(mActivityId, pageNo, pageSize, orderBy);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Asks the header WebView's getHiddentIndex script for the position of the image at the
        // returned index. It scales that from page content height to view height, then scrolls by
        // the difference from mIResult. For example, 1200/4000*2000 = 600, and with mIResult 200
        // the list scrolls by 400.
        if (requestCode == 156) {
            int index = data.getIntExtra("index", 0);
            ///得滚动到的Y轴距离 =  当前锚点值/html5的总高度*webView的高度
            if (mHeadAdapter.getWebView() != null) {
                mHeadAdapter.getWebView().evaluateJavascript("javascript:getHiddentIndex(" + index + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String index) {
                        double mScrolly = Double.parseDouble(index) / mHeadAdapter.getWebView().getContentHeight() * mHeadAdapter.getWebView().getHeight();

                        mRvDetails.getTop();
                        mRvDetails.smoothScrollBy(0, (int) mScrolly - mIResult);
                    }
                });
            }
        }

        // Both calls run for every request code, so share results reach UMShareAPI as well.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so that no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
