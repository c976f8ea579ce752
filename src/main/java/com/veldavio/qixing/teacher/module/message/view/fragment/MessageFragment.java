package com.veldavio.qixing.teacher.module.message.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.message.adapter.MessageFAdapter;
import com.veldavio.qixing.teacher.module.message.contract.MessageFContract;
import com.veldavio.qixing.teacher.module.message.presenter.MessageFPresenter;
import com.veldavio.qixing.teacher.module.message.view.activity.AttentionActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.ChatActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.CommentsAndResponsesActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.LikeActivity;

import java.util.List;

public class MessageFragment extends IBaseFragment<MessageFPresenter> implements MessageFContract.View {

    @BindView(R.id.message_layout)
    ConversationLayout mMessageLayout;
    @BindView(R.id.v_comment)
    View mVComment;
    @BindView(R.id.v_attention)
    View mVAttention;
    @BindView(R.id.v_like)
    View mVLike;
    private MessageFAdapter mAdapter;
    @BindView(R.id.group_empty)
    Group mGroupEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private boolean isRefresh = false;
    private IMEventListener mListener;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MessageFPresenter createPresenter() {
        return new MessageFPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPresenter.sendUserInfo();
                ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ConversationProvider provider = (ConversationProvider) data;
                        mGroupEmpty.setVisibility(provider.getDataSource().size() <= 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastLongMessage("加载消息失败");
                    }
                });
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setEnableLoadMore(false);
        mMessageLayout.initDefault();
        mMessageLayout.getTitleBar().setVisibility(View.GONE);
        ConversationListLayout listLayout = mMessageLayout.getConversationList();
        listLayout.setItemTopTextSize(15);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius((int) getResources().getDimension(R.dimen.spacing_50));
        listLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // Logged out of IM: log in again before opening the chat
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                    UserInfoBean userInfo = Hawk.get("userInfo");
                    if (userInfo != null) {
                        TUIKit.login(String.valueOf(userInfo.userId), userInfo.userSign, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                LogUtils.e("登录成功");
                                ChatActivity.start(getContext(),messageInfo.getId(),messageInfo.getTitle());
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                ToastUtil.toastLongMessage("登录失败，请重试");
                            }
                        });

                    }
                }else {
                    ChatActivity.start(getContext(),messageInfo.getId(),messageInfo.getTitle());
                }
            }
        });
        listLayout.setOnItemDeleteClickListener(new ConversationListLayout.onItemDeleteClickListener() {
            @Override
            public void OnItemDeleteClick(View view, int position, ConversationInfo info) {
                mMessageLayout.deleteConversation(position, info);
                mGroupEmpty.setVisibility(listLayout.getAdapter().getItemCount() <= 0 ? View.VISIBLE : View.GONE);
            }
        });
        mListener = new IMEventListener() {
            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
                mGroupEmpty.setVisibility(conversations.size() <= 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onForceOffline() {
                LogUtils.e("onForceOffline", "被踢下了");
                super.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }
        };
        TUIKit.addIMEventListener(mListener);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                mGroupEmpty.setVisibility(provider.getDataSource().size() <= 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.sendUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.sendUserInfo();
            ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    ConversationProvider provider = (ConversationProvider) data;
                    mGroupEmpty.setVisibility(provider.getDataSource().size() <= 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        }
    }

    @Override
    public void showUser(UserInfoBean userInfoBean) {
        if (isRefresh) {
            isRefresh = false;
            mRefreshLayout.finishRefresh();
        }
        mVLike.setVisibility(userInfoBean.likeUnReadNum==0?View.GONE:View.VISIBLE);
        mVAttention.setVisibility(userInfoBean.followUnReadNum==0?View.GONE:View.VISIBLE);
        mVComment.setVisibility(userInfoBean.commentUnReadNum==0?View.GONE:View.VISIBLE);
    }

    @OnClick({R.id.iv_like, R.id.tv_like, R.id.iv_attention, R.id.tv_attention, R.id.iv_commnet, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
            case R.id.tv_like:
                LikeActivity.start(getContext());
                break;
            case R.id.iv_attention:
            case R.id.tv_attention:
                AttentionActivity.start(getContext());
                break;
            case R.id.iv_commnet:
            case R.id.tv_comment:
                CommentsAndResponsesActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TUIKit.removeIMEventListener(mListener);
    }
}
