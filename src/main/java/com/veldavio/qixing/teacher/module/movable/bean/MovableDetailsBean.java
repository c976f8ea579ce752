/*
 * Data holder for one activity's details, including entry-form options, player lists and posts. It
 * is Serializable, and each nested type it holds (EntryFormBean, its TeamObjBean, PostListBean) is
 * Serializable too.
 */
package com.veldavio.qixing.teacher.module.movable.bean;

import java.io.Serializable;
import java.util.List;

public class MovableDetailsBean implements Serializable {
    public int activityId;
    public String activityTitle;
    public String activityImage;
    public String activityDesc;
    public String startTime;
    public String endTime;
    public String activityType;
    public String activityStatus;
    public String updateTime;
    public String createTime;
    public int joinNum;
    public String programUrl;
    public String programUrlCover;

    public String programName;
    public String programCategoryName;
    public String programCategoryId;
    public String userActivityStatus;

    //赛事
    public List<EntryFormBean.TeamObjBean> playerList;
    public String activityUserStatus;
    public String activityGroupId; //分组id
    public String activityAreaId;

    //赛事报名必填项和大组审核参数
    public EntryFormBean baseOptionList;
    public String entryId;

    public String groupImId;
    public String liveStatus;


    public List<PostListBean> postList;
    public String activityWay;
    public String courseCategoryId;

    public boolean saleStatus;
    public boolean isLive;
    public String paragraphs;
    public String auditOption;
    public String pushAddressUrl;
}
