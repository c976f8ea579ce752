/*
 * Shows the signed-in user's followed accounts as a paged list with pull-to-refresh and load-more.
 * Each row can unfollow, open a chat or open the account's profile. Fetching goes through
 * AttentionListFPresenter: resume, refresh and load-more each call getMineAttentionList with the
 * shared pageNo. The presenter answers through updateRVList, which reads that same pageNo to
 * decide between replacing and appending rows. A follow-button tap stores the row index in
 * mPosition, and the later updateIvBtnAttentionView callback removes the row at that index. After
 * every list change, the host AttentionAndFansActivity receives a new subtitle carrying the
 * current row count.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.message.view.activity.ChatActivity;
import com.veldavio.qixing.teacher.module.mine.mine.adapter.MineAttentionAdapter;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FollowListsBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.AttentionListFContract;
import com.veldavio.qixing.teacher.module.mine.mine.presenter.AttentionListFPresenter;
import com.veldavio.qixing.teacher.module.mine.mine.view.AttentionAndFansActivity;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment extends IBaseFragment<AttentionListFPresenter> implements AttentionListFContract.View {

    private static final String TAG = "AttentionListFragment";

    @BindView(R.id.rv_attention_list)
    RecyclerView rvAttentionList;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;

    private MineAttentionAdapter mineAttentionAdapter;
    private UserInfoBean userInfoBean;
    /**
     * Initial backing list handed to the adapter; later pages reach the adapter through
     * setNewInstance and addData, and updateTitleChar counts the adapter's data.
     */
    private List<FollowListsBean.FollowListBean> followListsBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; refresh and onResume reset it, load-more increments it
     * before requesting, and updateRVList reads it to choose replace or append.
     */
    int pageNo = 1;
    /**
     * Sent to the presenter as the page size and also used as the threshold for load-more: a page
     * shorter than this is taken as the last one.
     */
    int pageSize = 20;
    /**
     * Adapter index of the row whose follow button was tapped last; updateIvBtnAttentionView
     * removes this index, so it must still point at that row when the response arrives.
     */
    private int mPosition;

    public static AttentionListFragment newInstance() {
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty; the fragment reads no parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AttentionListFPresenter createPresenter() {
        return new AttentionListFPresenter();
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter is built over followListsBeans, which is still empty here, so rows appear
        // only once updateRVList runs.
        rvAttentionList.setLayoutManager(new LinearLayoutManager(getContext()));
        mineAttentionAdapter = new MineAttentionAdapter(R.layout.recycle_item_mine_attention_and_fans,followListsBeans);
        rvAttentionList.setAdapter(mineAttentionAdapter);
    }

    @Override
    protected void setListener() {
        // Only these two child ids raise onItemChildClick; taps elsewhere on the row go to the
        // item click listener below.
        mineAttentionAdapter.addChildClickViewIds(R.id.iv_attention_status, R.id.tv_private_letters);
        mineAttentionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Saved before the request so updateIvBtnAttentionView knows which row to remove.
                mPosition = position;
                FollowListsBean.FollowListBean item = (FollowListsBean.FollowListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_attention_status:
                        // Only the row's user id is sent; the row disappears when the view
                        // callback comes back, not here.
                        mPresenter.isUserFollow(item.getUserId());
                        break;
                    case R.id.tv_private_letters:
                        // 3: IM is logged out, log in before opening the chat
                        if (V2TIMManager.getInstance().getLoginStatus() == 3) {
                            // Credentials for the IM login come from the Hawk store under
                            // "userInfo"; if nothing is stored, no login is attempted and no chat
                            // opens.
                            UserInfoBean userInfoBean = Hawk.get("userInfo");
                            if (userInfoBean != null) {
                                TUIKit.login(String.valueOf(userInfoBean.userId), userInfoBean.userSign, new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        LogUtils.e("登录成功");
                                        ChatActivity.start(activity, String.valueOf(item.getUserId()),item.getNickname());
                                    }

                                    // A failed login is ignored, so the chat simply does not open.
                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                    }

                                });
                            }
                        } else {
                            ChatActivity.start(activity, String.valueOf(item.getUserId()),item.getNickname());
                        }
                        break;
                }
            }
        });
        mineAttentionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Maps the row's userType to the key PersonalActivity expects, for example
                // "INSTITUTION" becomes "AGENCY_TYPE"; any unlisted type falls back to
                // "TEACHER_TYPE".
                FollowListsBean.FollowListBean followListBean = (FollowListsBean.FollowListBean) adapter.getItem(position);
                String typeStr;
                switch (followListBean.userType){
                    case "TEACHER"://教练
                        typeStr = "TEACHER_TYPE";
                        break;
                    case "INSTITUTION"://机构
                        typeStr = "AGENCY_TYPE";
                        break;
                    case "USER"://普通用户
                        typeStr = "STUDENT_TYPE";
                        break;
                    default:
                        typeStr = "TEACHER_TYPE";
                        break;
                }
                PersonalActivity.start(activity, typeStr, followListBean.getUserId());
            }
        });

        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so updateRVList replaces the list instead of
                // appending.
                AttentionListFragment.this.pageNo = 1;
                AttentionListFragment.this.mPresenter.getMineAttentionList(AttentionListFragment.this.pageNo, AttentionListFragment.this.pageSize);
            }
        });

        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request, for example from 1 to 2, so updateRVList
                // sees 2 and appends the new rows.
                AttentionListFragment.this.pageNo++;
                AttentionListFragment.this.mPresenter.getMineAttentionList(AttentionListFragment.this.pageNo, AttentionListFragment.this.pageSize);
            }
        });
    }

    @Override
    public String getTitleChar() {
        // Builds the initial tab title from the followNum stored in Hawk, not from the loaded
        // rows, so it can differ from the count updateTitleChar later reports.
        userInfoBean = Hawk.get("userInfo");
        Log.e(TAG, "userInfoBean\n我的关注("+userInfoBean.followNum+ ")");
        return "我的关注("+(userInfoBean.followNum)+ ")";
    }

    /**
     * Counts rows currently in the adapter: with 5 loaded it returns "我的关注(5)", and with none it
     * drops the number. After load-more it reflects only the rows fetched so far.
     */
    public String updateTitleChar() {
        if (mineAttentionAdapter.getData()==null||mineAttentionAdapter.getData().size() == 0){
            return "我的关注";
        }else {
            Log.e(TAG, "followListsBeans\n我的关注("+followListsBeans.size()+ ")");
            return "我的关注("+(mineAttentionAdapter.getData().size())+ ")";
        }
    }

    @Override
    public void updateRVList(List<FollowListsBean.FollowListBean> followListBeanList) {
        // pageNo 1 means a refresh or resume, so the page replaces the list and the refresh
        // spinner stops; any higher page is appended and the load-more footer stops.
        if (pageNo == 1) {
            mineAttentionAdapter.setNewInstance(followListBeanList);
            smRefreshLayout.finishRefresh();
        } else {
            mineAttentionAdapter.addData(followListBeanList);
            smRefreshLayout.finishLoadMore();
        }

        // A full page of 20 rows keeps load-more on; a shorter page, such as 7 rows, turns it off
        // as the end of the list.
        smRefreshLayout.setEnableLoadMore(followListBeanList.size() < pageSize ? false : true);
        // The empty view, with its own image and text, is set up only when the adapter holds no
        // rows at all.
        if(mineAttentionAdapter.getData().size()==0){
            mineAttentionAdapter.setEmptyView(R.layout.empty_view);
            ImageView ivEmpty = mineAttentionAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.add_empty);
            TextView tvEmpty = mineAttentionAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无内容");
        }
        ((AttentionAndFansActivity)getActivity()).updateSubtitle(this,updateTitleChar());
    }

    @Override
    public void updateIvBtnAttentionView(int code) {
        // Removes the row saved by the last follow-button tap without re-fetching, so the subtitle
        // then shows the local count, for example 5 rows become 4.
        mineAttentionAdapter.removeAt(mPosition);
        if(mineAttentionAdapter.getData().size()==0){
            mineAttentionAdapter.setEmptyView(R.layout.empty_view);
            ImageView ivEmpty = mineAttentionAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.add_empty);
            TextView tvEmpty = mineAttentionAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无内容");
        }
        ((AttentionAndFansActivity)getActivity()).updateSubtitle(this, updateTitleChar());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads from page 1 on every resume, so the result replaces the list; fetchData does nothing.
        AttentionListFragment.this.pageNo = 1;
        mPresenter.getMineAttentionList(AttentionListFragment.this.pageNo, AttentionListFragment.this.pageSize);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_attention_list;
    }

    /**
     * Left empty, so this fragment does not set up the immersion bar itself.
     */
    @Override
    public void initImmersionBar() {
    }

}
