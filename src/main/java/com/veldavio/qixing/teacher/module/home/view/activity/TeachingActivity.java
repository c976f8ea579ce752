/*
 * Shows a paged list of courses for one course status and category, both passed in as intent
 * extras through start, and lets the user reload that list under four orderings chosen on a
 * BrushView. Pull-to-refresh, load-more, each ordering tab and the adapter's countdown callback
 * all change the shared fields pageNo and the mode and direction flags, then call sendList.
 * sendList builds the request map from those fields and hands it to the presenter. The presenter
 * answers through showList, which replaces the data for page 1 and appends it for later pages.
 * Tapping an item opens its details only while it is on sale.
 */
package com.veldavio.qixing.teacher.module.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.home.adapter.FreeAdapter;
import com.veldavio.qixing.teacher.module.home.contract.TeachingContract;
import com.veldavio.qixing.teacher.module.home.presenter.TeachingPresenter;
import com.veldavio.qixing.teacher.widget.BrushView;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: TeachingActivity
 * @PackageName: com.veldavio.qixing.teacher.module.home.view.activity
 */
public class TeachingActivity extends IBaseActivity<TeachingPresenter> implements TeachingContract.View {


    public static final String KEY_FREE = "FREE";//免费课程
    public static final String KEY_LECTURE = "LECTURE";
    public static final String KEY_HOT_COURSE = "HOT_COURSE";//热卖课程
    public static final String KEY_HOT_LIVE = "HOT_LIVE";//热销直播
    public static final String KEY_LIVE = "LIVE";//直播

    public static final String KEY_DAY = "DAY";
    public static final String KEY_ZERO_BASED = "ZERO_BASED";//0基础入门
    public static final String KEY_PRIMARY = "PRIMARY";
    public static final String KEY_ADVANCED = "ADVANCED";
    public static final String KEY_PROFICIENT = "PROFICIENT";

    @BindView(R.id.toolbar)
    TitleToolBar mToolBar;
    @BindView(R.id.brush)
    BrushView mBrush;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Intent extra keys: the title is read once in initView, while status and category id are
     * re-read from the intent on every sendList call.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_COURSE_STATUS = "extra_course_status";
    private static final String EXTRA_COURSE_CATEGORY_ID = "extra_course_category_id";

    /**
     * One-based page index; showList treats 1 as replace and anything larger as append, so every
     * reset to a new ordering must set it back to 1.
     */
    private int pageNo = 1;
    /**
     * Also the full-page threshold: a page with fewer items than this turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Sent as courseSort only in newest mode.
     */
    private String courseSort = "NEW";

    private String coursePriceSortDesc = "PRICE_DESC";
    private String coursePriceSortAsc = "PRICE_ASC";
    private String courseSaleSortDesc = "SALE_DESC";
    private String courseSaleSortAsc = "SALE_ASC";
    /**
     * Direction flags read by sendList: mIsSales true sends SALE_ASC and false SALE_DESC, mIsPrice
     * true sends PRICE_ASC and false PRICE_DESC.
     */
    private boolean mIsSales = true;
    private boolean mIsPrice = true;
    private FreeAdapter mAdapter;
    /**
     * Mode flags: each tab callback sets exactly one of isAll, isNew, isSalesMap and isPriceMap to
     * true, so at most one sort key reaches the request; the initial state is all courses with no
     * sort.
     */
    private boolean isAll = true;
    private boolean isNew = false;
    private boolean isSalesMap = false;
    private boolean isPriceMap = false;
    /**
     * Marks a pull-to-refresh in progress so showList ends the refresh animation only for that
     * case.
     */
    private boolean isRefresh = false;

    /**
     * The three strings go into the intent unchanged; status and category id later become request
     * parameters exactly as given.
     */
    public static void start(Context context, String title, String courseStatus, String courseCategoryId) {
        Intent intent = new Intent(context, TeachingActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_COURSE_STATUS, courseStatus);
        intent.putExtra(EXTRA_COURSE_CATEGORY_ID, courseCategoryId);
        context.startActivity(intent);
    }

