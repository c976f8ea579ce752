/*
 * Wraps one page of followed users; the rows mirror the fan rows, but every private field is
 * read-only, including the mutual flag.
 */
package com.veldavio.qixing.teacher.module.mine.mine.bean;

import java.util.List;

/**
 * 一页关注列表
 */
public class FollowListsBean {
    private List<FollowListBean> followList;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public static class FollowListBean {
        private int userId;
        private String nickname;
        private String avatar;
        private String introduction;
        /** Whether the two users follow each other. */
        private boolean mutualStatus;
        /**
         * Public fields without accessors, read and written directly.
         */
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
    }
}
