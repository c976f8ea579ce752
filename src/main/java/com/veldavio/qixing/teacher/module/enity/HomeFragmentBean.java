/*
 * Home screen data in plain public fields: one paginated course list and a list of banners, with
 * no logic.
 */
package com.veldavio.qixing.teacher.module.enity;

import java.util.List;

public class HomeFragmentBean {

    public CourseListBean courseList;
    public List<BannerListBean> bannerList;

    /**
     * Paging data: total, per_page, current_page, last_page and the from/to range. The next and
     * previous page URLs are typed Object, so they can hold null or any value.
     */
    public static class CourseListBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public Object next_page_url;
        public Object prev_page_url;
        public int from;
        public int to;
        public String path;
        public List<DataBean> data;

        /**
         * One course entry. Prices and score are ints here, while HomeIndexBean's course entry
         * holds them as doubles, so values are not interchangeable between the two.
         */
        public static class DataBean {

            public int courseId;
            public String courseTitle;
            public int courseCategoryId;
            public String courseImage;
            public String userName;
            public int originalPrice;
            public int currentPrice;
            public int score;
            /**
             * courseLabel, courseStatus and startTime are typed Object, so readers must check the
             * runtime type before using them.
             */
            public Object courseLabel;
            public Object courseStatus;
            public boolean allowOrderStatus;
            public boolean autoStatus;
            public boolean saleStatus;//售卖状态
            public int teacherId;//课程所属主讲id
            public int institutionId;//课程所属机构
            public String courseType;//课程分类  INSTITUTION_TYPE,TEACHER_TYPE
            public int effectiveDay;
            public int agencyRate;
            public int agentStatus;
            public boolean publishStatus;
            public int limitNum;
            public int orderNum;
            public int isDay;
            public int collectNum;
            public Object startTime;
            public String createTime;
            public String updateTime;
            public int isMaster;

        }
    }

    /**
     * Banner entry. status is an int here, unlike the boolean status in HomeIndexBean's banner,
     * and this banner has no jumpUrl.
     */
    public static class BannerListBean {

        public int bannerId;
        public String bannerType;
        public String bannerImage;
        public String bannerBackImage;
        public Object createTime;
        public String updateTime;
        public int sort;
        public Object displayType;
        public int status;
        public int jumpId;
    }
}
