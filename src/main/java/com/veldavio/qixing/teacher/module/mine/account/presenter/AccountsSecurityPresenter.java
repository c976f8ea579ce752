/*
 * Binds a third-party account and checks an existing binding through the user service, then
 * reports the outcome to the view as a boolean. Each request is bound to the view's lifecycle,
 * passed through the RxSchedulers transform and registered with addDisposable. Both requests end
 * in updateViewThreeStatus, so the view's status shows whichever response it handled most
 * recently.
 */
package com.veldavio.qixing.teacher.module.mine.account.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.mine.account.contract.AccountsSecurityContract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AccountsSecurityPresenter extends BasePresenter<AccountsSecurityContract.View> implements AccountsSecurityContract.Presenter {
    @Override
    public void sendBindThirdParty(String openid) {
        // The third-party type is fixed to "WX" and sent together with the caller's openid, so
        // this method can bind only that one type.
        Map<String,String> params =new HashMap<>();
        params.put("threeType","WX");
        params.put("openid",openid);
         addDisposable(RetrofitManager.getRetrofitManager().getUserService()
                .threeBindByToken(params)
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<Object>>() {
                    @Override
                    public void accept(CommonResponse<Object> objectCommonResponse) throws Exception {
                        // Inside this branch resultStatus is true, so the view is always told the
                        // account is now bound. On failure the server's errorMessage is shown and
                        // the view's status is left alone.
                        if(objectCommonResponse.resultStatus){
                            view.updateViewThreeStatus(objectCommonResponse.resultStatus);
                            ToastUtil.showToast("绑定成功");
                        }else {
                            ToastUtil.showToast(objectCommonResponse.errorMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors show a failure message, and the view keeps its previous status.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("绑定失败");
                    }
                }));

    }

    @Override
    public void isBinded() {
        addDisposable(RetrofitManager.getRetrofitManager().getUserService()
                .IsWXBind()
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.rxFSchedulerHelper())
                .subscribe(new Consumer<CommonResponse<Object>>() {
                    @Override
                    public void accept(CommonResponse<Object> objectCommonResponse) throws Exception {
                        // Unlike the bind call, the status here comes from resultData cast to
                        // Boolean. A null response or a false resultStatus leaves the view
                        // unchanged.
                        if(objectCommonResponse!=null&&objectCommonResponse.resultStatus){
                            view.updateViewThreeStatus((Boolean) objectCommonResponse.resultData);
                         }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed without a message, so a failed check leaves the view
                    // showing its previous status.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
