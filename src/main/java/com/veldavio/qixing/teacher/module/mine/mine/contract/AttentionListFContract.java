/*
 * Declares the MVP roles for the list of users the current user follows. The presenter starts a
 * paged fetch or a follow toggle, the model returns the matching network Flowable, and the view
 * receives the list rows or a new follow-button state.
 */
package com.veldavio.qixing.teacher.module.mine.mine.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.mine.bean.FollowListsBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AttentionListFContract {
 interface Presenter extends IBasePresenter<View> {
  void getMineAttentionList(int pageNum, int pageSize);
  /**
   * The result reaches the view through updateIvBtnAttentionView, since this returns nothing.
   */
  void isUserFollow(int followId);
 }

 interface View extends IBaseView {
  void updateRVList(List<FollowListsBean.FollowListBean> followListBeans);
  void updateIvBtnAttentionView(int followStatus);
 }

 interface Model {
  Flowable<CommonResponse<FollowListsBean>> getMineAttentionModel(int pageNum, int pageSize);
  Flowable<CommonResponse<Object>> isUserFollowModel(int followId);
 }
}
