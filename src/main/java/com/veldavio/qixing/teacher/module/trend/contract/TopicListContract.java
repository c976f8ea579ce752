/*
 * The presenter's topicList fetches one page of topics by page number and size, and the view
 * receives that page's rows through showList; Model declares nothing.
 */
package com.veldavio.qixing.teacher.module.trend.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;

import java.util.List;

public interface TopicListContract {

    interface Model {

    }

    interface View extends IBaseView {
        void showList(List<FindHomeBean.TopicListBean> beanList);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * pageNo and pageSize go into the request unchanged; the caller keeps the paging state.
         */
        void topicList(Integer pageNo, Integer pageSize);

    }

}
