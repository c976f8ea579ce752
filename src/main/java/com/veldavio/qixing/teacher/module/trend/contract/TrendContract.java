/*
 * The view hands postTrend a map of request fields, and the presenter reports a successful post
 * back through showSuccess; Model declares nothing.
 */
package com.veldavio.qixing.teacher.module.trend.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

import java.util.Map;

public interface TrendContract {

    interface Model {

    }

    interface View extends IBaseView {
        void showSuccess();
    }

    interface Presenter extends IBasePresenter<TrendContract.View> {
        void postTrend(Map<String, Object> map);

    }

}