    @Override
    public TeachingPresenter createPresenter() {
        return new TeachingPresenter();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mToolBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; showList fills it once the first response arrives.
        mAdapter = new FreeAdapter(null,"");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // initListener uses mAdapter, so it depends on initView having created the adapter first.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and keeps the current ordering, because the mode
                // flags are left untouched.
                pageNo = 1;
                isRefresh = true;
                sendList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so showList sees a value above 1
                // and appends.
                pageNo++;
                sendList();
            }
        });
        mBrush.setListener(new BrushView.onBrushListener() {
            @Override
            public void onOneClick() {
                isAll = true;
                isSalesMap = false;
                isPriceMap = false;
                isNew = false;
                pageNo = 1;
                sendList();
            }

            @Override
            public void onTwoClick() {
                isAll = false;
                isSalesMap = false;
                isPriceMap = false;
                isNew = true;
                pageNo = 1;
                sendList();
            }

            @Override
            public void onThreeClick(boolean is_sales, boolean is_new) {
                LogUtils.d(is_sales + "------------" + is_new);
                isAll = false;
                isSalesMap = true;
                isPriceMap = false;
                isNew = false;
                mIsSales = is_sales;
                // In sales mode only mIsSales is read, e.g. is_sales true gives courseSaleSort
                // SALE_ASC.
                mIsPrice = is_new;
                pageNo = 1;
                sendList();
            }

            @Override
            public void onFourClick(boolean is_price, boolean is_prices) {
                LogUtils.d(is_prices + "------------" + is_price);
                isAll = false;
                isSalesMap = false;
                isPriceMap = true;
                isNew = false;
                mIsSales = is_prices;
                // In price mode only mIsPrice is read, e.g. is_price false gives coursePriceSort
                // PRICE_DESC.
                mIsPrice = is_price;
                pageNo = 1;
                sendList();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast assumes every adapter item is a CourseListBean.
                HomeIndexBean.CourseListBean courseListBean = (HomeIndexBean.CourseListBean) adapter.getItem(position);
                if (courseListBean.saleStatus) {//销售中
                    // The two -1 arguments are passed through to CourseDetailsActivity unchanged.
                    CourseDetailsActivity.start(TeachingActivity.this, courseListBean.courseId, -1, -1);
                } else {
                    showToast("此课程已下架");
                }
            }
        });
        mAdapter.setListener(new FreeAdapter.TimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOverListener() {
                // When the adapter reports that a countdown has ended, the first page is reloaded
                // with the current ordering.
                pageNo = 1;
                sendList();
            }
        });
    }

    /**
     * Example: after the fourth tab with is_price true, the map holds coursePriceSort PRICE_ASC,
     * courseStatus, courseCategoryId, pageNo 1, teacherId, and pageSize 20.
     */
    private void sendList() {
        Map<String, Object> map = new HashMap<>();
        // In all-courses mode none of the three sort keys is added.
        if (!isAll) {
            if (isNew) {
                map.put("courseSort", courseSort);
            }
            if (isSalesMap) {//销量排序
                String courseSale = (mIsSales ? courseSaleSortAsc : courseSaleSortDesc);
                map.put("courseSaleSort", courseSale);
            }
            if (isPriceMap) {//价格排序
                String coursePrice = (mIsPrice ? coursePriceSortAsc : coursePriceSortDesc);
                map.put("coursePriceSort", coursePrice);
            }
        }
        map.put("courseStatus", getIntent().getStringExtra(EXTRA_COURSE_STATUS));
        map.put("courseCategoryId", getIntent().getStringExtra(EXTRA_COURSE_CATEGORY_ID));
        map.put("pageNo", pageNo);
        map.put("teacherId", presenter.getUserInfo().userId);
        map.put("pageSize", pageSize);
        presenter.sendCourseList(map);
    }

    @Override
    public void initData() {
        // The first load uses the default state: page 1 with no sort.
        sendList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teaching;
    }

    @Override
    public void showList(List<HomeIndexBean.CourseListBean> list) {
        // Tab switches and countdown reloads also arrive as page 1 but leave isRefresh false, so
        // finishRefresh runs only after a pull.
        if (pageNo == 1) {
            if(isRefresh){
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            mAdapter.setNewInstance(list);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(list);
        }
        // Example: with pageSize 20, a page of 20 items keeps load-more on, while a page of 7
        // turns it off as the last page.
        if (list.size() >= pageSize) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }

        // The empty view is set only when the adapter holds no items at all after this update.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView) mAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.content_empty);
            ((TextView) mAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无内容");
        }


    }
}
