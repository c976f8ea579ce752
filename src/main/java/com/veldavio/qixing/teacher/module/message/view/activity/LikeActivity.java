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
import com.veldavio.qixing.teacher.module.message.adapter.LikeMsgAdapter;
import com.veldavio.qixing.teacher.module.message.bean.UserNoticeLikeBean;
import com.veldavio.qixing.teacher.module.message.contract.LikeContract;
import com.veldavio.qixing.teacher.module.message.presenter.LikePresenter;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.List;

public class LikeActivity extends IBaseActivity<LikePresenter> implements LikeContract.View {


    @BindView(R.id.activity_msg_like_title)
    TitleToolBar activityMsgLikeTitle;
    @BindView(R.id.rv_like_msg)
    RecyclerView rvLikeMsg;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    int pageNo = 1;
    int pageSize = 20;
    private LikeMsgAdapter likeMsgAdapter;
    private boolean isRefresh;
    private int mDeletePosition;

    public static void start(Context context) {
        Intent starter = new Intent(context, LikeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public LikePresenter createPresenter() {
        return new LikePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_like;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        rvLikeMsg.setLayoutManager(new LinearLayoutManager(this));
        likeMsgAdapter = new LikeMsgAdapter(R.layout.recycle_item_msg_like,null);
        rvLikeMsg.setAdapter(likeMsgAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        smRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            pageNo = 1;
            isRefresh = true;
            presenter.getUserNoticeLike(pageNo, pageSize);
        });
        smRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            pageNo++;
            presenter.getUserNoticeLike(pageNo, pageSize);
        });
        likeMsgAdapter.addChildClickViewIds(R.id.tv_delete, R.id.cl_item_msg);
        likeMsgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserNoticeLikeBean data = (UserNoticeLikeBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.cl_item_msg:
                        MovingActivity.start(LikeActivity.this,data.postId);
                        break;
                    case R.id.tv_delete:
                        XPopHelp.showCenter(LikeActivity.this, "确定删除点赞？", "取消", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDeletePosition = position;
                                presenter.sendDelete(data.userNoticeId);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void showDelete() {
        likeMsgAdapter.removeAt(mDeletePosition);
        if (likeMsgAdapter.getData().isEmpty()){
            likeMsgAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = (ImageView) likeMsgAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.add_empty);
            TextView tv_empty = (TextView) likeMsgAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无内容");
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        presenter.getUserNoticeLike(pageNo,pageSize);
    }

    @Override
    public void showLikesView(List<UserNoticeLikeBean> list) {
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            likeMsgAdapter.setNewInstance(list);
        } else {
            likeMsgAdapter.addData(list);
            smRefreshLayout.finishLoadMore();
        }
        // A full page means more items may follow
        if (list != null && list.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }
        if (likeMsgAdapter.getData().isEmpty()){
            likeMsgAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = (ImageView) likeMsgAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.add_empty);
            TextView tv_empty = (TextView) likeMsgAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无内容");
        }
    }
}
