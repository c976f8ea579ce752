/*
 * Declares the MVP contract for confirming a course order. The presenter offers coupon(courseId)
 * and coursePay, which takes a course id, a useCoupon string, a coupon id, a payment mode string
 * and a balance flag. The view receives user balance data, the coupon list and the PayBean that
 * describes the payment.
 */
package com.veldavio.qixing.teacher.module.course.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;

import java.util.List;

public interface ConfirmOrderContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showBalance(UserInfoBean data);

        /**
         * Takes the same CouponListBean type that CourseDetailsBean.couponList holds.
         */
        void showCoupon(List<CourseDetailsBean.CouponListBean> list);

        void showPay(PayBean data);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取优惠券
         *
         * @param courseId
         */
        void coupon(int courseId);

        /**
         * 课程支付
         *
         * @param courseId
         * @param useCoupon
         * @param couponId
         * @param paymentMode
         * @param useBalance
         */
        void coursePay(int courseId, String useCoupon, int couponId, String paymentMode, boolean useBalance);
    }
}
