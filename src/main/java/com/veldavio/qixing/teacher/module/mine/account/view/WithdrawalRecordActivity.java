/*
 * Shows the withdrawal history as a paged list, optionally filtered by month, with pull-to-refresh
 * and load-more. Requests start from onResume, the toolbar's month picker, and the two
 * refresh-layout gestures. Each of them sets pageNo before calling the presenter.
 * updateWithdrawalRecordView reads that pageNo to decide between replacing and appending rows. It
 * then uses the page size to switch load-more on or off, and shows an empty view when nothing is
 * listed.
 */
package com.veldavio.qixing.teacher.module.mine.account.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.adapter.WithdrawalRecordAdapter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.enity.WithdrawalRecordRootBean;
import com.veldavio.qixing.teacher.module.mine.account.contract.WithdrawalRecordContract;
import com.veldavio.qixing.teacher.module.mine.account.presenter.WithdrawalRecordPresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;
import com.veldavio.qixing.teacher.widget.dialog.PopTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * <p>
 * description：提现记录
 */
public class WithdrawalRecordActivity extends IBaseActivity<WithdrawalRecordPresenter> implements WithdrawalRecordContract.View {

  @BindView(R.id.activity_withdrawal_record_title)
  TitleToolBar activityWithdrawalRecordTitle;
  @BindView(R.id.sm_refresh_layout)
  SmartRefreshLayout smRefreshLayout;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private WithdrawalRecordAdapter adapter;
  /**
   * The page number is 1-based. When it is 1 the response replaces the list, and when it is higher
   * the response is appended.
   */
  int pageNo = 1;
  /**
   * Serves as both the requested page length and the full-page threshold for enabling load-more.
   */
  int pageSize = 20;
  /**
   * Set only by the refresh gesture, so finishRefresh runs only after a pull-to-refresh.
   */
  private boolean isRefresh;
  private PopTimePickerDialog dialog;
  /**
   * The month filter sent with every request. It stays empty until a month is picked, and refresh
   * sets it back to empty.
   */
  private String month = "";

  public static void newInstance(Context context) {
    Intent intent = new Intent(context, WithdrawalRecordActivity.class);
    context.startActivity(intent);
  }

  @Override
  public WithdrawalRecordPresenter createPresenter() {
    return new WithdrawalRecordPresenter();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_withdrawal_record;
  }

  @Override
  public void initView() {
    immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter is created with no rows, and the first response fills it.
    adapter = new WithdrawalRecordAdapter(null);
    recyclerView.setAdapter(adapter);

  }

  @SuppressLint("SimpleDateFormat")
  @Override
  public void initListener() {
    //選日期
    activityWithdrawalRecordTitle.rightOnclick(view -> {
      // Picking a date resets paging to page 1 and stores the month, so the next response replaces
      // the current list.
      dialog = new PopTimePickerDialog(this, (date, v) -> {
        pageNo = 1;
        // The month is formatted as the year, a hyphen and a two-digit month.
        month = new SimpleDateFormat("yyyy-MM").format(date);
        presenter.withdrawalRecordPresenter(pageNo, pageSize, month);
        dialog.dismiss();
      });
      dialog.show();
    });

    // Resets the no-more-data flag, the page and the month filter before reloading. Because month
    // is emptied first, passing month here sends an empty filter.
    smRefreshLayout.setOnRefreshListener(refreshLayout -> {
      smRefreshLayout.setNoMoreData(false);
      pageNo = 1;
      isRefresh = true;
      month = "";
      presenter.withdrawalRecordPresenter(pageNo, pageSize, month);
    });
    // Requests the next page with the current filter. The response is appended because pageNo is
    // above 1.
    smRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      pageNo += 1;
      presenter.withdrawalRecordPresenter(pageNo, pageSize, month);
    });
  }

  @Override
  public void initData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each time the screen resumes it reloads only page 1 with the stored month, which drops any
    // later pages that were showing.
    pageNo = 1;
    presenter.withdrawalRecordPresenter(pageNo, pageSize, month);
  }

  @Override
  protected void processLogic() {

  }

  @Override
  public void updateWithdrawalRecordView(List<WithdrawalRecordRootBean> withdrawalRecordRootBeans) {
    // A page-1 response from onResume or the picker leaves isRefresh false, so it replaces the
    // rows without touching the refresh animation.
    if (pageNo == 1) {
      if (isRefresh) {
        isRefresh = false;
        smRefreshLayout.finishRefresh();
      }
      adapter.setNewInstance(withdrawalRecordRootBeans);
    } else {
      smRefreshLayout.finishLoadMore();
      adapter.addData(withdrawalRecordRootBeans);
    }
    // With pageSize 20, a 20-row page keeps load-more enabled and a 12-row page disables it. The
    // list must not be null, because its size is read.
    if (withdrawalRecordRootBeans.size() >= pageSize) {
      smRefreshLayout.setEnableLoadMore(true);
    } else {
      smRefreshLayout.setEnableLoadMore(false);
    }
    // Tests the adapter's accumulated rows, so the empty view appears only when nothing at all is
    // listed.
    if (adapter.getData().size() <= 0) {
      adapter.setEmptyView(R.layout.empty_view);
      ((ImageView) adapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.empty_attention);
      ((TextView) adapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无记录");
    }
  }

}
