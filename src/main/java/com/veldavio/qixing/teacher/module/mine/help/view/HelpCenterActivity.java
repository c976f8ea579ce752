/*
 * Shows the help center as a RecyclerView of help entries backed by one list that the activity and
 * the adapter share. initView builds the adapter over that list, and initListener then
 * dereferences the adapter, so it must run after initView. initData asks the presenter to load,
 * and the presenter calls updateRvListView, which refills the shared list. Tapping an entry opens
 * WebActivity with that entry's H5 URL and title.
 */
package com.veldavio.qixing.teacher.module.mine.help.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.mine.WebActivity;
import com.veldavio.qixing.teacher.module.mine.help.adapter.HelpCenterAdapter;
import com.veldavio.qixing.teacher.module.mine.help.bean.HelpBean;
import com.veldavio.qixing.teacher.module.mine.help.contract.HelpCenterContract;
import com.veldavio.qixing.teacher.module.mine.help.presenter.HelpCenterPresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends IBaseActivity<HelpCenterPresenter> implements HelpCenterContract.View {
    @BindView(R.id.activity_help_center_title)
    TitleToolBar activityHelpCenterTitle;
    @BindView(R.id.rv_common_problem)
    RecyclerView rvCommonProblem;
    private HelpCenterAdapter helpCenterAdapter;
    /**
     * Handed to the adapter in initView and changed in place afterwards, so the adapter sees new
     * data without being replaced.
     */
    private List<HelpBean> helpBeanList = new ArrayList<>();
    /**
     * Opens this screen from any Context; no extras are passed, since the list is fetched on
     * arrival.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        //以及RecyclerView的使用
        rvCommonProblem.setLayoutManager(new LinearLayoutManager(this));
        helpCenterAdapter = new HelpCenterAdapter(R.layout.recycle_item_help_center, helpBeanList);
        rvCommonProblem.setAdapter(helpCenterAdapter);
    }

    @Override
    public void initListener() {
        helpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter holds the HelpBean items from helpBeanList, so the cast matches what
                // was stored at that position.
                HelpBean helpBean = (HelpBean) adapter.getItem(position);
                WebActivity.start(HelpCenterActivity.this, helpBean.getHelpH5Url(), helpBean.getTitle());
            }
        });
    }

    @Override
    public void initData() {
        // Starts the request; the results come back through updateRvListView.
        presenter.help();
    }

    @Override
    public void updateRvListView(List<HelpBean> helpBeans) {
        // Clearing and refilling keeps the adapter's list instance. A null helpBeans leaves the
        // list empty.
        helpBeanList.clear();
        if (helpBeans != null) {
            helpBeanList.addAll(helpBeans);
        }
        // Every row is redrawn, because the whole list may have changed, grown or shrunk.
        helpCenterAdapter.notifyDataSetChanged();
    }
}
