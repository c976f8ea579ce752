/*
 * Serializable description of an entry form: required fields, activity config items, and lists of
 * course categories, areas and groups, each a plain id/name pair.
 */
package com.veldavio.qixing.teacher.module.movable.bean;

import java.io.Serializable;
import java.util.List;

public class EntryFormBean implements Serializable {
    public TeamObjBean teamObj;//赛事报名必填项和大组审核参数
    public List<FixedObjBean> fixedObj;//报名必填项
    public List<FixedObjBean> configObj;//活动配置项
    public List<CategoryBean> category;//课程分类
    public List<ActivityAreaBean> activityArea;//地区
    public List<ActivityGroupBean> activityGroup;//活动分组

    public static class TeamObjBean implements Serializable {
        /**
         * SignUpGroupAdapter reads the type values in this list to decide which player fields to
         * show.
         */
        public List<FixedObjBean> fixedObj;//赛事报名配置项
        /**
         * Each entry becomes one editable row in SignUpGroupAdapter, which writes the typed text
         * into its value.
         */
        public List<FixedObjBean> configObj;//大组审核配置项
    }

    /**
     * One form item: name is the row label and value holds the entered text; type is compared with
     * literal strings such as USERNAME and SEX.
     */
    public static class FixedObjBean implements Serializable {
        @Override
        public String toString() {
            return "FixedObjBean{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    ", optionType='" + optionType + '\'' +
                    ", emptyStatus=" + emptyStatus +
                    ", type='" + type + '\'' +
                    '}';
        }

        public String name;
        public String value;
        public String optionType;
        public boolean emptyStatus;
        public String type;//SEX USERNAME IDCARD PERSION_PHOTO
    }

    public static class CategoryBean implements Serializable {
        public int courseCategoryId;
        public String courseCategoryName;
    }

    public static class ActivityAreaBean implements Serializable {
        public int activityAreaId;
        public String activityArea;
    }
    public static class ActivityGroupBean implements Serializable {
        public int activityGroupId;
        public String activityGroup;
    }
}
