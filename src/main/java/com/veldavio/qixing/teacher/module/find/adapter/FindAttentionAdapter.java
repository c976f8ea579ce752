/*
 * Single-row vlayout delegate adapter hosting a horizontal list of users. Its one row contains a
 * RecyclerView, and each bind installs a new FindCharacterAdapter over the shared list. Follow
 * button clicks are forwarded to the listener from setListener, and card clicks open a personal
 * page. Detaching saves the first visible card's position and left offset, and attaching scrolls
 * back to them, so the horizontal scroll survives recycling. setList and setData act on the inner
 * adapter created at bind, so they work only after the first bind.
 */
package com.veldavio.qixing.teacher.module.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.find.bean.FindFollowBean;

import java.util.List;

public class FindAttentionAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * The same list object is handed to the inner adapter, so the two share one list.
     */
    private List<FindFollowBean.FollowListBean> mList;
    private int mViewItemType;
    /**
     * Both inner references are replaced on every bind, so they always point at the most recently
     * bound row.
     */
    private RecyclerView mRvCharacter;
    private FindCharacterAdapter mAdapter;
    private Context mContext;
    /**
     * Receives forwarded follow button clicks; stays null until setListener is called.
     */
    private OnItemChildClickListener mListener;
    /**
     * Start at 0, so an attach before any detach scrolls the inner list to its start.
     */
    private int position; //第一个可见item的position
    private int xOffset;//第一个可见item距离RecyclerView左边的偏移量

    /**
     * The context is kept to build the horizontal layout manager and to start the personal page.
     */
    public FindAttentionAdapter(Activity context, List<FindFollowBean.FollowListBean> list,
                                int viewItemType) {
        mList = list;
        mViewItemType = viewItemType;
        mContext = context;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper lays this delegate's single row out as one full-width block.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain rv_good; the bind casts that view to RecyclerView.
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_home_good,
                parent, false);
        return new BaseViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        mRvCharacter = (RecyclerView) holder.getView(R.id.rv_good);
        // A new layout manager and a new inner adapter are set on each bind, replacing any
        // previous ones.
        mRvCharacter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapter = new FindCharacterAdapter(mList);
        mRvCharacter.setAdapter(mAdapter);
        // Turns off nested scrolling for the inner list so it stays out of the outer list's nested
        // scroll.
        mRvCharacter.setNestedScrollingEnabled(false);
        // Registering tv_on is required, or the child click listener below never fires for the
        // follow button.
        mAdapter.addChildClickViewIds(R.id.tv_on);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position forwarded is the index in the inner list, which is what setData
                // expects.
                if (view.getId() == R.id.tv_on && mListener != null) {
                    mListener.onItemChildClick(adapter, view, position);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FindFollowBean.FollowListBean item = (FindFollowBean.FollowListBean) adapter.getItem(position);
                String type;
                // Maps the user type to the personal page type: "USER" becomes "STUDENT_TYPE",
                // "TEACHER" becomes "TEACHER_TYPE", and any other value becomes an empty string.
                switch (item.userType) {
                    case "USER":
                        type = "STUDENT_TYPE";
                        break;
                    case "TEACHER":
                        type = "TEACHER_TYPE";
                        break;
                    default:
                        type = "";
                        break;
                }
                PersonalActivity.start(mContext, type, item.userId);
            }
        });
    }

    public void setListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the shared reference and refreshes the inner adapter, which exists only after a
     * bind.
     */
    public void setList(List<FindFollowBean.FollowListBean> list) {
        mList = list;
        mAdapter.setList(list);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if (holder.getView(R.id.rv_good) instanceof RecyclerView) {
            // With an empty list there is no visible card, so the last saved position and offset
            // are kept.
            if (mList.size() > 0) {
                if (mRvCharacter != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRvCharacter.getLayoutManager();
                    // With no visible children this can be RecyclerView.NO_POSITION; the null view
                    // check below then skips the offset update.
                    position = layoutManager.findFirstVisibleItemPosition();
                    View firstVisibleItemView = layoutManager.findViewByPosition(position);
                    if (firstVisibleItemView != null) {
                        //获取可视的第一个view
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstVisibleItemView.getLayoutParams();
                        //获取与该view的左边的偏移量
                        xOffset = firstVisibleItemView.getLeft() - layoutParams.leftMargin;
                    }
                }

            }
        }
        // State is saved before super so it is read while the inner list still has its layout.
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        // super runs first, then the saved position and offset are restored on the inner list's
        // layout manager.
        super.onViewAttachedToWindow(holder);
        if (holder.getView(R.id.rv_good) instanceof RecyclerView) {
            if (mRvCharacter != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvCharacter.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, xOffset);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row: the whole horizontal list lives inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type given to the constructor, which lets the delegate container keep this
        // row's holders apart from other delegates.
        return mViewItemType;
    }

    /**
     * Flips followStatus of the inner item in place and sets it back at the same index, so that
     * card redraws. For example, false becomes true and the button then reads "✓已关注".
     */
    public void setData(int position) {
        FindFollowBean.FollowListBean bean = (FindFollowBean.FollowListBean) mAdapter.getData().get(position);
        bean.followStatus = !bean.followStatus;
        mAdapter.setData(position, bean);
    }
}
