/*
 * Submits a course payment request and passes the resulting pay data to the view through showPay.
 * coursePay builds a parameter map, leaves out the coupon when the caller marks it absent, and
 * sends the map through BaseApi with a BaseSubscriber bound to the view.
 */
package com.veldavio.qixing.teacher.module.course.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.course.bean.PayBean;
import com.veldavio.qixing.teacher.module.course.contract.ConfirmOrderContract;
import com.veldavio.qixing.teacher.module.course.model.ConfirmOrderModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The view is inherited from BasePresenter and must be attached before coursePay runs, because the
 * subscriber and onSuccess both use it.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {
    private final ConfirmOrderModel confirmOrderModel = new ConfirmOrderModel();

    @Override
    public void coupon(int couponId) {

    }

    @Override
    public void coursePay(int courseId, String institutionId, int userCouponId, String payType, boolean isUseBalance) {
        Map<String,Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("institutionId", institutionId);
        // -1 marks "no coupon": the key is left out of the map instead of being sent. For example,
        // coursePay(5, "12", -1, payType, true) sends only courseId, institutionId, payType and
        // isUseBalance.
        if (userCouponId != -1) {
            map.put("userCouponId", userCouponId);
        }
        map.put("payType", payType);
        map.put("isUseBalance", isUseBalance);

        dataCompose(BaseApi.getApi().coursePay(map), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> response) {
                // resultData is forwarded unchanged. The view receives whatever the response
                // carries, including null.
                view.showPay(response.resultData);
            }
        });
    }
}
