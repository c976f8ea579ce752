/*
 * Pairs the invite screen with its presenter: the view receives the invited-user list and share
 * data, and the presenter issues the paged list request and the share-image request.
 */
package com.veldavio.qixing.teacher.module.mine.invite.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.mine.invite.bean.InviteFriendBean;

import java.util.List;

public interface InviteFriendContract {

    interface View extends IBaseView {
        void updateInvitedFriendsView(List<InviteFriendBean> datas);

        void showShareTips(ShareResBean data);
    }

    interface Presenter extends IBasePresenter<InviteFriendContract.View> {
        /**
         * currentPage and pageSize are passed unchanged to the list request.
         */
        void invitedFriends(int currentPage, int pageSize);

        void getShareBitmap(String H5type);
    }
}
