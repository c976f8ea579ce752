/*
 * Shows the user's follow notices as a paged list with pull-to-refresh and load-more, and lets
 * each row follow back, be deleted, or open the sender's profile. Page 1 is requested from the
 * presenter on resume, on pull-to-refresh and after a follow succeeds. Load-more asks for the next
 * page. The presenter answers through showAttentionView, which reads the shared pageNo to decide
 * whether to replace or append rows. Deletes go through a confirm dialog and the presenter, then
 * come back to showDelete, which removes the row whose position was stored when the user
 * confirmed.
 */
package com.veldavio.qixing.teacher.module.message.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.message.adapter.AttentionMsgAdapter;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.teacher.module.message.contract.AttentionContract;
import com.veldavio.qixing.teacher.module.message.presenter.AttentionPresenter;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends IBaseActivity<AttentionPresenter> implements AttentionContract.View {

    @BindView(R.id.activity_msg_attention_title)
    TitleToolBar activityMsgAttentionTitle;
    @BindView(R.id.rv_attention_msg)
    RecyclerView rvAttentionMsg;

    /**
     * Created in initView, so initListener must run after initView or the child-click registration
     * would hit a null adapter.
     */
    private AttentionMsgAdapter attentionMsgAdapter;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    //刷新标识
    private boolean isRefresh;
    /**
     * One-based page index shared by every request and by showAttentionView. Refresh, resume and
     * follow success reset it to 1, and load-more increments it. A value of 1 means the next
     * result replaces the list; anything higher means it is appended.
     */
    int pageNo = 1;
    /**
     * Rows asked for per request, and also the threshold for deciding whether another page may
     * exist.
     */
    int pageSize = 20;
    private List<UserNoticeAttentionBean> userNoticeAttentionBeans = new ArrayList<>();

    /**
     * Position recorded at the moment delete is confirmed; showDelete reads it once the presenter
     * reports success.
     */
    private int mDeletePosition;

    private int mOldPosition;
    /**
     * Row item captured on every child click, then used by the follow call, the delete dialog
     * callback and the profile launch.
     */
    private UserNoticeAttentionBean mOldItem;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AttentionActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_attention;
    }

    @Override
    public AttentionPresenter createPresenter() {
        return new AttentionPresenter();
    }

    @Override
    public void initView() {
        // The immersionBar field comes from the base activity; this gives a white status bar with
        // dark icons and keeps content out from under it.
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

        rvAttentionMsg.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the field's empty list; later results swap or extend the adapter's
        // data through setNewInstance and addData.
        attentionMsgAdapter = new AttentionMsgAdapter(R.layout.recycle_item_msg_attention, userNoticeAttentionBeans);
        rvAttentionMsg.setAdapter(attentionMsgAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // isRefresh tells showAttentionView to stop the pull-to-refresh animation when page 1
        // arrives; other page-1 loads leave it false.
        smRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            presenter.getUserNoticeFollow(pageNo, pageSize);
        });
        // pageNo is raised before the request, so the reply sees a value above 1 and appends, then
        // ends the load-more animation.
        smRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            presenter.getUserNoticeFollow(pageNo, pageSize);
        });
        // Only taps on these three views inside a row reach the child-click listener below.
        attentionMsgAdapter.addChildClickViewIds(R.id.iv_msg_attention_content, R.id.tv_delete
            , R.id.cl_item_msg);
        attentionMsgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                         @NonNull View view,final int position) {
                mOldPosition = position;
                mOldItem = (UserNoticeAttentionBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_msg_attention_content:
                        //关注
                        presenter.sendAttention(mOldItem.userId);
                        break;
                    case R.id.tv_delete:
                        // sendDelete runs only when the user presses the confirm button, and the
                        // position is stored then so showDelete removes that same row.
                        XPopHelp.showCenter(AttentionActivity.this,"确定删除关注？", "取消", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDeletePosition = position;
                                presenter.sendDelete(mOldItem.userNoticeId);
                            }
                        });
                        break;
                    case R.id.cl_item_msg:
                        // Maps the server's userType to the profile screen's type key, for example
                        // "USER" to "STUDENT_TYPE". A value outside the three cases keeps the
                        // teacher default.
                        String personalType = "TEACHER_TYPE";
                        //TEACHER 老师 USER 学生 INSTITUTION 机构
                        switch (mOldItem.userType) {
                            case "TEACHER":
                                personalType = "TEACHER_TYPE";
                                break;
                            case "USER":
                                personalType = "STUDENT_TYPE";
                                break;
                            case "INSTITUTION":
                                personalType = "AGENCY_TYPE";
                                break;
                        }
                        PersonalActivity.start(AttentionActivity.this, personalType,mOldItem.userId);
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showFocusSuccess() {//关注成功刷新
        // Reloads page 1 so the row's follow state reflects the server; isRefresh stays unchanged,
        // so no refresh animation is ended.
        pageNo = 1;
        presenter.getUserNoticeFollow(pageNo, pageSize);
    }

    @Override
    public void showDelete() {
        // The row is removed locally instead of reloading, and the empty placeholder is configured
        // once the last row is gone.
        attentionMsgAdapter.removeAt(mDeletePosition);
        if (attentionMsgAdapter.getData().isEmpty()){
            attentionMsgAdapter.setEmptyView(R.layout.empty_view);
            ImageView imageViewEmpty = attentionMsgAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageViewEmpty.setImageResource(R.mipmap.add_empty);
            TextView textViewEmpty = attentionMsgAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            textViewEmpty.setText("暂无内容");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData is empty, so this is also the first load; every return to the screen starts
        // over from page 1.
        pageNo = 1;
        presenter.getUserNoticeFollow(pageNo, pageSize);
    }

    @Override
    public void showAttentionView(List<UserNoticeAttentionBean> userNoticeAttentionBeans) {
        // finishRefresh is called only when the load came from a pull, so resume-triggered loads
        // do not touch the refresh header.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            attentionMsgAdapter.setNewInstance(userNoticeAttentionBeans);
        } else {
            attentionMsgAdapter.addData(userNoticeAttentionBeans);
            smRefreshLayout.finishLoadMore();
        }
        // Load-more stays on while the page just received was a full page. For example, 20 rows
        // keep it enabled and 13 rows turn it off.
        if (userNoticeAttentionBeans != null && userNoticeAttentionBeans.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }
        // Checks the adapter's whole data set rather than the page just received, so an empty
        // later page does not show the placeholder over earlier rows.
        if (attentionMsgAdapter.getData().isEmpty()){
            attentionMsgAdapter.setEmptyView(R.layout.empty_view);
            ImageView imageViewEmpty = attentionMsgAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageViewEmpty.setImageResource(R.mipmap.add_empty);
            TextView textViewEmpty = attentionMsgAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            textViewEmpty.setText("暂无内容");
        }
    }
}
