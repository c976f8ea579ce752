/*
 * Renders course catalogue rows. For each item it picks a type label, a status text and a time
 * line: one rule set applies when the course type is exactly "LIVE", and another applies for any
 * other type. It also hides the divider on the last row, shows an animated marker on the row at
 * index, and prints the duration as H:M:S. Of the three state setters, only setIndex refreshes the
 * list.
 */
package com.veldavio.qixing.teacher.module.course.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.util.FormatTimeUtil;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseDetailTableAdapter extends BaseQuickAdapter<CourseDetailsBean.CourseCatelogListBean, BaseViewHolder> {

    private String mCourseType;
    /**
     * This is the layout position that gets the animated marker. A value outside 0..size-1, such
     * as -1, marks no row. The constructor overrides it.
     */
    private int index = -1;
    /**
     * When true, a non-live row's status depends only on whether videoUrl is set; when false,
     * tryStatus is checked as well.
     */
    private boolean mUserCourseStatus;

    public CourseDetailTableAdapter(@Nullable List<CourseDetailsBean.CourseCatelogListBean> data, String courseType
            ,boolean userCourseStatus,int index ) {
        super(R.layout.recycle_item_course_details_table, data);
        mCourseType = courseType;
        mUserCourseStatus = userCourseStatus;
        this.index = index;
    }

    /**
     * Neither this setter nor the next one rebinds any rows, so the caller must notify the adapter
     * or the visible rows keep their old text.
     */
    public void setCourseType(String courseType){
        mCourseType = courseType;
    }

    public void setUserCourseStatus(boolean userCourseStatus){
        mUserCourseStatus = userCourseStatus;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseDetailsBean.CourseCatelogListBean item) {
        // Compares the row's position with the data size, so only the final row hides its divider
        // line.
        if (helper.getLayoutPosition() == getData().size() - 1){
            helper.setGone(R.id.v_line,true);
        }else {
            helper.setGone(R.id.v_line,false);
        }

        String title = item.title;
        String label = "";
        String labelTime = "";
        String time = "";
        String status = "";
        String statusEnd = "";
        // The match is exact, so null or any other type string takes the video branch.
        if(TextUtils.equals(mCourseType, "LIVE")){
            statusEnd = "直播时间：";
            // 无直播状态时按待直播显示
            status = "待直播";
            label = "直播";
            // A null status keeps the "待直播" defaults set above, while an unrecognized string
            // clears both the status and the label.
            if (item.courseLiveStatus!=null){
                switch (item.courseLiveStatus){
                    case "UN_LIVE":
                        status = "待直播";
                        label = "直播";
                        break;
                    case "LIVEING":
                        status = "直播中";
                        label = "直播";
                        break;
                    case "LIVED":
                        status = "直播结束";
                        label = "直播";
                        break;
                    case "REPLAY":
                        status = "直播回放";
                        label = "直播回放";
                        break;
                        default:
                            status = "";
                            label = "";
                            break;
                }
            }
            // The time line stays empty when startTime is empty, so no bare "直播时间：" prefix is
            // shown.
            if (!TextUtils.isEmpty(item.startTime)){
                time = statusEnd+item.startTime;
            }
        }else {
            statusEnd = "上传时间：";
            // Example: with this flag false, tryStatus true and videoUrl set, the status is "可试看";
            // with tryStatus false, the same row shows no status.
            if (mUserCourseStatus){
                if (item.videoUrl==null||TextUtils.isEmpty(item.videoUrl)){
                    status ="未上线";
                }else {
                    status ="";
                }
            }else {
                if (item.tryStatus){
                    if (item.videoUrl==null||TextUtils.isEmpty(item.videoUrl)){
                        status ="未上线";
                    }else {
                        status ="可试看";
                    }
                }else {
                    status ="未上线";
                    if (item.videoUrl==null||TextUtils.isEmpty(item.videoUrl)){
                        status ="未上线";
                    }else {
                        status ="";
                    }
                }
            }
            if (!TextUtils.isEmpty(item.createTime)){
                time = statusEnd+item.createTime;
            }
            label = "视频";
        }

        // The marker GIF is loaded only into the row whose position equals index; every other row
        // hides it.
        if (helper.getLayoutPosition() == index){
            helper.setGone(R.id.live,false);
            GlideUtils.setGifImageView(getContext(),R.drawable.live_red,(ImageView)helper.getView(R.id.live));
        }else {
            helper.setGone(R.id.live,true);
        }

        // The order number is position plus one, so the first row shows 1.
        helper.setText(R.id.tv_order,(helper.getLayoutPosition()+1)+"")
                .setText(R.id.tv_title,title)
                .setText(R.id.tv_label,label)
                .setText(R.id.tv_label_time,FormatTimeUtil.formatTimeH(Integer.valueOf((int)item.duration*1000))+":"+
                        FormatTimeUtil.formatTimeM(Integer.valueOf((int)item.duration*1000))+":"
                        +FormatTimeUtil.formatTimeS(Integer.valueOf((int)item.duration*1000)))
                .setGone(R.id.tv_label_time,item.duration==0?true:false)
                .setText(R.id.tv_time,time)
                .setText(R.id.tv_status,status);
    }



    /**
     * Moves the marker to a new row and rebinds all rows, so both the old row and the new one
     * update.
     */
    public void setIndex(int index) {
        this.index = index;
        this.notifyDataSetChanged();
    }
}
