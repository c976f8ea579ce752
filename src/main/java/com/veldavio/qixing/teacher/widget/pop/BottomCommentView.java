/*
 * Bottom-sheet popup that lists a post's comments in one RecyclerView. In gift mode, a
 * received-gift strip and a tappable title row come before the comments, all stacked through a
 * DelegateAdapter. onCreate binds the two view stubs, then inflates the comment panel and adds the
 * child adapters in display order. The host feeds pages back through setNewData/addData and their
 * gift-list counterparts, and receives sent reply text and like clicks through
 * onReplyChildListener. Tapping a comment or reply stores the reply target in fields that the send
 * callback reads and then clears. Tapping the title row swaps the comment panel for a full gift
 * list, and its back control swaps them again.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.CommentsBean;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.module.movable.adapter.EmptyAdapter;
import com.veldavio.qixing.teacher.util.XPopHelp;
import com.veldavio.qixing.teacher.widget.pop.adapter.CommentAdapter;
import com.veldavio.qixing.teacher.widget.pop.adapter.CommentTitleAdapter;
import com.veldavio.qixing.teacher.widget.pop.adapter.GiftAllAdapter;
import com.veldavio.qixing.teacher.widget.pop.adapter.ObtainGiftAdapter;

import java.util.List;

public class BottomCommentView extends BottomPopupView {
    /**
     * View-type ids handed to the child adapters; because the DelegateAdapter is built with
     * consistent item types, each id must stand for one layout across all child adapters.
     */
    private static final int ADAPTER_GIFT_TITLE_VIEW_TYPE = 1;//礼物标题
    private static final int ADAPTER_OBTAIN_GIFT_VIEW_TYPE = 2;//礼物
    private static final int ADAPTER_COMMENT_TITLE_VIEW_TYPE = 3;//评论标题
    private static final int ADAPTER_COMMENT_VIEW_TYPE = 4;//评论
    @BindView(R.id.vs_gift_comment)
    ViewStub mVsGiftComment;
    /**
     * Initial data: commentList and userGiftList are handed straight to the adapters as their
     * data, and totalNum fills the header count.
     */
    private CommentsBean mBean;
    /**
     * Chooses the layout mode: true adds the gift strip and title row above the comments and puts
     * the count in the title row instead of the header.
     */
    private boolean mIsShowGift;
    private RecyclerView mRvContent;
    private DelegateAdapter mAdapter;
    private RecyclerView.RecycledViewPool mViewPool;
    private SmartRefreshLayout mCommentRefresh;
    private OnRefreshListener mCommentRefreshListener;
    private OnLoadMoreListener mCommentLoadMoreListener;
    private ObtainGiftAdapter mGiftAdapter;
    private CommentAdapter mCommentAdapter;
    private EmptyAdapter mEmptyAdapter;
    private View mGiftComment;
    private TextView mEtSpeak;
    private View.OnClickListener mOnShowGiftAllListener;
    private View.OnClickListener mLikeListener;
    private View mGiftAll;
    private RecyclerView mRvGiftAll;
    private View mIvClose;
    private View mIvBlack;
    private SmartRefreshLayout mRefreshGiftAll;
    private GiftAllAdapter mGiftAllAdapter;
    private OnRefreshListener mGiftAllOnRefreshListener;
    private OnLoadMoreListener mGiftAllOnLoadMoreListener;
    private onReplyChildListener mListener;
    @BindView(R.id.vs_gift)
    ViewStub mVsGift;
    private CommentTitleAdapter mTitleAdapter;
    /**
     * Reply target shared between the adapter callbacks and the send callbacks: set when a comment
     * or reply is tapped, passed to onReplyClick, then cleared.
     */
    private int mPosition;
    private CommentsBean.CommentsListBean mCommentBean;
    private CommentsBean.ReplyListBean mReplyBean;
    private TextView mTvCommentTitle;

    /**
     * Only stores its arguments; no view exists until onCreate runs.
     */
    public BottomCommentView(@NonNull Context context, CommentsBean bean, boolean isShowGift) {
        super(context);
        mBean = bean;
        mIsShowGift = isShowGift;
    }

    @Override
    protected void onCreate() {
        // Binding must come first, since both ViewStub fields stay null until ButterKnife fills
        // them.
        ButterKnife.bind(this);
        showGiftComment();

    }

    private void showGiftComment() {
        // A ViewStub can be inflated only once; a second call throws because the stub has left the
        // hierarchy.
        mGiftComment = mVsGiftComment.inflate();
        mRvContent = mGiftComment.findViewById(R.id.rv_content);
        mCommentRefresh = mGiftComment.findViewById(R.id.comment_refresh);
        mEtSpeak = mGiftComment.findViewById(R.id.et_speak);
        mTvCommentTitle = mGiftComment.findViewById(R.id.tv_comment_title);
        // Pull-to-refresh is turned off here, so this layout only drives load-more paging.
        mCommentRefresh.setEnableRefresh(false);

        mGiftComment.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mEtSpeak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeak();
            }
        });
        mGiftComment.findViewById(R.id.iv_expression).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeak();
            }
        });
        //设置刷新加载
        mCommentRefresh.setOnRefreshListener(mCommentRefreshListener);
        // Both listeners are read from the fields at this point, so their setters only take effect
        // if they are called before the popup is created.
        mCommentRefresh.setOnLoadMoreListener(mCommentLoadMoreListener);
        mViewPool = new RecyclerView.RecycledViewPool();
        // Sets a cap of 10 recycled views for view type 0 in the pool used by the content list.
        mViewPool.setMaxRecycledViews(0, 10);
        mRvContent.setRecycledViewPool(mViewPool);
        // DelegateAdapter requires a VirtualLayoutManager; the true flag declares item types
        // consistent across the child adapters.
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        mRvContent.setLayoutManager(manager);
        mAdapter = new DelegateAdapter(manager, true);
        // Child adapters must be added before setAdapter, and the order they are added in is the
        // order they appear on screen.
        addChildAdapter();
        mRvContent.setAdapter(mAdapter);
    }

    private void showSpeak() {
        // Opens the input popup with an empty hint; if no comment was tapped, both reply targets
        // are null and the text is sent as a top-level comment.
        XPopHelp.showBottomSpeak(getContext(), "", new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new BottomSpeakView.onSendListener() {
            @Override
            public void send(String content) {
                // The cast requires the popup's context to be an Activity, or a ClassCastException
                // is thrown.
                if (KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput((Activity) getContext());
                }
                // Reply state and input are reset only when a listener is registered; with none,
                // the text is dropped and the target kept.
                if (mListener != null) {
                    mListener.onReplyClick(content, mCommentBean, mReplyBean, mPosition);
                    mEtSpeak.setText("");
                    mCommentBean = null;
                    mReplyBean = null;
                    // Restores the default hint after a send.
                    mEtSpeak.setHint("有爱评论，说点儿好听的~");
                }
            }
        }, new XPopupCallback() {
            @Override
            public void onCreated() {

            }

            @Override
            public void beforeShow() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // Dismissal only hides the keyboard here; unlike the reply popup, it leaves the
                // reply targets untouched.
                if (KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput((Activity) getContext());
                }

            }

            @Override
            public boolean onBackPressed() {
                // Returning false leaves the back press unconsumed by this callback.
                return false;
            }
        });
    }

    /**
     * Stores the listener only; see the note in showGiftComment about call order.
     */
    public void setCommentRefreshListener(OnRefreshListener commentRefreshListener) {
        mCommentRefreshListener = commentRefreshListener;
    }

    public void setCommentLoadMoreListener(OnLoadMoreListener commentLoadMoreListener) {
        mCommentLoadMoreListener = commentLoadMoreListener;
    }

    /**
     * Called with the tapped view when the title row is tapped, before the panels start animating.
     */
    public void setOnShowGiftAllListener(View.OnClickListener onShowGiftAllListener) {
        mOnShowGiftAllListener = onShowGiftAllListener;
    }


    /**
     * Read once when the gift panel is first built, so it must be set before the first tap on the
     * title row.
     */
    public void setGiftAllOnRefreshListener(OnRefreshListener giftAllOnRefreshListener) {
        mGiftAllOnRefreshListener = giftAllOnRefreshListener;
    }

    public void setGiftAllOnLoadMoreListener(OnLoadMoreListener giftAllOnLoadMoreListener) {
        mGiftAllOnLoadMoreListener = giftAllOnLoadMoreListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_comment_view;
    }

    /**
     * The listener also receives like clicks, which are forwarded without a null check, so it must
     * be set before any like can be tapped.
     */
    public void setListener(onReplyChildListener listener) {
        mListener = listener;
    }

    public void setLikeListener(View.OnClickListener likeListener) {
        mLikeListener = likeListener;
    }

    /**
     * Builds the full gift panel on the first tap of the title row; later openings reuse it and
     * only replay the slide-in.
     */
    private void showGiftALL() {
        mGiftAll = mVsGift.inflate();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.gift_all_in);
        mGiftAll.startAnimation(animation);
        mRvGiftAll = mGiftAll.findViewById(R.id.rv_gift_all);
        mIvClose = mGiftAll.findViewById(R.id.iv_close);
        mIvBlack = mGiftAll.findViewById(R.id.iv_black);
        mRefreshGiftAll = mGiftAll.findViewById(R.id.refresh_gift_all);
        mRefreshGiftAll.setEnableRefresh(false);
        mRefreshGiftAll.setOnRefreshListener(mGiftAllOnRefreshListener);
        mRefreshGiftAll.setOnLoadMoreListener(mGiftAllOnLoadMoreListener);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The stub's inflated view is made visible as the slide-in begins.
                mGiftAll.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses the whole popup, while the back control returns to the comment
                // panel.
                dismiss();
            }
        });
        mIvBlack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGiftAll();
            }
        });
        mRvGiftAll.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the host fills it through setNewGiftALLData.
        mGiftAllAdapter = new GiftAllAdapter(null);
        mRvGiftAll.setAdapter(mGiftAllAdapter);


    }

    /**
     * Replaces the gift list with the first page. It may only run after the gift panel has been
     * opened, because the refresh layout and adapter are null before that.
     */
    public void setNewGiftALLData(List<GiftBean> list) {
        mRefreshGiftAll.finishRefresh();
        mGiftAllAdapter.setNewInstance(list);
        // A full page keeps load-more on: 20 or more items enables it, while for example 15 items
        // marks the list as finished.
        mRefreshGiftAll.setEnableLoadMore(list.size() >= 20);
        // When the list is empty, the adapter shows a placeholder layout with the empty image and
        // text.
        if (mGiftAllAdapter.getData().size() <= 0) {
            mGiftAllAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView) mGiftAllAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.content_empty);
            ((TextView) mGiftAllAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无内容");
        }
    }

    /**
     * Appends a page and stops the load-more spinner; the empty check after appending only passes
     * when the whole list is still empty.
     */
    public void addGiftAllData(List<GiftBean> list) {
        mRefreshGiftAll.finishLoadMore();
        mGiftAllAdapter.addData(list);
        mRefreshGiftAll.setEnableLoadMore(list.size() >= 20);
        if (mGiftAllAdapter.getData().size() <= 0) {
            mGiftAllAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView) mGiftAllAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.content_empty);
            ((TextView) mGiftAllAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无内容");
        }

    }

    /**
     * Runs the two slides together: the gift panel goes out while the comment panel comes in. The
     * gift panel is set GONE at the end so it no longer takes touches.
     */
    private void hideGiftAll() {
        Animation giftONAll = AnimationUtils.loadAnimation(getContext(), R.anim.gift_all_out);
        Animation commentONAll = AnimationUtils.loadAnimation(getContext(), R.anim.comment_gift_in);
        mGiftAll.startAnimation(giftONAll);
        mGiftComment.startAnimation(commentONAll);
        giftONAll.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mGiftAll.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        commentONAll.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mGiftComment.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * In gift mode the header shows a fixed label and the strip, title row and comments are
     * stacked in that order. Otherwise the header shows totalNum followed by a suffix, e.g. 12
     * gives "12条评论".
     */
    private void addChildAdapter() {
        if (mIsShowGift) {
            mTvCommentTitle.setText("收到的礼物");
            addGift();
            addCommentTitle();
        } else {
            mTvCommentTitle.setText(mBean.totalNum + "条评论");
        }
        addComment();
    }

    /**
     * Appends a page of comments and writes the new total to whichever place shows the count in
     * the current mode.
     */
    public void addData(List<CommentsBean.CommentsListBean> list, String total) {
        mCommentRefresh.finishLoadMore();
        mCommentAdapter.addData(list);
        mCommentRefresh.setEnableLoadMore(list.size() >= 20);
        if (mIsShowGift) {
            mTitleAdapter.setText(total);
        } else {
            mTvCommentTitle.setText(total + "条评论");
        }

    }

    /**
     * Replaces all comments with the first page. It adds or removes the placeholder adapter,
     * keeping mEmptyAdapter as the single marker of whether one is attached.
     */
    public void setNewData(List<CommentsBean.CommentsListBean> list, String toatl) {
        mCommentRefresh.finishRefresh();
        mCommentAdapter.setNewData(list);
        mCommentRefresh.setEnableLoadMore(list.size() >= 20);
        // With 0 items, one placeholder is added and reused on later empty pages; the next
        // non-empty page removes it and resets the field.
        if (mCommentAdapter.getItemCount() == 0) {
            if (mEmptyAdapter == null) {
                mEmptyAdapter = new EmptyAdapter("暂无评论");
                mAdapter.addAdapter(mEmptyAdapter);
            }
        } else {
            if (mEmptyAdapter != null) {
                mAdapter.removeAdapter(mEmptyAdapter);
                mEmptyAdapter = null;
            }
        }
        if (mIsShowGift) {
            mTitleAdapter.setText(toatl);
        } else {
            mTvCommentTitle.setText(toatl + "条评论");
        }
    }


    /**
     * Wraps the bean's comment list; commentList must be non-null, since its size is read right
     * after.
     */
    private void addComment() {
        mCommentAdapter = new CommentAdapter(mBean.commentList, ADAPTER_COMMENT_VIEW_TYPE);
        mAdapter.addAdapter(mCommentAdapter);
        // Same page-size rule as later pages: 20 or more initial comments allows loading more.
        mCommentRefresh.setEnableLoadMore(mBean.commentList.size() >= 20);
        if (mCommentAdapter.getItemCount() == 0) {
            if (mEmptyAdapter == null) {
                mEmptyAdapter = new EmptyAdapter("暂无评论");
                mAdapter.addAdapter(mEmptyAdapter);
            } else {
                if (mEmptyAdapter != null) {
                    mAdapter.removeAdapter(mEmptyAdapter);
                    mEmptyAdapter = null;
                }
            }
        } else {
            if (mEmptyAdapter != null) {
                mAdapter.removeAdapter(mEmptyAdapter);
                mEmptyAdapter = null;
            }
        }
        //评论回调
        mCommentAdapter.setListener(new CommentAdapter.onReplyListener() {
            @Override
            public void onReply(CommentsBean.CommentsListBean commentBean, int pos) {
                // Stores the target and position before opening the reply popup, so the send
                // callback knows what is being answered; mReplyBean stays null here.
                KeyboardUtils.showSoftInput();
                mPosition = pos;
                mCommentBean = commentBean;
                // The nickname goes into the input hint.
                showReplySpeak(commentBean.nickname);
            }

            @Override
            public void onReolyChild(CommentsBean.CommentsListBean commentBean, CommentsBean.ReplyListBean replyListBean, int pos) {
                KeyboardUtils.showSoftInput();
                mCommentBean = commentBean;
                mReplyBean = replyListBean;
                mPosition = pos;
                showReplySpeak(replyListBean.nickname);
            }

            @Override
            public void onLikeClick(DelegateAdapter.Adapter adapter, CommentsBean.CommentsListBean commentsListBean, int pos) {
                // Forwards like clicks to the host unchecked, so mListener must be set by then.
                mListener.onLikeClick(adapter, commentsListBean, pos);
            }
        });
    }

    /**
     * Same flow as showSpeak, but with a reply hint; dismissing the popup clears the targets, so a
     * cancelled reply does not carry over to the next send.
     */
    private void showReplySpeak(String nickname) {
        XPopHelp.showBottomSpeak(getContext(), "回复" + nickname, new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new BottomSpeakView.onSendListener() {
            @Override
            public void send(String content) {
                if (KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput((Activity) getContext());
                }
                if (mListener != null) {
                    mListener.onReplyClick(content, mCommentBean, mReplyBean, mPosition);
                    // On success the targets are cleared here as well as on dismiss.
                    mEtSpeak.setText("");
                    mCommentBean = null;
                    mReplyBean = null;
                }


            }
        }, new XPopupCallback() {
            @Override
            public void onCreated() {

            }

            @Override
            public void beforeShow() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                if (KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput((Activity) getContext());
                }
                // Clearing on dismiss covers both a cancelled reply and the close after a send.
                mEtSpeak.setText("");
                mCommentBean = null;
                mReplyBean = null;
            }

            @Override
            public boolean onBackPressed() {
                return false;
            }
        });

    }

    /**
     * Builds the title row from totalNum; tapping it swaps the comment panel for the full gift
     * list.
     */
    private void addCommentTitle() {
        mTitleAdapter = new CommentTitleAdapter(ADAPTER_COMMENT_TITLE_VIEW_TYPE, mBean.totalNum);
        mAdapter.addAdapter(mTitleAdapter);
        mTitleAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The host is told first, so it can start loading gift data while the panels
                // animate.
                if (mOnShowGiftAllListener != null) {
                    mOnShowGiftAllListener.onClick(view);
                }
                Animation commentONAll = AnimationUtils.loadAnimation(getContext(), R.anim.comment_gift_out);
                mGiftComment.startAnimation(commentONAll);
                commentONAll.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding at the end of the slide-out keeps the comment panel from taking
                        // touches behind the gift list.
                        mGiftComment.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The first tap inflates the stub, which can happen only once; later taps reuse
                // the panel and replay the slide-in.
                if (mGiftAll == null) {
                    showGiftALL();
                } else {
                    Animation giftONAll = AnimationUtils.loadAnimation(getContext(), R.anim.gift_all_in);
                    mGiftAll.startAnimation(giftONAll);
                    giftONAll.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mGiftAll.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }

            }
        });
    }

    /**
     * Gift strip built over the bean's received-gift list, placed before the title row.
     */
    private void addGift() {
        mGiftAdapter = new ObtainGiftAdapter(mBean.userGiftList, ADAPTER_OBTAIN_GIFT_VIEW_TYPE);
        mAdapter.addAdapter(mGiftAdapter);

    }

    /**
     * Host callbacks: reply text with its target and list position, and like clicks with the child
     * adapter so the host can update that row.
     */
    public interface onReplyChildListener {
        /**
         * 回复按钮监听
         *
         * @param msg
         * @param commentBean
         * @param replyBean
         * @param pose
         */
        void onReplyClick(String msg, CommentsBean.CommentsListBean commentBean, CommentsBean.ReplyListBean replyBean, int pose);

        /**
         * 点赞
         *
         * @param adapter
         * @param commentsListBean
         * @param postion
         */
        void onLikeClick(DelegateAdapter.Adapter adapter, CommentsBean.CommentsListBean commentsListBean, int postion);
    }
}
