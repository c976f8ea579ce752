/*
 * Wraps one page of fan rows. Each row exposes its profile through getters, while isPick,
 * privateNoticeStatus and userType are public fields read directly.
 */
package com.veldavio.qixing.teacher.module.mine.mine.bean;

import java.util.List;

/**
 * 一页粉丝列表
 */
public class FansListsBean {
    private List<FanListBean> fanList;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<FanListBean> getFanList() {
        return fanList;
    }

    public static class FanListBean {
        private int userId;
        private String nickname;
        private String avatar;
        private String introduction;
        /** Whether the two users follow each other. */
        private boolean mutualStatus;
        public int isPick;
        public boolean privateNoticeStatus;
        public String userType;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntroduction() {
            return introduction;
        }

        public boolean getMutualStatus() {
            return mutualStatus;
        }

        /**
         * The only setter here, letting a caller change a row's mutual flag in place.
         */
        public void setMutualStatus(boolean mutualStatus) {
            this.mutualStatus = mutualStatus;
        }
    }
}
