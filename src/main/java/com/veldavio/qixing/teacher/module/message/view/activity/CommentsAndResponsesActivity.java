/*
 * Shows the user's comment and reply notices as a paged list with pull-to-refresh and load-more.
 * Each row can be deleted after confirmation or opened as its post. Resume and pull-to-refresh
 * request page 1 from the presenter, and load-more requests the next page. The presenter answers
 * through showCommentsAndResponsesView, which reads the shared pageNo to replace or append rows. A
 * confirmed delete stores its position for showDelete, which removes that row when the presenter
 * reports success.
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
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.message.adapter.CommentsAndResponsesMsgAdapter;
import com.veldavio.qixing.teacher.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.teacher.module.message.contract.CommentsAndResponsesContract;
import com.veldavio.qixing.teacher.module.message.presenter.CommentsAndResponsesPresenter;
import com.veldavio.qixing.teacher.util.XPopHelp;

import java.util.ArrayList;
import java.util.List;

public class CommentsAndResponsesActivity extends IBaseActivity<CommentsAndResponsesPresenter> implements CommentsAndResponsesContract.View {

    /**
     * Created in initView, which has to run before initListener registers click ids on it.
     */
    private CommentsAndResponsesMsgAdapter commentsAndResponsesMsgAdapter;

    @BindView(R.id.rv_comments_and_responses_msg)
    RecyclerView rvCommentsAndResponsesMsg;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    //刷新标识
    private boolean isRefresh;
    /**
     * One-based page shared by requests and the result callback; 1 replaces the list, anything
     * higher appends.
     */
    int pageNo = 1;
    /**
     * Rows per request and the full-page threshold that keeps load-more enabled.
     */
    int pageSize = 20;
    private List<UserCommentsAndResponsesBean> userCommentsAndResponsesBeans = new ArrayList<>();

    /**
     * Set only inside the dialog's confirm callback and read by showDelete.
     */
    private int mDeletePosition;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommentsAndResponsesActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_comments_and_responses;
    }

    @Override
    public CommentsAndResponsesPresenter createPresenter() {
        return new CommentsAndResponsesPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

        rvCommentsAndResponsesMsg.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data and gets its list from the first setNewInstance.
        commentsAndResponsesMsgAdapter = new CommentsAndResponsesMsgAdapter(R.layout.recycle_item_msg_comments_and_responses, null);
        rvCommentsAndResponsesMsg.setAdapter(commentsAndResponsesMsgAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // isRefresh makes the result callback end the pull-to-refresh animation; resume loads
        // leave it false.
        smRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            presenter.getUserCommentsAndResponses(pageNo, pageSize);
        });
        // Incremented first, so the reply is treated as a later page and appended.
        smRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            presenter.getUserCommentsAndResponses(pageNo, pageSize);
        });
        // Only the delete button and the row container forward taps to the listener.
        commentsAndResponsesMsgAdapter.addChildClickViewIds(R.id.tv_delete, R.id.cl_item_msg);
        commentsAndResponsesMsgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                         @NonNull View view, final int position) {
                // The item is read at tap time and captured by the dialog callback, so the confirm
                // deletes this notice's id.
                UserCommentsAndResponsesBean userCommentsAndResponsesBean = (UserCommentsAndResponsesBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        XPopHelp.showCenter(CommentsAndResponsesActivity.this,"确定删除评论和回复？", "取消", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDeletePosition = position;
                                presenter.sendDelete(userCommentsAndResponsesBean.userNoticeId);
                            }
                        });
                        break;
                    case R.id.cl_item_msg:
                        // Rows with is_show false ignore the tap, so no post screen opens for
                        // them.
                        if (userCommentsAndResponsesBean.is_show){
                            MovingActivity.start(CommentsAndResponsesActivity.this, userCommentsAndResponsesBean.postId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showDelete() {
        // Removes the row locally and sets up the empty placeholder if it was the last one.
        commentsAndResponsesMsgAdapter.removeAt(mDeletePosition);
        if (commentsAndResponsesMsgAdapter.getData().isEmpty()){
            commentsAndResponsesMsgAdapter.setEmptyView(R.layout.empty_view);
            ImageView imageViewEmpty = commentsAndResponsesMsgAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageViewEmpty.setImageResource(R.mipmap.add_empty);
            TextView textViewEmpty = commentsAndResponsesMsgAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            textViewEmpty.setText("暂无内容");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // initData is empty, so this also performs the first load, and every return to the screen
        // reloads page 1.
        pageNo = 1;
        presenter.getUserCommentsAndResponses(pageNo, pageSize);
    }

    @Override
    public void showCommentsAndResponsesView(List<UserCommentsAndResponsesBean> userCommentsAndResponsesBeans) {
        // Only a pull-triggered page-1 load calls finishRefresh; later pages always call
        // finishLoadMore.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            commentsAndResponsesMsgAdapter.setNewInstance(userCommentsAndResponsesBeans);
        } else {
            commentsAndResponsesMsgAdapter.addData(userCommentsAndResponsesBeans);
            smRefreshLayout.finishLoadMore();
        }
        // Load-more stays on while the last page returned a full 20 rows. For example, 20 keeps it
        // enabled and 7 turns it off.
        if (userCommentsAndResponsesBeans != null && userCommentsAndResponsesBeans.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }
        // Uses the adapter's total data, so the placeholder appears only when no rows remain at
        // all.
        if (commentsAndResponsesMsgAdapter.getData().isEmpty()){
            commentsAndResponsesMsgAdapter.setEmptyView(R.layout.empty_view);
            ImageView imageViewEmpty = commentsAndResponsesMsgAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageViewEmpty.setImageResource(R.mipmap.add_empty);
            TextView textViewEmpty = commentsAndResponsesMsgAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            textViewEmpty.setText("暂无内容");
        }
    }
}
