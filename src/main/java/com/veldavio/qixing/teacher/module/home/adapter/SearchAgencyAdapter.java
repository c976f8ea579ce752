/*
 * Binds teacher or institution search results into recycle_item_searh_agency rows: avatar, a
 * counts line, nickname with keyword highlight, follow button, VIP badge and introduction. mType
 * chooses which counts the row shows. A bind that carries a payload redraws only the follow
 * button, leaving the rest of the row untouched.
 */
package com.veldavio.qixing.teacher.module.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.bean.TeacherBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 搜索-讲师机构 Adapter
 */
public class SearchAgencyAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * A value of 2 shows teacher and course counts; any other value shows fan and course counts.
     */
    private int mType;
    /**
     * Must be non-null, because convert calls isEmpty on it; an empty string disables
     * highlighting.
     */
    private String mKeyWord;

    public SearchAgencyAdapter(@Nullable List<TeacherBean> data, int type, String key) {
        super(R.layout.recycle_item_searh_agency, data);
        mType = type;
        mKeyWord = key;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TeacherBean item) {


        GlideUtils.setImageView(getContext(), item.avatar, (ImageView) helper.getView(R.id.riv_head));

        if (mType == 2) {
            // Uses courseTotalNum when it is non-null, and otherwise falls back to courseTotal.
            helper.setText(R.id.tv_details, String.format("老师 %s      课程 %s", item.teacherTotal, item.courseTotalNum == null ? item.courseTotal : item.courseTotalNum));
        } else {
            helper.setText(R.id.tv_details, String.format("粉丝 %s      课程 %s", item.fanNum, item.courseTotalNum == null ? item.courseTotal : item.courseTotalNum));
        }

        // 昵称中包含关键字时高亮显示
        if (!mKeyWord.isEmpty() && item.nickname.indexOf(mKeyWord) >= 0) {
            // Only the first match is highlighted. For example, nickname "王老师" with keyword "老师"
            // gives i = 1, producing "王" followed by a red "老师" and an empty tail.
            int i = item.nickname.indexOf(mKeyWord);
            int length = mKeyWord.length();
            SpanUtils.with((TextView) helper.getView(R.id.tv_title))
                    .append(item.nickname.substring(0, i))
                    .append(mKeyWord).setForegroundColor(Color.parseColor("#F90234"))
                    .append(item.nickname.substring((i + length), item.nickname.length()))
                    .create();
        } else {
            helper.setText(R.id.tv_title, item.nickname);
        }

        // Follow-button text, colour and background depend only on followStatus. iv_vip is visible
        // only when isPick is true.
        helper.setText(R.id.tv_status, item.followStatus ? "✓已关注" : "+关注")
                .setTextColorRes(R.id.tv_status, item.followStatus ? R.color.color66 : R.color.colorWhite)
                .setBackgroundResource(R.id.tv_status, item.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape)
                .setGone(R.id.iv_vip, !item.isPick)
                .setText(R.id.tv_content, item.introduction);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder helper, int position, @NotNull List<Object> payloads) {
        // An empty payload list means a full bind through convert. Otherwise the first payload
        // must be a TeacherBean, as sent by notifyItemChanged(position, bean), and only its
        // followStatus is applied to the button; any further payloads are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads);
        } else {
            TeacherBean homeBean = (TeacherBean) payloads.get(0);

            helper.setText(R.id.tv_status, homeBean.followStatus ? "✓已关注" : "+关注")
                    .setTextColorRes(R.id.tv_status, homeBean.followStatus ? R.color.color66 : R.color.colorWhite)
                    .setBackgroundResource(R.id.tv_status, homeBean.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        }
    }

    /**
     * Only affects rows bound afterwards; visible rows keep their current highlight until rebound.
     */
    public void setKeyWord(String key) {
        this.mKeyWord = key;
    }

}
