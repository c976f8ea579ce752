/*
 * Renders a list of comments as one section of a vlayout DelegateAdapter, each row with avatar,
 * name, time, like count and state, emoji-rendered text and a nested list of replies. Binding a
 * row builds a fresh ReplyAdapter for the nested RecyclerView. That adapter shows either the first
 * reply or all of them according to the comment's isDeploy flag, with a footer that toggles the
 * flag. Taps on the comment text, the like icon or a reply's text go to the one onReplyListener
 * set through setListener; with no listener set they do nothing. Both adapters use the Context
 * captured when a view holder is created.
 */
package com.veldavio.qixing.teacher.widget.pop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.CommentsBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Returned by getItemViewType for every position.
     */
    private int mItemViewType;
    /**
     * May be null, in which case getItemCount reports zero; addData appends to this same list
     * object.
     */
    private List<CommentsBean.CommentsListBean> mList;
    private onReplyListener mListener;
    /**
     * Set in onCreateViewHolder and read while binding and by ReplyAdapter, so it is only valid
     * once a view holder has been created.
     */
    private Context mContext;

    public CommentAdapter(List<CommentsBean.CommentsListBean> mList, int itemViewType) {
        super();
        this.mList = mList;
        this.mItemViewType = itemViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays all rows out as one vertical linear run inside the parent DelegateAdapter.
        return new LinearLayoutHelper();
    }

    /**
     * Non-static inner class, so convert can use the outer mContext for image loading.
     */
    public class ReplyAdapter extends BaseQuickAdapter<CommentsBean.ReplyListBean, BaseViewHolder> {

        public ReplyAdapter(@Nullable List<CommentsBean.ReplyListBean> data) {
            super(R.layout.recycle_item_replay, data);

        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, CommentsBean.ReplyListBean item) {
            GlideUtils.setImageView(mContext,item.avatar,holder.getView(R.id.riv_url));
            TextView textView = holder.getView(R.id.tv_content);
            // Builds the reply text as a red "@acceptNickname" prefix followed by the reply
            // content, with emoji codes turned into images.
            SpanUtils.with(textView)
                    .append("@"+item.acceptNickname).setForegroundColor(Color.parseColor("#FD1648"))
                    .append(FaceManager.handlerEmojiText(item.commentContent)).create();
            holder.setText(R.id.tv_name,item.nickname)
                    .setText(R.id.tv_time,item.createTime);

        }


    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyle_item_comment, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // getItemCount is already zero for a null or empty list, so this check only guards direct
        // calls.
        if (mList != null && mList.size() > 0) {
            CommentsBean.CommentsListBean bean = mList.get(position);
            GlideUtils.setImageView(mContext, bean.avatar, holder.getView(R.id.riv_head));
            // The first two calls hide the vip badge and the label for "USER" commenters; the
            // third setGone on riv_vip runs later, so that badge's visibility ends up following
            // isPick alone.
            holder.setGone(R.id.riv_vip, TextUtils.equals("USER", bean.userType))
                    .setGone(R.id.tv_label, TextUtils.equals("USER", bean.userType))
                    .setGone(R.id.riv_vip, !bean.isPick)
                    .setText(R.id.tv_name, bean.nickname)
                    .setText(R.id.tv_time, bean.createTime)
                    .setText(R.id.tv_like_num, String.valueOf(bean.likeNum))
                    .setImageResource(R.id.iv_like, bean.likeStatus ? R.mipmap.like_red_sel : R.mipmap.like_gray);
            // Renders commentContent into tv_content with emoji codes shown as images.
            FaceManager.handlerEmojiText((TextView) holder.getView(R.id.tv_content), bean.commentContent, false);

            // Rebuilt on every bind from the bean's isDeploy flag, so a recycled row comes back in
            // the same expanded or collapsed state.
            setReplyAdapter(bean, holder.getView(R.id.rv_reply));

            // Listeners are replaced on every bind; each reports the bean and position bound here,
            // and reads mListener only when tapped.
            holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onReply(bean, position);
                    }
                }
            });
            holder.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLikeClick(CommentAdapter.this, bean, position);
                    }
                }
            });

        }
    }

    private void setReplyAdapter(CommentsBean.CommentsListBean bean, RecyclerView recyclerView) {
        // A new layout manager and adapter are installed on each bind, replacing whatever the
        // recycled view held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<CommentsBean.ReplyListBean> beans = new ArrayList<>();
        // Collapsed comments with several replies show only the first one
        if (bean.relayList != null && bean.relayList.size() > 1 &&!bean.isDeploy) {
            // subList gives a view over relayList, not a copy. Example: three replies with
            // isDeploy false yield a one-item list; when expanded, or with zero or one reply, the
            // whole relayList (possibly null) is used.
            beans = bean.relayList.subList(0, 1);
        } else {
            beans = bean.relayList;
        }

        ReplyAdapter adapter = new ReplyAdapter(beans);

        recyclerView.setAdapter(adapter);
        // The footer is added only for two or more replies; with one or none there is nothing to
        // expand.
        if (bean.relayList != null && bean.relayList.size() > 1) {
            View foot = View.inflate(mContext, R.layout.item_comment_foot, null);
            adapter.addFooterView(foot);

            TextView tvTip = foot.findViewById(R.id.tv_foot);
            ImageView ivArrow = foot.findViewById(R.id.iv_arrow);
            // Example: three collapsed replies give the footer "展开3条回复" (expand 3 replies) with a
            // down arrow; expanded, it reads "收起" (collapse) with an up arrow.
            if (bean.isDeploy) {
                tvTip.setText("收起");
                ivArrow.setImageResource(R.mipmap.arrow_top_grey);
            } else {
                tvTip.setText("展开" + bean.relayList.size() + "条回复");
                ivArrow.setImageResource(R.mipmap.arrow_down_grey);
            }

            // The one-reply view that is restored on collapse.
            List<CommentsBean.ReplyListBean> finalBeans = bean.relayList.subList(0, 1);
            foot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the bean itself so later binds of this comment
                    // rebuild in the same state; setNewInstance swaps only the reply adapter's
                    // data without rebinding the outer row.
                    bean.isDeploy = !bean.isDeploy;
                    if (bean.isDeploy) {
                        adapter.setNewInstance(bean.relayList);
                        tvTip.setText("收起");
                        ivArrow.setImageResource(R.mipmap.arrow_top_grey);
                    } else {
                        tvTip.setText("展开" + bean.relayList.size() + "条回复");
                        adapter.setNewInstance(finalBeans);
                        ivArrow.setImageResource(R.mipmap.arrow_down_grey);
                    }
                }
            });

        }

        // Registers tv_content so taps on a reply's text reach the listener below, where position
        // is the tapped reply's index in the reply adapter.
        adapter.addChildClickViewIds(R.id.tv_content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommentsBean.ReplyListBean replyBean = (CommentsBean.ReplyListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_content) {
                    if (mListener != null) {
                        mListener.onReolyChild(bean, replyBean, position);
                    }
                }
            }
        });

    }

    /**
     * One listener at a time; because click handlers read mListener when tapped, replacing it also
     * affects rows already bound.
     */
    public void setListener(onReplyListener listener) {
        this.mListener = listener;
    }


    /**
     * Callbacks for tapping a comment's text, its like icon, and a reply's text; the last one
     * receives both the parent comment and the reply.
     */
    public interface onReplyListener {
        void onReply(CommentsBean.CommentsListBean bean, int position);

        void onLikeClick(DelegateAdapter.Adapter adapter, CommentsBean.CommentsListBean bean, int pos);

        void onReolyChild(CommentsBean.CommentsListBean bean, CommentsBean.ReplyListBean replyBean, int position);

    }

    /**
     * Keeps the given list reference without copying and redraws the whole section.
     */
    public void setNewData(List<CommentsBean.CommentsListBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * mList must be non-null and modifiable here; the new items are added to the current list
     * object itself.
     */
    public void addData(List<CommentsBean.CommentsListBean> data) {
        this.mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, as passed to the constructor.
        return mItemViewType;
    }
}
