/*
 * Declares the help center's MVP roles. The model supplies a Flowable of the help list, the
 * presenter's help() requests it, and the view gets the resulting list through updateRvListView.
 */
package com.veldavio.qixing.teacher.module.mine.help.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.help.bean.HelpBean;

import io.reactivex.Flowable;

import java.util.List;

//需求接口描述
public interface HelpCenterContract {
    public interface Model {
        /**
         * 数据
         */
        Flowable<CommonResponse<List<HelpBean>>> helpModel();
    }

    public interface Presenter extends IBasePresenter<HelpCenterContract.View> {

        /**
         * Starts loading the help list; the outcome reaches the view only through
         * updateRvListView.
         */
        void help();
    }

    public interface View extends IBaseView {
        void updateRvListView(List<HelpBean> list);
    }
}
