/*
 * Data for the follow feed: the followed users with their type and follow flags, and the posts
 * listed with them.
 */
package com.veldavio.qixing.teacher.module.find.bean;

import com.veldavio.qixing.teacher.module.movable.bean.PostListBean;

import java.util.List;

public class FindFollowBean {

    public List<FollowListBean> followList;
    public List<PostListBean> postList;

    public static class FollowListBean {
        public String avatar;
        public String nickname;

        public int userId;
        public String userType;//用户类型
        public boolean isPick;//是否精选关注
        public boolean followStatus;//是否关注 true-已关注, false-未关注

    }

}
