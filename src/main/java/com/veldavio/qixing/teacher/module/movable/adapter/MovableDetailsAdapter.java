/*
 * Shows activity posts in a two-column staggered grid inside a vlayout DelegateAdapter list. Each
 * cover image is sized to the column width and keeps its aspect ratio. Each card shows the first
 * image, the author, a like or gift count, a review badge and a title prefixed by a coloured
 * #label#. A page type of 959 switches the cards to ranking mode, with rank badges, gift values
 * and the adapter's activity title as the label. Otherwise likes are shown, and the label is the
 * post's own activity or topic name. Taps pass the bind-time adapter position to the registered
 * listener.
 */
package com.veldavio.qixing.teacher.module.movable.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class MovableDetailsAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Activity mActivity;
    private List<PostListBean> mList;
    private String mActivityTitle;
    /**
     * Returned by getItemViewType for every position.
     */
    private int mItemViewType;
    private FindFallAdapter.onFallOnClickListener mClickListener;
    /**
     * Compared with 959 in onBindViewHolder to choose ranking mode.
     */
    private int mType;
    /**
     * Rank numbers are drawn only when this is true and the adapter is in ranking mode. setShow
     * changes it without a refresh, so the change applies from the next bind.
     */
    private boolean mIsShow;
    /**
     * Formats gift values with at most two decimals and drops trailing zeros.
     */
    private NumberFormat nf = new DecimalFormat("#.##");

    public MovableDetailsAdapter(Activity activity, List<PostListBean> list, int type, int pageType, boolean isShow, String activityTitle) {
        mActivity = activity;
        mList = list;
        mItemViewType = type;
        mType = pageType;
        mIsShow = isShow;
        mActivityTitle = activityTitle;
    }

    public void setShow(boolean isShow) {
        mIsShow = isShow;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //Return the layout style of the current module
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2);
        // These gaps and margins must match the column width computed in onBindViewHolder: 12 dp
        // on each side and 11 dp between the columns.
        staggeredGridLayoutHelper.setVGap(SizeUtils.dp2px(12));
        staggeredGridLayoutHelper.setHGap(SizeUtils.dp2px(11));
        staggeredGridLayoutHelper.setMarginLeft(SizeUtils.dp2px(12));
        staggeredGridLayoutHelper.setMarginRight(SizeUtils.dp2px(12));
        staggeredGridLayoutHelper.setMarginBottom(SizeUtils.dp2px(12));

        return staggeredGridLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movable_details, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            PostListBean bean = mList.get(position);
            holder.setVisible(R.id.iv_vip, bean.isPick);
            // Column width in pixels is the screen width minus both side margins and the gap,
            // halved. For a 1080 px screen at 3x density: (1080 - 36 - 36 - 33) / 2 = 487.
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) - SizeUtils.dp2px(12) - SizeUtils.dp2px(11)) / 2;
            RoundedImageView riv = holder.getView(R.id.riv_url);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) riv.getLayoutParams();
            double d = width;
            // When both dimensions are known, the height follows the aspect ratio. For example, an
            // 800 x 600 image in a 487 px column gives scale 0.60875 and height 365. When either
            // dimension is zero, a square cropped to the column is used instead.
            if (bean.imageH != 0 && bean.imageW != 0) {
                double s = d / bean.imageW;
                layoutParams.width = (int) d;
                layoutParams.height = (int) (s * bean.imageH);
                riv.setScaleType(ImageView.ScaleType.MATRIX);
            } else {
                layoutParams.width = layoutParams.height = (int) d;
                riv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            riv.setLayoutParams(layoutParams);
            riv.setMaxWidth((int) d);

            String imgUrl = "";
            // imageUrl may hold several URLs separated by semicolons, and only the first is
            // loaded. A null imageUrl loads an empty string.
            if (mList.get(position).imageUrl != null) {
                String[] splits = mList.get(position).imageUrl.split(";");
                if (splits.length > 0)
                    imgUrl = splits[0];
            }
            Glide.with(mActivity)
                    .load(imgUrl)
                    .apply(GlideUtils.getOptionsNo())
                    .into(riv);

            GlideUtils.setImageView(mActivity, mList.get(position).avatar, holder.getView(R.id.riv_head));
            holder.setText(R.id.tv_name, mList.get(position).nickname)
                    .setText(R.id.tv_like, mList.get(position).likeNum);

            // The listener receives the position captured at bind time. Taps do nothing until
            // setClickListener has been called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null)
                        mClickListener.onClick(position);
                }
            });

            // Only VERIFYING and REFUSE show a badge; a null, empty or any other status hides it.
            if (bean.activityPostStatus == null || bean.activityPostStatus.isEmpty()) {
                holder.setGone(R.id.iv_status, true);
            } else {
                switch (bean.activityPostStatus) {
                    case "VERIFYING"://审核中
                        holder.setGone(R.id.iv_status, false);
                        holder.setImageResource(R.id.iv_status, R.mipmap.icon_aduit);
                        break;
                    case "REFUSE"://已驳回
                        holder.setGone(R.id.iv_status, false);
                        holder.setImageResource(R.id.iv_status, R.mipmap.icon_not_pass);
                        break;
                    default:
                        holder.setGone(R.id.iv_status, true);
                }
            }

            if (mType == 959) {
                if (mIsShow) {
                    holder.setVisible(R.id.tv_number, true);
                    // Cleared first so that a recycled view which showed a number does not keep
                    // that text over the medal images.
                    holder.setText(R.id.tv_number, "");
                    // The rank comes from the layout position minus 2. Layout position 2 gets the
                    // first-place image, and positions 3 and 4 get the second- and third-place
                    // images. From position 5 on, a generic badge shows the layout position minus
                    // 1, so position 5 shows 4.
                    switch (holder.getLayoutPosition() - 2) {
                        case 0:
                            holder.setBackgroundResource(R.id.tv_number, R.mipmap.one);
                            break;
                        case 1:
                            holder.setBackgroundResource(R.id.tv_number, R.mipmap.two);
                            break;
                        case 2:
                            holder.setBackgroundResource(R.id.tv_number, R.mipmap.three);
                            break;
                        default:
                            holder.setBackgroundResource(R.id.tv_number, R.mipmap.movable_num)
                                    .setText(R.id.tv_number, String.valueOf(holder.getLayoutPosition() - 1));
                    }
                } else {
                    holder.setGone(R.id.tv_number, true);
                }
                // Replaces the likeNum text set earlier. giftPriceNum is divided by 100 and
                // formatted, so 1234 shows 12.34 and 1200 shows 12.
                holder.setImageResource(R.id.iv_like, R.mipmap.diamond)
                        .setText(R.id.tv_like, nf.format((double) mList.get(position).giftPriceNum / 100));

                setLabel(holder, bean.title, mActivityTitle);
            } else {
                holder.setGone(R.id.tv_number, true);
                holder.setImageResource(R.id.iv_like, R.mipmap.icon_unlike)
                        .setText(R.id.tv_like, mList.get(position).likeNum);
                //是活动
                if (bean.is_activity) {
                    // Posts belonging to an activity get the activity tag and use the activity
                    // title as the label; other posts use the topic name.
                    holder.setVisible(R.id.tv_activity, true);
                    setLabel(holder, bean.title, bean.activityTitle);
                } else {
                    holder.setGone(R.id.tv_activity, true);
                    setLabel(holder, bean.title, bean.topicName);
                }
            }

        }

    }

    public List<PostListBean> getList() {
        return mList;
    }

    public void setClickListener(FindFallAdapter.onFallOnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Labels longer than 8 characters are cut to their first 8 plus "...", so a 10-character label
     * keeps only its first 8. A null or empty label leaves just the plain title.
     */
    private void setLabel(@NonNull BaseViewHolder holder, String title, String label) {
        if (label != null && !label.isEmpty()) {
            if (label.length() > 8) {
                label = label.substring(0, 8) + "...";
            }
            // The #label# part is drawn in colorF4, and the title follows in the default colour.
            SpanUtils.with((TextView) holder.getView(R.id.tv_label))
                    .append("#" + label + "#")
                    .setForegroundColor(mActivity.getResources().getColor(R.color.colorF4))
                    .append(title)
                    .create();
        } else {
            holder.setText(R.id.tv_label, title);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Only replaces the reference; the caller must notify the change for the grid to refresh.
     */
    public void setNewData(List<PostListBean> list) {
        mList = list;
    }

    public void addData(List<PostListBean> list) {
        // Appends into the held list, which is the list the caller passed in. It needs a non-null
        // list to have been set, and a notify call before the new items show.
        mList.addAll(list);
    }
}
