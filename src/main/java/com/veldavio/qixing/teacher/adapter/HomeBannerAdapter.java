/*
 * A single-row virtual-layout delegate that hosts an auto-looping image banner on the home page.
 * On bind, the outer adapter configures the banner with a nested image adapter over the banner
 * list and attaches the page-change listener stored beforehand. The nested adapter loads each
 * image, and on tap it opens a course, activity, topic or web page according to the banner type.
 * The bound banner and the image adapter are kept in fields so callers can reach them through the
 * getters after the first bind.
 */
package com.veldavio.qixing.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.mine.WebActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class HomeBannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private MainActivity mActivity;
    private List<HomeIndexBean.BannerListBean> mBanners;
    /**
     * Returned for every position, so the host layout can tell this row apart from other
     * delegates.
     */
    private int mItemViewType;
    private Banner mBanner;
    private OnPageChangeListener mOnPageChangeListener;
    /**
     * Built from the current banner list whenever a new banner view is configured; null before the
     * first bind.
     */
    private HomeBannerImageAdapter mImageAdapter;


    public HomeBannerAdapter(MainActivity activity, int itemViewType, List<HomeIndexBean.BannerListBean> data) {
        this.mActivity = activity;
        this.mItemViewType = itemViewType;
        this.mBanners = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // A plain linear helper is enough because this delegate always reports one row.
        return layoutHelper;
    }

    /**
     * Takes effect only at the next bind, when the stored listener is added to the banner.
     */
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_home_banner, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The banner is configured on the first bind and whenever a new holder's banner is bound.
        // Later binds of the same banner just restart it with the same image adapter and data list.
        if (mBanner != holder.getView(R.id.banner)) {
            mBanner = holder.getView(R.id.banner);
            mImageAdapter = new HomeBannerImageAdapter(mBanners);
            // Auto-loops every 3000 ms with a 500 ms page scroll; indicator dots are 5 dp wide
            // with a 3 dp radius and are white when selected.
            mBanner.setAdapter(mImageAdapter)
                    .setIndicator(new CircleIndicator(mActivity))
                    .setUserInputEnabled(true)
                    .isAutoLoop(true)
                    .setLoopTime(3000L)
                    .setScrollTime(500)
                    // 水平方向
                    .setOrientation(0)
                    .setIndicatorSelectedColor(Color.WHITE)
                    .setIndicatorNormalColorRes(R.color.color95)
                    .setIndicatorNormalWidth(SizeUtils.dp2px(5))
                    .setIndicatorSelectedWidth(SizeUtils.dp2px(5))
                    .setIndicatorRadius(SizeUtils.dp2px(3))
                    .start();
        } else {
            mBanner.start();
        }
        // Runs on every bind, in both branches above.
        mBanner.addOnPageChangeListener(mOnPageChangeListener);
    }

    public HomeBannerImageAdapter getImageAdapter() {
        // Null until onBindViewHolder has run at least once.
        return mImageAdapter;
    }

    public Banner getBanner() {
        return mBanner;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        // One row holds the whole banner.
        return 1;
    }


    /**
     * Page adapter for the banner; its context comes from the parent in onCreateHolder, which runs
     * before onBindView.
     */
    public static class HomeBannerImageAdapter extends BannerAdapter<HomeIndexBean.BannerListBean, BaseViewHolder> {
        private Context mContext;

        public HomeBannerImageAdapter(List<HomeIndexBean.BannerListBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Stored for Glide loading and also for starting activities from the click handler.
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_banner_image, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindView(BaseViewHolder holder, HomeIndexBean.BannerListBean data, int position, int size) {
            GlideUtils.setImageView(mContext, data.bannerImage, holder.getView(R.id.riv_banner));
            holder.getView(R.id.riv_banner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each jump id is passed on unchanged, and course details also get two -1
                    // arguments; banner types not listed do nothing on tap.
                    switch (data.bannerType) {
                        case "COURSE":
                            // 课程id
                            CourseDetailsActivity.start(mContext, data.jumpId, -1, -1);
                            break;
                        case "ACTIVE":
                            // 动态的id
                            MovableDetailsActivity.start(mContext, data.jumpId);
                            break;
                        case "TOPIC":
                            // 话题的id
                            TopicSquareDetailsActivity.start(mContext, data.jumpId);
                            break;
                        case "URL":
                            // An empty URL makes the tap do nothing; the web page is opened with
                            // an empty title.
                            if (!data.jumpUrl.isEmpty()) {
                                WebActivity.start(mContext, data.jumpUrl, "");
                            }
                            break;
                    }
                }
            });
        }
    }
}
