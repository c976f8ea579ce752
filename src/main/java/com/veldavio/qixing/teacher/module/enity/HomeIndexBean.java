/*
 * Home index data: the last page number, banners and course entries. The course entry type is
 * reused by the search, sort, profile and section-row beans.
 */
package com.veldavio.qixing.teacher.module.enity;

import java.io.Serializable;
import java.util.List;

public class HomeIndexBean {

    public int last_page;
    public List<BannerListBean> bannerList;
    public List<CourseListBean> courseList;

    /**
     * Banner with an optional jump target, given either as jumpId or as jumpUrl. status is a
     * boolean here.
     */
    public static class BannerListBean {

        public int bannerId;
        public String bannerImage;
        public String bannerBackImage;
        public String bannerType;
        public int jumpId;
        public int sort;
        public String displayType;
        public String jumpUrl;
        public String createTime;
        public String updateTime;
        public boolean status;
    }

    /**
     * Serializable so the course entry can be written with Java serialization. Its two Object
     * fields must then hold serializable values too.
     */
    public static class CourseListBean implements Serializable{

        public int courseId;
        public String courseTitle;
        public int courseCategoryId;
        public String courseImage;
        public String userName;
        /**
         * Prices and score are doubles, so fractional amounts survive, unlike the int prices in
         * HomeFragmentBean.
         */
        public double originalPrice;
        public double currentPrice;
        public double score;
        public String courseLabel;
        public Object courseStatus;
        public boolean saleStatus;
        public int allowOrderStatus;//课程是否允许下单 1:在线售卖   2:不允许
        public int teacherId;
        public int institutionId;
        public int effectiveDay;
        public int agencyRate;//100为分母的百分比
        public boolean agentStatus;//课程是否分销  true：分销  false：不分销
        public Object publishStatus;//免费或者线下售卖  true：免费课   false ： 线下售卖
        public int limitNum;//课程数
        public int orderNum;//课程销售量
        public int autoStatus;//是否允许申请退款 1：允许   2：不允许
        public boolean isDay;//是否每日更新  false：不是   true ： 是
        public int collectNum;//课程收藏量
        public String courseType;
        public String startTime;//开始服务时间
        public String createTime;
        public String updateTime;
        public boolean isMaster;
    }
}
