/*
 * Runs a search screen built from view stubs that are inflated on first use: search history and
 * hot words, a suggestion list, a three-tab result area (courses, institutions, teachers) and a
 * no-network view. initData asks the presenter for settings, and showSetting fills the history
 * panel. Typing filters mAssociate into suggestions. Submitting, tapping a chip or tapping a
 * suggestion sets keyWords, resets pageNo and calls one of three send methods chosen by mIndex.
 * The presenter answers through showCourses, showStructure, showTeacher or showError, which switch
 * stub visibility and fill the adapters. Only the course tab pages and sorts; the other two tabs
 * send just the keyword.
 */
package com.veldavio.qixing.teacher.module.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.enity.HomeIndexBean;
import com.veldavio.qixing.teacher.module.enity.HomeSearchCoursesBean;
import com.veldavio.qixing.teacher.module.enity.HomeSearchSettingBean;
import com.veldavio.qixing.teacher.module.enity.HomeStructureBean;
import com.veldavio.qixing.teacher.module.enity.HomeTeacherBean;
import com.veldavio.qixing.teacher.module.home.adapter.AssociateAdapter;
import com.veldavio.qixing.teacher.module.home.adapter.FreeAdapter;
import com.veldavio.qixing.teacher.module.home.adapter.SearchAgencyAdapter;
import com.veldavio.qixing.teacher.module.home.contract.SearchContract;
import com.veldavio.qixing.teacher.module.home.presenter.SearchPresenter;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.BrushView;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends IBaseActivity<SearchPresenter> implements SearchContract.View {

    /**
     * Hawk key for the stored history list. New queries are inserted at index 0, so the newest
     * comes first.
     */
    private static final String HAWK_HOME_SEARCH_HISTORY = "hawk_home_search_history";

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.vs_search)
    ViewStub mVsSearch;
    @BindView(R.id.vs_tip)
    ViewStub mVsTip;
    @BindView(R.id.vs_not_internet)
    ViewStub mVsNotNet;
    @BindView(R.id.vs_results)
    ViewStub mVsResults;
    /**
     * Root of the history stub. It stays null until the first inflate, and that null check is what
     * keeps the stub from being inflated twice.
     */
    private View mSearch;
    private FlexboxLayout mFlHistory;
    private FlexboxLayout mFlFind;
    private ImageView mIvDelete;
    /**
     * Root of the results stub, inflated by showResults. While it is null, no tab views, tab
     * adapters or course stub exist yet.
     */
    private View mVsResults1;
    private TextView mTvCourse;
    private TextView mTvAgency;
    private TextView mTvTeacher;
    private View mVCourse;
    private View mVAgency;
    private View mVTeacher;
    private ViewStub mVsCourse;
    private View mCourse;
    private BrushView mBrush;
    private RecyclerView mRvCourse;
    private RecyclerView mRvAgency;
    private RecyclerView mRvTeacher;
    private View mTipView;
    private FreeAdapter mAdapter;
    private SearchAgencyAdapter mAgencyAdapter;
    private SearchAgencyAdapter mTeacherAdapter;
    /**
     * Suggestion words split from showAssociate. It stays null until that callback runs, which is
     * why onTextChanged checks it.
     */
    private List<String> mAssociate;
    /**
     * Page sent with course searches. Every new keyword, tab switch to courses or sort change
     * resets it to 1, and only load-more increments it.
     */
    private int pageNo = 1; //当前页
    private int pageSize = 20; //每页条数
    /**
     * 课程排序最新降序为"NEW"
     * 课程排序最热降序为"HOT"
     */
    private String courseSort = "NEW";//课程排序最新
    /**
     * 课程价格降序为"PRICE_DESC"
     * 课程价格升序为"PRICE_ASC"
     */
    private String coursePriceSortDesc = "PRICE_DESC";//课程价格降序
    private String coursePriceSortAsc = "PRICE_ASC";//课程价格升序
    /**
     * 课程销量降序为"SALE_DESC"
     * 课程销量升序为"SALE_ASC"
     */
    private String courseSaleSortDesc = "SALE_DESC";//课程销量降序
    private String courseSaleSortAsc = "SALE_ASC";//课程销量升序
    /**
     * Direction flags from BrushView. true selects the ascending constant and false the descending
     * one, for example mIsPrice false gives "PRICE_DESC".
     */
    private boolean mIsSales = true;
    private boolean mIsPrice = true;
    private boolean isNew = true;
    private boolean isHot = false;
    /**
     * Which extra sort key is sent. onThreeClick and onFourClick set exactly one of them.
     * onOneClick and onTwoClick leave both as they are, so an earlier sale or price sort is still
     * sent with the newest/hottest order.
     */
    private boolean isSalesMap = false;
    private boolean isPriceMap = false;
    /**
     * Active result tab: 0 courses, 1 institutions, 2 teachers. Only the tab click handlers in
     * showResults change it.
     */
    private int mIndex = 0;
    private String keyWords;
    /**
     * Fold state for the history chips, shared by the posted measuring runnables in addHistory.
     * showSearchHisTory resets rows, isAddFold and isFold before each rebuild.
     */
    private int totalWidth = 0;
    private boolean isFold = true;
    private int lintNum = 2;//行数不能大于2
    private int rows = 1;
    private boolean isAddFold;
    private SmartRefreshLayout mCourseRefresh;
    private SmartRefreshLayout mTeacherRefresh;
    private SmartRefreshLayout mAgencyRefresh;
    private AssociateAdapter mAssociateAdapter;
    /**
     * Root of the no-network stub, inflated by showError and hidden by each successful result
     * callback.
     */
    private View mVsNotNet1;


    /**
     * Launches the screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();


    }

    /**
     * setShowLine calls this again once the course stub is inflated. mCourseRefresh and mBrush are
     * null before then, so their listeners attach only on a call made after that inflate. On each
     * call setOnEditorActionListener replaces its listener, while addTextChangedListener adds one
     * more watcher.
     */
    @Override
    public void initListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String strSearch = v.getText().toString();
                    // Deduplicates by exact string. An existing entry is not moved: with history
                    // [b, a], searching "a" leaves it unchanged, while "c" gives [c, b, a].
                    List<String> hisTory = Hawk.get(HAWK_HOME_SEARCH_HISTORY, new ArrayList<String>());
                    if (!hisTory.contains(strSearch)) {
                        hisTory.add(0, strSearch);
                        Hawk.put(HAWK_HOME_SEARCH_HISTORY, hisTory);
                    }
                    keyWords = strSearch;
                    pageNo = 1;
                    switch (mIndex) {
                        case 0:
                            sendCoursesSearch(true);
                            break;
                        case 1:
                            sendStructure(true);

                            break;
                        case 2:
                            sendTeacher(true);
                            break;
                    }
                    // Returning true consumes the search action; any other IME action falls
                    // through to the default handling.
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field brings the history panel back. Once that panel exists, the
                // argument is ignored and only the history chips are rebuilt.
                if (s.toString().isEmpty()) {
                    hideTip(mTipView);
                    showSearchHisTory("");
                } else {
                    List<String> tips = new ArrayList<>();
                    if (mAssociate != null) {
                        for (String str : mAssociate) {
                            // Case-sensitive substring match, so typing "数学" offers every
                            // suggestion that contains it, such as "初中数学".
                            if (str.contains(s.toString())) {
                                tips.add(str);
                            }
                        }
                    }
                    if (tips.size() > 0) {
                        showTip(tips);
                    } else {
                        hideTip(mTipView);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text.
                mIvClose.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        if (mCourseRefresh != null) {
            mCourseRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageNo = 1;
                    // Tells showCourses to call finishRefresh when page 1 comes back.
                    isRefresh = true;
                    sendCoursesSearch(true);
                }
            });
            mCourseRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // showCourses sees pageNo above 1 and appends the returned page instead of
                    // replacing the list.
                    pageNo++;
                    sendCoursesSearch(true);
                }
            });
        }
        if (mBrush != null) {
            mBrush.setListener(new BrushView.onBrushListener() {
                @Override
                public void onOneClick() {
                    // Tab one sends courseSort "NEW" and tab two sends "HOT"; both restart at page
                    // 1.
                    isNew = true;
                    pageNo = 1;
                    sendCoursesSearch(true);
                }

                @Override
                public void onTwoClick() {
                    isNew = false;
                    pageNo = 1;
                    sendCoursesSearch(true);
                }

                @Override
                public void onThreeClick(boolean sales, boolean price) {
                    // Sales sorting replaces price sorting. The flags passed in choose the
                    // direction through mIsSales in sendCoursesSearch.
                    mIsSales = sales;
                    mIsPrice = price;
                    isNew = false;
                    isSalesMap = true;
                    isPriceMap = false;
                    pageNo = 1;
                    sendCoursesSearch(true);
                }

                @Override
                public void onFourClick(boolean price, boolean sales) {
                    mIsPrice = price;
                    mIsSales = sales;
                    isNew = false;
                    isSalesMap = false;
                    isPriceMap = true;
                    pageNo = 1;
                    sendCoursesSearch(true);
                }

            });
        }
    }

    @Override
    public void initData() {
        // Starts the screen's data flow; the history panel appears only when the presenter answers
        // through showSetting.
        presenter.searchSetting();
    }

    /**
     * Builds the course query from the shared sort state. Example: with isNew false, isSalesMap
     * true and mIsSales true, it sends courseSort "HOT", courseSaleSort "SALE_ASC", keyWords,
     * pageNo and pageSize 20. Suggestions are hidden first so they do not cover the results.
     */
    public void sendCoursesSearch(boolean isShowDefaultLoadingDialog) {
        hideTip(mTipView);
        Map<String, Object> map = new HashMap<>();
        if (isNew) {
            map.put("courseSort", courseSort);
        } else {
            map.put("courseSort", "HOT");
        }
        if (isSalesMap) {
            map.put("courseSaleSort", mIsSales ? courseSaleSortAsc : courseSaleSortDesc);
        }
        if (isPriceMap) {
            map.put("coursePriceSort", mIsPrice ? coursePriceSortAsc : coursePriceSortDesc);
        }
        map.put("keyWords", keyWords);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        presenter.searchCourse(map, isShowDefaultLoadingDialog);
    }

    /**
     * Null-safe hide, used for every stub root because any of them may not be inflated yet.
     */
    private void hideTip(View tipView) {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * Institution search sends only the keyword, with no paging or sort.
     */
    public void sendStructure(boolean isShowDefaultLoadingDialog) {
        hideTip(mTipView);
        presenter.searchInstitution(keyWords, isShowDefaultLoadingDialog);
    }

    public void sendTeacher(boolean isShowDefaultLoadingDialog) {
        hideTip(mTipView);
        presenter.searchTeacher(keyWords, isShowDefaultLoadingDialog);
    }


    /**
     * 显示搜索历史界面
     */
    private void showSearchHisTory(String str) {
        // Results are hidden first. Hot-word chips are built only on the first inflate, and the
        // history chips are rebuilt from Hawk on every call.
        hideTip(mVsResults1);
        if (mSearch == null) {
            mSearch = mVsSearch.inflate();
            mFlHistory = mSearch.findViewById(R.id.fl_history);
            mFlFind = mSearch.findViewById(R.id.fl_find);
            mIvDelete = mSearch.findViewById(R.id.iv_delete);

            // The hot words arrive as one ";"-separated string: "a;b" gives two chips, and an
            // empty string gives none.
            List<String> strings = str.isEmpty() ? new ArrayList<>() : Arrays.asList(str.split(";"));
            for (final String keyword : strings) {
                View view = getLayoutInflater().inflate(R.layout.history_text, mFlHistory, false);
                TextView tvValue = view.findViewById(R.id.tv_value);
                tvValue.setText(keyword);
                // Hot-word chips go into mFlFind. Tapping one searches immediately but does not
                // add the word to the stored history.
                mFlFind.addView(view);
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setText runs before the search on purpose. The text watcher may show
                        // suggestions again, and the send method's hideTip then closes them.
                        mEtSearch.setText(keyword);
                        mEtSearch.setSelection(keyword.length());
                        keyWords = keyword;
                        pageNo = 1;
                        switch (mIndex) {
                            case 0:
                                sendCoursesSearch(true);
                                break;
                            case 1:
                                sendStructure(true);

                                break;
                            case 2:
                                sendTeacher(true);
                                break;
                        }
                    }
                });

            }
        } else {
            mSearch.setVisibility(View.VISIBLE);
        }
        // Starts folded again each time the panel is shown, even if the user expanded it earlier.
        rows = 1;
        isAddFold = false;
        isFold = true;
        addHistory();
    }

    /**
     * Rebuilds every history chip from Hawk. Folding cannot be decided until the chips have
     * widths, so each chip posts a runnable that runs after layout and removes chips that would go
     * past lintNum rows.
     */
    private void addHistory() {
        List<String> historyList = Hawk.get(HAWK_HOME_SEARCH_HISTORY, new ArrayList<String>());
        mFlHistory.removeAllViews();
        totalWidth = 0;
        for (final String str : historyList) {
            View view = getLayoutInflater().inflate(R.layout.history_text, mFlHistory, false);
            TextView tvValue = view.findViewById(R.id.tv_value);
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            tvValue.setText(str);
            // wth is the width at which a row counts as full; wdth is the limit that applies on
            // the last allowed row.
            float wdth = getResources().getDimension(R.dimen.spacing_305);
            float wth = getResources().getDimension(R.dimen.spacing_347);
            // Once measured, count rows and fold everything past the second row
            view.post(new Runnable() {
                @Override
                public void run() {
                    // After the fold button is tapped, isFold is false, so these runnables do
                    // nothing and every chip stays.
                    if (isFold) {
                        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                        // Running row width, margins included. If wth were 300 px and three chips
                        // were 120 px each, the totals would go 120, 240, then 360; the third chip
                        // starts row 2 and the total restarts at 120.
                        totalWidth = totalWidth + view.getWidth() + lp.rightMargin + lp.leftMargin;
                        if (totalWidth >= wth) {
                            totalWidth = view.getWidth() + lp.rightMargin + lp.leftMargin;
                            rows++;
                        }

                        // A chip that lands past the allowed rows is removed. isAddFold makes sure
                        // only the first such chip adds the fold button.
                        if (rows > lintNum) {
                            LogUtils.e(str);
                            mFlHistory.removeView(view);
                            if (isAddFold) return;
                            View foldView = getLayoutInflater().inflate(R.layout.history_fold_view, mFlHistory, false);
                            mFlHistory.addView(foldView);
                            isAddFold = true;
                            foldView.findViewById(R.id.iv_fold).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isFold = false;
                                    // Tapping the fold button rebuilds the whole list with isFold
                                    // false, which shows every entry.
                                    addHistory();
                                }
                            });
                        }
                        // On the last allowed row, a chip is also dropped once the running width,
                        // or the chip on its own, reaches wdth.
                        if (rows == lintNum && (totalWidth >= wdth || (view.getWidth() + lp.rightMargin + lp.leftMargin) >= wdth)) {
                            mFlHistory.removeView(view);
                            LogUtils.e(str);
                            if (isAddFold) return;
                            View foldView = getLayoutInflater().inflate(R.layout.history_fold_view, mFlHistory, false);
                            mFlHistory.addView(foldView);
                            isAddFold = true;
                            foldView.findViewById(R.id.iv_fold).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isFold = false;
                                    addHistory();
                                }
                            });
                        }
                    }
                }
            });
            mFlHistory.addView(view);
            tvValue.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The first long press reveals the chip's delete icon and consumes the event.
                    // Later long presses return false.
                    if (ivDelete.getVisibility() == View.GONE) {
                        ivDelete.setVisibility(View.VISIBLE);
                        return true;
                    }
                    return false;
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the chip and persists the shortened list. The fold layout is not
                    // recalculated until the next rebuild.
                    mFlHistory.removeView(view);
                    historyList.remove(str);
                    Hawk.put(HAWK_HOME_SEARCH_HISTORY, historyList);
                }
            });
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reruns the search for this entry; the stored history order is not changed.
                    mEtSearch.setText(str);
                    mEtSearch.setSelection(str.length());
                    keyWords = str;
                    pageNo = 1;
                    switch (mIndex) {
                        case 0:
                            sendCoursesSearch(true);
                            break;
                        case 1:
                            sendStructure(true);

                            break;
                        case 2:
                            sendTeacher(true);
                            break;
                    }
                }
            });

        }

        // The listener is reassigned on each rebuild, so it clears the list loaded by the latest
        // addHistory. Nothing is cleared until the dialog's delete button is pressed.
        mIvDelete.setOnClickListener(v -> XPopHelp.showCenter(SearchActivity.this, "确定删除全部搜索历史吗？", "取消", "删除", v1 -> {
            historyList.clear();
            Hawk.put(HAWK_HOME_SEARCH_HISTORY, historyList);
            mFlHistory.removeAllViews();
        }));

    }

    /**
     * 显示搜索结果界面
     */
    private void showResults(HomeSearchCoursesBean courseList) {
        // The first call inflates the tabs, wires their clicks and opens the course tab with this
        // response. Later calls only make the area visible and ignore the argument. The click
        // handlers keep the first response, which setShowLine uses only to build the course
        // adapter if it is still missing.
        if (mVsResults1 == null) {
            mVsResults1 = mVsResults.inflate();
            mTvCourse = mVsResults1.findViewById(R.id.tv_course);
            mVCourse = mVsResults1.findViewById(R.id.v_course);
            mTvAgency = mVsResults1.findViewById(R.id.tv_agency);
            mVAgency = mVsResults1.findViewById(R.id.v_agency);
            mTvTeacher = mVsResults1.findViewById(R.id.tv_teacher);
            mVTeacher = mVsResults1.findViewById(R.id.v_teacher);
            mVsCourse = mVsResults1.findViewById(R.id.vs_course);
            mRvAgency = mVsResults1.findViewById(R.id.rv_agency);
            mRvTeacher = mVsResults1.findViewById(R.id.rv_teacher);
            // Opening the course tab first inflates the course stub and builds mAdapter, which
            // showCourses relies on right after this returns.
            setShowLine(true, false, false, courseList);

            mTvCourse.getPaint().setFakeBoldText(true);

            mTvCourse.setText("课程(" + courseList.courseTotalNum + ")");
            mTvAgency.setText("机构(" + courseList.institutionTotalNum + ")");
            mTvTeacher.setText("老师(" + courseList.teacherTotalNum + ")");

            mTvCourse.setOnClickListener(v -> {
                mIndex = 0;
                mTvCourse.getPaint().setFakeBoldText(true);
                mTvAgency.getPaint().setFakeBoldText(false);
                mTvTeacher.getPaint().setFakeBoldText(false);
                setShowLine(true, false, false, courseList);
                // Only the course tab resets pageNo, because the other tabs do not page.
                pageNo = 1;
                sendCoursesSearch(false);

            });
            mTvAgency.setOnClickListener(v -> {
                mIndex = 1;
                mTvCourse.getPaint().setFakeBoldText(false);
                mTvAgency.getPaint().setFakeBoldText(true);
                mTvTeacher.getPaint().setFakeBoldText(false);
                setShowLine(false, true, false, courseList);
                sendStructure(false);

            });

            mTvTeacher.setOnClickListener(v -> {
                mIndex = 2;
                mTvCourse.getPaint().setFakeBoldText(false);
                mTvAgency.getPaint().setFakeBoldText(false);
                mTvTeacher.getPaint().setFakeBoldText(true);
                setShowLine(false, false, true, courseList);
                sendTeacher(false);

            });

        } else {
            mVsResults1.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Exactly one flag is true in every call. It selects that tab, shows its underline, hides the
     * other lists and creates the tab's adapter on first use. The course branch also inflates the
     * nested course stub and calls initListener so the brush and refresh listeners get attached.
     */
    private void setShowLine(boolean one, boolean two, boolean three, HomeSearchCoursesBean courseList) {
        mTvCourse.setSelected(one);
        mVCourse.setVisibility(one ? View.VISIBLE : View.GONE);
        mTvAgency.setSelected(two);
        mVAgency.setVisibility(two ? View.VISIBLE : View.GONE);
        mTvTeacher.setSelected(three);
        mVTeacher.setVisibility(three ? View.VISIBLE : View.GONE);

        if (one) {
            if (mCourse == null) {
                mCourse = mVsCourse.inflate();

                mBrush = mCourse.findViewById(R.id.brush);
                mBrush.setOneText("最新");
                mBrush.setTwoText("最热");
                mCourseRefresh = mCourse.findViewById(R.id.refresh);
                mRvCourse = mCourse.findViewById(R.id.recyclerView);
                initListener();

            } else {
                mCourse.setVisibility(View.VISIBLE);
            }
            if (mRvAgency != null) {
                mRvAgency.setVisibility(View.GONE);
            }
            if (mRvTeacher != null) {
                mRvTeacher.setVisibility(View.GONE);
            }
            if (mAdapter == null) {
                initCourse(courseList);
            }
        }
        if (two) {

            // No null check is needed here because showResults found this list when it inflated
            // the results stub, before any tab can be chosen.
            if (mRvAgency.getVisibility() != View.VISIBLE) {
                mRvAgency.setVisibility(View.VISIBLE);
            }

            if (mCourse != null) {
                mCourse.setVisibility(View.GONE);
            }
            if (mRvTeacher.getVisibility() != View.GONE) {
                mRvTeacher.setVisibility(View.GONE);
            }

            if (mAgencyAdapter == null) {
                initAgency();
            }
        }
        if (three) {
            if (mRvTeacher.getVisibility() != View.VISIBLE) {
                mRvTeacher.setVisibility(View.VISIBLE);
            }

            if (mCourse != null) {
                mCourse.setVisibility(View.GONE);
            }
            if (mRvAgency.getVisibility() != View.GONE) {
                mRvAgency.setVisibility(View.GONE);
            }
            if (mTeacherAdapter == null) {
                initThree();
            }

        }
    }

    /**
     * 显示搜索关联界面
     */
    private void showTip(List<String> list) {
        // The first call creates the adapter with this list, and later calls swap the data with
        // setNewInstance. Selecting a suggestion writes it into the field before searching, for
        // the same reason as the chip clicks.
        if (mTipView == null) {
            mTipView = mVsTip.inflate();
            RecyclerView rvValue = mTipView.findViewById(R.id.rv_value);
            rvValue.setLayoutManager(new LinearLayoutManager(this));
            mAssociateAdapter = new AssociateAdapter(list);
            rvValue.setAdapter(mAssociateAdapter);

            mAssociateAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    keyWords = (String) adapter.getItem(position);
                    pageNo = 1;
                    mEtSearch.setText(keyWords);
                    mEtSearch.setSelection(keyWords.length());
                    switch (mIndex) {
                        case 0:
                            sendCoursesSearch(true);
                            break;
                        case 1:
                            sendStructure(true);

                            break;
                        case 2:
                            sendTeacher(true);
                            break;
                    }
                }
            });

        } else {
            mTipView.setVisibility(View.VISIBLE);
            mAssociateAdapter.setNewInstance(list);
        }

    }

    /**
     * Records which list's follow request is pending, so showFollowSuccess can update the right
     * row. Only the latest tap is remembered, so a second tap before the reply overwrites the
     * first.
     */
    private boolean isTeacher;
    private int mAgencyPosition;
    private int mTeacherPosition;
    private TeacherBean mAgencyItem;
    private TeacherBean mTeacherItem;

    /**
     * Teacher list, created when the teacher tab is first opened. The status button sends a follow
     * request, and tapping the row opens the personal page with "TEACHER_TYPE".
     */
    private void initThree() {
        mRvTeacher.setLayoutManager(new LinearLayoutManager(this));
        mTeacherAdapter = new SearchAgencyAdapter(null, 1, "");
        mRvTeacher.setAdapter(mTeacherAdapter);
        mTeacherAdapter.addChildClickViewIds(R.id.tv_status);
        mTeacherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                isTeacher = true;
                mTeacherPosition = position;
                mTeacherItem = (TeacherBean) adapter.getItem(position);
                presenter.sendFollow(mTeacherItem.userId);
            }
        });
        mTeacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherBean bean = (TeacherBean) adapter.getItem(position);
            PersonalActivity.start(SearchActivity.this, "TEACHER_TYPE", bean.userId);

        });

    }

    /**
     * Institution list, created when its tab is first opened. It mirrors initThree but passes 2 to
     * the adapter and opens "AGENCY_TYPE" pages.
     */
    private void initAgency() {
        mRvAgency.setLayoutManager(new LinearLayoutManager(this));
        mAgencyAdapter = new SearchAgencyAdapter(null, 2, "");
        mRvAgency.setAdapter(mAgencyAdapter);
        mAgencyAdapter.addChildClickViewIds(R.id.tv_status);
        mAgencyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                isTeacher = false;
                mAgencyPosition = position;
                mAgencyItem = (TeacherBean) adapter.getItem(position);
                presenter.sendFollow(mAgencyItem.userId);
            }
        });
        mAgencyAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherBean bean = (TeacherBean) adapter.getItem(position);
            PersonalActivity.start(SearchActivity.this, "AGENCY_TYPE", bean.userId);
        });

    }

    /**
     * Flips followStatus locally and rebinds that single row, using the item and position saved by
     * the last status tap; the list is not reloaded.
     */
    @Override
    public void showFollowSuccess() {
        if (isTeacher) {
            mTeacherItem.followStatus = !mTeacherItem.followStatus;
            mTeacherAdapter.setData(mTeacherPosition, mTeacherItem);
        } else {
            mAgencyItem.followStatus = !mAgencyItem.followStatus;
            mAgencyAdapter.setData(mAgencyPosition, mAgencyItem);
        }
    }

    /**
     * Load-more is enabled only when the first page is full: 20 items enable it, 19 disable it.
     * Off-sale courses show a toast instead of opening the detail page.
     */
    private void initCourse(HomeSearchCoursesBean courseList) {
        mRvCourse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FreeAdapter(courseList.courseList, keyWords);
        mRvCourse.setAdapter(mAdapter);
        mCourseRefresh.setEnableLoadMore(courseList.courseList.size() >= pageSize);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeIndexBean.CourseListBean itemData = (HomeIndexBean.CourseListBean) adapter.getItem(position);
                if (!itemData.saleStatus) {
                    showToast("此课程已下架");
                } else {
                    CourseDetailsActivity.start(SearchActivity.this, itemData.courseId, -1, -1);
                }
            }
        });

        mAdapter.setListener(new FreeAdapter.TimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOverListener() {
                // When a countdown ends, the search is sent again with the current pageNo and sort
                // state.
                sendCoursesSearch(true);
            }
        });
    }


    /**
     * Set only by pull-to-refresh and cleared when showCourses finishes that refresh.
     */
    private boolean isRefresh;

    @Override
    protected void processLogic() {
    }

    /**
     * Clearing the text fires the watcher, which hides suggestions and shows the history panel.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * baseBean.search carries the ";"-separated hot words used for the first inflate of the
     * history panel.
     */
    @Override
    public void showSetting(HomeSearchSettingBean baseBean) {
        showSearchHisTory(baseBean.search);
        presenter.lenovoSearch("");
    }

    @Override
    public void showAssociate(HomeSearchSettingBean baseBean) {
        // Arrays.asList gives a fixed-size list; this code only reads it for filtering.
        mAssociate = Arrays.asList(baseBean.title.split(";"));
    }

    /**
     * The first course response builds the results area and the adapter from this data. Later
     * responses replace the list when pageNo is 1 and append it otherwise, and they refresh the
     * three tab counts. Load-more stays on only while a full page of pageSize items comes back.
     */
    @Override
    public void showCourses(HomeSearchCoursesBean courseList) {
        hideTip(mSearch);
        hideTip(mVsNotNet1);
        if (mVsResults1 == null) {
            showResults(courseList);
        } else {
            mVsResults1.setVisibility(View.VISIBLE);

            mTvCourse.setText("课程(" + courseList.courseTotalNum + ")");
            mTvAgency.setText("机构(" + courseList.institutionTotalNum + ")");
            mTvTeacher.setText("老师(" + courseList.teacherTotalNum + ")");
            if (pageNo == 1) {
                if (isRefresh) {
                    isRefresh = false;
                    mCourseRefresh.finishRefresh();
                }
                mAdapter.setKeyWord(keyWords);
                mAdapter.setNewInstance(courseList.courseList);
            } else {
                mCourseRefresh.finishLoadMore();
                mAdapter.setKeyWord(keyWords);
                mAdapter.addData(courseList.courseList);
            }
            mCourseRefresh.setEnableLoadMore(courseList.courseList.size() >= pageSize);

        }
        // mAdapter is non-null here, because showResults opens the course tab and builds it on the
        // first response.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.setEmptyView(R.layout.empty_view);
            ImageView ivEmpty = mAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.search_empty);
            TextView tvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂未搜索到相关课程");
        }
    }

    @Override
    public void showStructure(HomeStructureBean base) {
        hideTip(mSearch);
        hideTip(mVsNotNet1);
        if (mVsResults1 != null) {
            mVsResults1.setVisibility(View.VISIBLE);
        }

        mTvCourse.setText("课程(" + base.courseTotalNum + ")");
        mTvAgency.setText("机构(" + base.institutionTotalNum + ")");
        mTvTeacher.setText("老师(" + base.teacherTotalNum + ")");
        mAgencyAdapter.setKeyWord(keyWords);
        mAgencyAdapter.setNewInstance(base.institutionList);
        if (mAgencyAdapter.getData().size() <= 0) {
            mAgencyAdapter.setEmptyView(R.layout.empty_view);
            ImageView ivEmpty = mAgencyAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.search_empty);
            TextView tvEmpty = mAgencyAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂未搜索到相关机构");
        }
    }

    @Override
    public void showTeacher(HomeTeacherBean base) {
        hideTip(mSearch);
        hideTip(mVsNotNet1);
        if (mVsResults1 != null) {
            mVsResults1.setVisibility(View.VISIBLE);
        }

        mTvCourse.setText("课程(" + base.courseTotalNum + ")");
        mTvAgency.setText("机构(" + base.institutionTotalNum + ")");
        mTvTeacher.setText("老师(" + base.teacherTotalNum + ")");
        mTeacherAdapter.setKeyWord(keyWords);
        mTeacherAdapter.setNewInstance(base.teacherList);
        if (mTeacherAdapter.getData().size() <= 0) {
            mTeacherAdapter.setEmptyView(R.layout.empty_view);
            ImageView ivEmpty = mTeacherAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.search_empty);
            TextView tvEmpty = mTeacherAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无相关搜索老师");
        }
    }

    @Override
    public void showError() {
        if (mVsNotNet1 == null) {
            mVsNotNet1 = mVsNotNet.inflate();
        } else {
            mVsNotNet1.setVisibility(View.VISIBLE);
        }
        hideTip(mSearch);
        hideTip(mTipView);
        hideTip(mVsResults1);
    }

}
