/*
 * Backs a ListView of live chat messages, each shown as the sender name, a full-width colon and
 * the text. The constructor sets itself as the list's scroll listener so that mScrolling tracks
 * touch scrolling. notifyDataSetChanged also resizes the list to fit its newest rows, up to a
 * pixel cap, and then scrolls to the last row. Rows can fade out over eight seconds. Running
 * AnimatorSets are kept in mAnimatorSetList and on each view's second tag, so they can be
 * cancelled. mAnimatorInfoList keeps one start time per position, so a recycled row can resume its
 * fade at the right alpha.
 */
package com.veldavio.qixing.teacher.module.live.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.live.msg.TCChatEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TCChatMsgListAdapter extends BaseAdapter	implements AbsListView.OnScrollListener {
    private static final String TAG = "TCChatMsgListAdapter";
    /**
     * The most rows measured when sizing the list.
     */
    private static final int ITEM_COUNT = 7;
    /**
     * A pixel cap, used both as the measure width and as the largest list height.
     */
    private static final int MAXLISTVIEWHEIGHT = 450;
    /**
     * Above this many messages, clearFinishItem drops the oldest ones. mArray is kept to twice
     * this number.
     */
    private static final int MAXITEMCOUNT = 50;
    /**
     * Only this many of the newest positions are faded.
     */
    private static final int MAXANIMATORCOUNT = 8;
    /**
     * The fade time in milliseconds.
     */
    private static final int ANIMATORDURING = 8000;


    /**
     * Entities already seen, compared with equals, so each one gets a single AnimatorInfo.
     */
    private ArrayList<TCChatEntity> mArray = new ArrayList<TCChatEntity>();
    private LinkedList<AnimatorSet> mAnimatorSetList;
    private LinkedList<AnimatorInfo> mAnimatorInfoList;

    private Context mContext;
    private ListView mListView;
    /**
     * The caller's list itself, so the trimming in clearFinishItem also changes the caller's data.
     */
    private List<TCChatEntity> mList;

    /**
     * The last height computed. Once it reaches MAXLISTVIEWHEIGHT, the list stops being measured
     * again.
     */
    private int mTotalHeight;
    private boolean mScrolling = false;

    public TCChatMsgListAdapter(Context context, ListView listView,
                                List<TCChatEntity> listMessage)
    {
        this.mContext = context;
        this.mListView = listView;
        this.mList = listMessage;

        mAnimatorSetList = new LinkedList<AnimatorSet>();
        mAnimatorInfoList = new LinkedList<AnimatorInfo>();

        mListView.setOnScrollListener(this);
    }

    class AnimatorInfo {
        /**
         * Start time of the fade in milliseconds, from System.currentTimeMillis.
         */
        protected long mCreateTime;

        public AnimatorInfo(long createTime) {
            mCreateTime = createTime;
        }

        public long getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(long createTime) {
            mCreateTime = createTime;
        }
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * XORs the bytes of the name and keeps the low three bits, picking one of eight colors. For
     * example, "ab" gives 0x61 ^ 0x62 = 3, which is name3. A null name returns 0.
     */
    private int calcNameColor(String name) {
        if (null == name) {
            return 0;
        }
        byte bytes[] = name.getBytes();
        int out = 0;
        for (int i = 0; i < bytes.length; ++i) {
            out ^= bytes[i];
        }
        int color = out & 7;
        switch(color) {
            case 0:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name0);
            case 1:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name1);
            case 2:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name2);
            case 3:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name3);
            case 4:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name4);
            case 5:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name5);
            case 6:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name6);
            case 7:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name7);
            default:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name0);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.recycle_item_live_message,
                    null);
            viewHolder.sendContext =(TextView) convertView.findViewById(R.id.sendcontext);
            // The holder goes under the first tag. The second tag is kept for the view's running
            // AnimatorSet.
            convertView.setTag(R.id.trtcliveroom_tag_first, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.trtcliveroom_tag_first);
        }

        TCChatEntity entity = mList.get(position);
        SpannableString spanString = new SpannableString(entity.getSenderName() + "：" + entity.getContent());
        viewHolder.sendContext.setText(spanString);
        return convertView;
    }

    private void stopViewAnimator(View view) {
        // Cancels the fade held on the view and drops it from the list. Without this, a recycled
        // view could run two fades at once.
        AnimatorSet set = (AnimatorSet)view.getTag(R.id.trtcliveroom_tag_second);
        if (null != set) {
            set.cancel();
            mAnimatorSetList.remove(set);
        }
    }

    private void playViewAnimator(View view, float alpha, long dur) {
        // Fades from the given alpha down to 0. The set is recorded in the list and on the view,
        // so stopViewAnimator and stopAnimator can find it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", alpha, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(dur);
        set.play(anim);
        set.start();
        mAnimatorSetList.add(set);
        view.setTag(R.id.trtcliveroom_tag_second, set);
    }

    public void playDisappearAnimator(int pos, View view) {
        int first = mListView.getFirstVisiblePosition();
        // Only positions at or after the first visible position are faded. Others are only logged.
        if (first <= pos) {
            playViewAnimator(view, 1.0f, ANIMATORDURING);
        } else {
            Log.d(TAG, "playDisappearAnimator->unexpect pos: " + pos + "/" + first);
        }
    }

    private void continueAnimator(View view, int pos, TCChatEntity entity) {
        // Limits fading to the last MAXANIMATORCOUNT positions. With 20 messages, positions 12 to
        // 19 fade, and position 11 gives 8 and is skipped.
        if (mList.size() - 1 - pos < MAXANIMATORCOUNT) {
            float alpha = 1.0f;
            long dur = ANIMATORDURING;
            stopViewAnimator(view);
            // A position with no recorded start time gets a full fade.
            if (pos >= mAnimatorInfoList.size()) {
                Log.v(TAG, "continueAnimator->pos: " + pos + "/" + mList.size() + ", alpha:" + alpha + ", dur:" + dur);
                playViewAnimator(view, alpha, ANIMATORDURING);
            } else {
                AnimatorInfo info = mAnimatorInfoList.get(pos);
                // The remaining time is 8000 minus the elapsed time. If 2000 ms have passed, dur
                // is 6000 and alpha is 0.75, so the fade resumes where it would have been.
                dur = ANIMATORDURING - (System.currentTimeMillis() - info.getCreateTime());
                alpha = 1.0f * dur / (float)ANIMATORDURING;
                // The fade is already over, so the row is hidden at once.
                if (dur < 0) {
                    view.setAlpha(0.0f);
                    Log.v(TAG, "continueAnimator->already end animator:" + pos + "/" + entity.getContent() + "-" + dur);
                } else {
                    Log.v(TAG, "continueAnimator->pos: " + pos + "/" + mList.size() + ", alpha:" + alpha + ", dur:" + dur);
                    playViewAnimator(view, alpha, dur);
                }
            }
        } else {
            Log.v(TAG, "continueAnimator->ignore pos: " + pos + "/" + mList.size());
        }
    }

    private void continueAllAnimator() {
    }

    private void playDisappearAnimator() {
        // Starts every visible row over: it resets that position's start time to now and fades
        // from full alpha. A null child stops the loop.
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
            if (view == null) {
                Log.w(TAG, "playDisappearAnimator->view not found: " + i + "/" + mListView.getCount());
                break;
            }
            int pos = mListView.getFirstVisiblePosition() + i;
            if (pos < mAnimatorInfoList.size()) {
                AnimatorInfo info = mAnimatorInfoList.get(pos);
                info.setCreateTime(System.currentTimeMillis());
            } else {
                Log.e(TAG, "playDisappearAnimator->error: " + pos + "/" + mAnimatorInfoList.size());
            }
            playViewAnimator(view, 1.0f, ANIMATORDURING);
        }
    }

    private void playViewAnimator(View view, int pos, TCChatEntity entity) {
        // The first time an entity is seen, its start time is recorded. While a touch scroll is
        // active, the row stays fully opaque.
        if (!mArray.contains(entity)) {
            mArray.add(entity);
            AnimatorInfo info = new AnimatorInfo(System.currentTimeMillis());
            mAnimatorInfoList.add(info);
        }
        if (mScrolling) {
            view.setAlpha(1.0f);
        } else {
            continueAnimator(view, pos, entity);
        }
    }

    private void clearFinishItem() {
        // Trims the oldest messages down to 50 and drops the matching start times, so the
        // positions stay aligned.
        while (mList.size() > MAXITEMCOUNT) {
            mList.remove(0);
            if (mAnimatorInfoList.size() > 0) {
                mAnimatorInfoList.remove(0);
            }
        }
        while (mArray.size() > MAXITEMCOUNT * 2) {
            mArray.remove(0);
        }
        // Keeps the start-time list strictly shorter than mList, removing from the front. For
        // example, 50 messages with 50 times leaves 49 times. An empty mList empties the list and
        // then breaks.
        while (mAnimatorInfoList.size() >= mList.size()) {
            Log.e(TAG, "clearFinishItem->error size: " + mAnimatorInfoList.size() + "/" + mList.size());
            if (mAnimatorInfoList.size() > 0) {
                mAnimatorInfoList.remove(0);
            } else {
                break;
            }
        }
    }

    private void redrawListViewHeight() {
        if (mList.size() <= 0) {
            return ;
        }

        if (mTotalHeight >= MAXLISTVIEWHEIGHT) {
            return ;
        }
        int totalHeight = 0;
        int pos = mList.size() - 1;
        int displayCount = 0;
        // Measures the newest rows first, building a fresh row with getView each time. Heights are
        // summed until ITEM_COUNT rows or the cap is reached. With 100 px rows, the fifth row
        // makes 500, which is clamped to 450 before displayCount increments, so the count stays at
        // 4.
        while (pos >= 0 && displayCount < ITEM_COUNT) {
            View view = getView(pos, null, mListView);
            view.measure(View.MeasureSpec.makeMeasureSpec(MAXLISTVIEWHEIGHT, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += view.getMeasuredHeight();
            if (totalHeight > MAXLISTVIEWHEIGHT) {
                totalHeight = MAXLISTVIEWHEIGHT;
                break;
            }
            --pos;
            ++displayCount;
        }
        mTotalHeight = totalHeight;

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        // Adds one divider between each pair of counted rows. In the example above, that is 450
        // plus 3 dividers.
        params.height = totalHeight + (mListView.getDividerHeight() * Math.max(displayCount - 1, 0));
        mListView.setLayoutParams(params);
    }

    private void stopAnimator() {
        Iterator<AnimatorSet> it = mAnimatorSetList.iterator();
        while (it.hasNext()) {
            AnimatorSet set = it.next();
            set.cancel();
        }
        mAnimatorSetList.clear();
    }

    private void resetAlpha() {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View v = mListView.getChildAt(i);
            v.setAlpha(1.0f);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        Log.v(TAG, "notifyDataSetChanged->scroll: " + mScrolling);
        super.notifyDataSetChanged();
        redrawListViewHeight();
        // Posted so that setSelection runs after the list has taken in the new count.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    static class ViewHolder
    {
        public TextView sendContext;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Only idle and touch scroll are handled. A fling leaves mScrolling as it was set by
            // the touch scroll.
            case SCROLL_STATE_IDLE:

                mScrolling = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                mScrolling = true;

                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
