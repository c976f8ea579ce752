/*
 * Shows the signed-in user's fans as a paged list and lets the user follow a fan back, message
 * them or open their profile. onResume and pull-to-refresh set pageNo to 1 and ask the presenter
 * for that page, while load-more raises pageNo first. The presenter answers through updateRVList,
 * which replaces or appends rows based on pageNo and then refreshes the host's subtitle. A tap on
 * the follow button stores the row in mPosition and item, asks the presenter isUserFans, and the
 * reply in updateIvBtnFansView flips that row. Both callbacks cast getActivity() to
 * AttentionAndFansActivity, so only that activity can host this fragment.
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
import com.veldavio.qixing.teacher.module.mine.mine.adapter.MineFansAdapter;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FansListsBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.FansListFContract;
import com.veldavio.qixing.teacher.module.mine.mine.presenter.FansListFPresenter;
import com.veldavio.qixing.teacher.module.mine.mine.view.AttentionAndFansActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansListFragment extends IBaseFragment<FansListFPresenter> implements FansListFContract.View {

    private static final String TAG = "FansListFragment";
    private static final int ATTENTION_STATUS_NO_ATTENTION = 0; //未关注
    private static final int ATTENTION_STATUS_ATTENTIONED = 1; //我已关注
    private static final int ATTENTION_STATUS_MUTUAL_ATTENTION = 2; //互相关注

    @BindView(R.id.rv_fans_list)
    RecyclerView rvFansList;

    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;

    private MineFansAdapter mineFansAdapter;
    /**
     * Backing list handed to the adapter when it is built; updateTitleChar counts its entries.
     */
    private List<FansListsBean.FanListBean> fanListBeanList = new ArrayList<>();
    /**
     * One-based number of the page last requested; updateRVList reads it to choose between
     * replacing and appending, so it must be set before each request.
     */
    int pageNo = 1;
    /**
     * Rows asked for per page; updateRVList also compares each reply against it to decide whether
     * more pages may exist.
     */
    int pageSize = 20;
    /**
     * Filled from Hawk on every getTitleChar call rather than once.
     */
    private UserInfoBean userInfoBean;
    /**
     * mPosition and item hold the row last tapped on the follow button. updateIvBtnFansView changes
     * that row, so they must still match the row the presenter request was made for.
     */
    private int mPosition;
    private FansListsBean.FanListBean item;

    /**
     * The argument bundle is empty and nothing reads from it.
     */
    public static FansListFragment newInstance() {
        FansListFragment fragment = new FansListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FansListFPresenter createPresenter() {
        return new FansListFPresenter();
    }

    /**
     * Left empty because loading is started from onResume.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void initImmersionBar() {
    }


    /**
     * The adapter is created here, and setListener dereferences mineFansAdapter, so this step must
     * run before listeners are attached.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvFansList.setLayoutManager(new LinearLayoutManager(getContext()));
        mineFansAdapter = new MineFansAdapter(R.layout.recycle_item_mine_attention_and_fans, fanListBeanList);
        rvFansList.setAdapter(mineFansAdapter);


    }

    @Override
    protected void setListener() {
        // Only the views registered here reach the child-click listener below; other child taps
        // are ignored by it.
        mineFansAdapter.addChildClickViewIds(R.id.iv_attention_status, R.id.tv_private_letters);
        mineFansAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is looked up by its adapter position at tap time, so it matches what is
                // on screen now.
                final FansListsBean.FanListBean clickedItem = (FansListsBean.FanListBean) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_attention_status) { //点击关注按钮
                    // Both values are kept for the presenter's reply; a second tap before that
                    // reply overwrites them, and the reply then changes the newer row.
                    mPosition = position;
                    item = clickedItem;
                    mPresenter.isUserFans(item.getUserId());

                } else if (id == R.id.tv_private_letters) { //点击私信按钮

                    if (V2TIMManager.getInstance().getLoginStatus() == 3) { //腾讯IM未登录则先登录再进入聊天

                        UserInfoBean userInfo = Hawk.get("userInfo");
                        if (userInfo != null) {
                            // The IM user id is the cached numeric user id as a string, signed
                            // with the cached userSign; if no user info is cached, the tap does
                            // nothing.
                            TUIKit.login(String.valueOf(userInfo.userId), userInfo.userSign, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    LogUtils.e("登录成功");
                                    ChatActivity.start(activity, String.valueOf(clickedItem.getUserId()), clickedItem.getNickname());
                                }

                                // A failed login is dropped silently and the chat screen is not
                                // opened.
                                @Override
                                public void onError(String module, int errCode, String errMsg) {

                                }
                            });
                        }

                    } else {
                        ChatActivity.start(activity, String.valueOf(clickedItem.getUserId()), clickedItem.getNickname());
                    }
                }

            }
        });
        mineFansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FansListsBean.FanListBean fanListBean = (FansListsBean.FanListBean) adapter.getItem(position);
                String type;
                // Server user types map to profile page types: USER becomes STUDENT_TYPE,
                // INSTITUTION becomes AGENCY_TYPE, and TEACHER or any other value becomes
                // TEACHER_TYPE.
                switch (fanListBean.userType) {
                    case "USER":
                        type = "STUDENT_TYPE"; //学生
                        break;
                    case "TEACHER":
                        type = "TEACHER_TYPE"; //老师
                        break;
                    case "INSTITUTION":
                        type = "AGENCY_TYPE"; //机构
                        break;
                    default:
                        type = "TEACHER_TYPE"; //老师
                        break;
                }
                PersonalActivity.start(activity, type, fanListBean.getUserId());
            }
        });

        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again at page 1 makes updateRVList replace the list instead of
                // appending to it.
                pageNo = 1;
                mPresenter.getUserFansLis(pageNo, pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the reply arrives with pageNo above 1 and is
                // appended.
                pageNo++;
                mPresenter.getUserFansLis(pageNo, pageSize);
            }
        });
    }

    @Override
    public String getTitleChar() {
        // The count comes from the cached fanNum, not from the rows loaded; with fanNum 35 the
        // title reads 我的粉丝(35).
        userInfoBean = Hawk.get("userInfo");
        return "我的粉丝(" + userInfoBean.fanNum + ")";
    }

    public String updateTitleChar() {
        // With 3 rows this returns 我的关注(3); with a null or empty list it returns the bare label.
        if (fanListBeanList != null && fanListBeanList.size() != 0) {
            Log.e(TAG, "followListsBeans" + "\n" + "我的关注" + "(" + fanListBeanList.size() + ")");
            return "我的关注" + "(" + fanListBeanList.size() + ")";
        }
        return "我的关注";
    }

    @Override
    public void updateRVList(List<FansListsBean.FanListBean> fanLists) {
        // The finish call paired with each branch stops the refresh or load-more animation that
        // started the request.
        if (pageNo == 1) {
            mineFansAdapter.setNewInstance(fanLists);

            smRefreshLayout.finishRefresh();
        } else {
            mineFansAdapter.addData(fanLists);

            smRefreshLayout.finishLoadMore();

        }

        // Load-more stays on only after a full page: 20 rows leave it on, while 13 or 0 rows turn
        // it off.
        smRefreshLayout.setEnableLoadMore(!(fanLists.size() < pageSize));

        // The placeholder with its image and text is installed only when the adapter holds no rows
        // after this reply.
        if (mineFansAdapter.getData().size() == 0) {
            mineFansAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView) mineFansAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.add_empty);

            ((TextView) mineFansAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无内容");
        }

        ((AttentionAndFansActivity) getActivity()).updateSubtitle(FansListFragment.this, getTitleChar());
    }


    @Override
    public void updateIvBtnFansView(int status) {
        // The status argument is not read; the stored mutual flag of the remembered row is
        // inverted, so true becomes false.
        item.setMutualStatus(!item.getMutualStatus());
        // Writing the changed item back at mPosition makes the adapter redraw that single row.
        mineFansAdapter.setData(mPosition, item);

        ((AttentionAndFansActivity) getActivity()).updateSubtitle(FansListFragment.this, getTitleChar());
    }

    @Override
    public void onResume() {
        // Loading happens on every resume, since fetchData is empty. pageNo is reset to 1, so
        // the reply replaces the list.
        super.onResume();
        //需要更新数据的代码
        pageNo = 1;

        mPresenter.getUserFansLis(pageNo, pageSize);
    }
}
