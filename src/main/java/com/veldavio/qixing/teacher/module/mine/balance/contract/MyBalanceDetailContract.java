/*
 * Declares the roles for the paged balance history. The view asks the presenter for one page, the
 * presenter requests it through the model, and the resulting list is handed back to the view.
 */
package com.veldavio.qixing.teacher.module.mine.balance.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.balance.bean.MyBalanceDetailBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyBalanceDetailContract {
    interface Model {
        /**
         * The page is 1-based as the detail screen uses it, starting at 1 with a limit of 20.
         */
        Flowable<CommonResponse<List<MyBalanceDetailBean>>> getMyBalanceDetailModel(int page, int limit);
    }

    interface View extends IBaseView {
        /**
         * The detail screen decides from its current page number whether this list replaces or
         * extends the shown rows.
         */
        void updateRVList(List<MyBalanceDetailBean> list);

    }

    interface Presenter extends IBasePresenter<View> {
        void getMyBalanceDetail(int page, int limit);
    }
}
