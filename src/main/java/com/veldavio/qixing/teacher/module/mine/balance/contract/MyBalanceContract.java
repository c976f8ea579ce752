/*
 * Declares the three roles for the balance screen. The model returns recharge and user-info
 * requests as Flowables, the presenter starts those requests, and the view receives the payment
 * details or the balance as an already formatted string.
 */
package com.veldavio.qixing.teacher.module.mine.balance.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface MyBalanceContract {
    interface Model {
        /**
         * rechargePrice is sent unchanged as the "rechargePrice" request parameter, and
         * rechargeType as "rechargeType".
         */
        Flowable<CommonResponse<PayBean>> userRechargeModel(double rechargePrice, String rechargeType);

        Flowable<CommonResponse<UserInfoBean>> userInfoModel();
    }

    interface View extends IBaseView {
        void showPay(PayBean rechargeType);

        /**
         * The presenter passes the balance already converted and formatted to two decimals, so the
         * view only displays it.
         */
        void updateUserBalance(String balance);
    }

    interface Presenter extends IBasePresenter<View> {
        void userRecharge(double rechargePrice, String rechargeType);

        void userInfo();
    }
}
