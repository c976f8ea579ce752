/*
 * Drives the second registration step and repeat registration. Both submit and sendAgainRegis
 * first upload local files through uploadFileMap and read the returned map, which is keyed by file
 * type. They merge those values into a request parameter map and then call the server, and success
 * sends the view to the main screen. sendRegisBean fetches the current user's earlier registration
 * and hands it to the view, and sendAgainRegis then posts the edited map, skipping the upload when
 * there are no files.
 */
package com.veldavio.qixing.teacher.module.register.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.imp.UploadFileMapCallback;
import com.veldavio.qixing.teacher.module.register.bean.RegisterAgainBean;
import com.veldavio.qixing.teacher.module.register.contract.Register2Contract;
import com.veldavio.qixing.teacher.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Register2Presenter extends BasePresenter<Register2Contract.View> implements Register2Contract.Presenter {


    private static final String TAG = "Register2Presenter";

    /**
     * Registration proceeds only when fileList has at least one entry, and fileList must not be
     * null because size() is called on it directly. The avatar is taken as passed in, unlike
     * sendAgainRegis, which can fill it from an upload.
     */
    @Override
    public void submit(Activity activity,
                       List<UploadFile> fileList,
                       String openid,
                       String threeType,
                       String phone,
                       String avatar,
                       String password,
                       String userName,
                       String detail,
                       String sex,
                       String province,
                       String city,
                       String area,
                       String idCard,
                       String idCardFront,
                       String idCardback) {
        if (fileList.size() > 0) {
            // Loading is hidden in every outcome below: upload failure, request success and
            // request error.
            view.showLoading("");
            //上传多张图片
            uploadFileMap(activity, fileList, new UploadFileMapCallback() {
                @Override
                public void uploadSuccessMap(Map<String, String> resMap) {
                    // The values sent come only from the result map and default to empty strings,
                    // so a missing key is sent as an empty field rather than left out. For
                    // example, a map of ID_CARD_FRONT to a.jpg and ID_CARD_BACK to b.jpg sends
                    // teacherCertificate as an empty string.
                    String idCardFront = "";
                    String idCardback = "";
                    String teacherCertificate = "";
                    //遍历map中的键
                    for (Map.Entry<String, String> entry : resMap.entrySet()) {
                        // Keys are matched exactly, and any other key is ignored here.
                        switch (entry.getKey()) {
                            case "ID_CARD_FRONT":
                                idCardFront = entry.getValue();
                                break;
                            case "ID_CARD_BACK":
                                idCardback = entry.getValue();
                                break;
                            case "TEACHER_QUALIFICATION_CERTIFICATE":
                                teacherCertificate = entry.getValue();
                                break;
                            default:
                                break;
                        }
                    }

                    Map<String, Object> paramsMap = new HashMap<>();
                    // The third-party fields are added only when non-empty, so when they are null
                    // or empty the request carries neither key.
                    if (!TextUtils.isEmpty(openid)) {
                        //openid 第三方登录唯一标识
                        paramsMap.put("openid", openid);
                    }
                    if (!TextUtils.isEmpty(threeType)) {
                        //threeType	第三方登录平台
                        paramsMap.put("threeType", threeType);
                    }
                    // The remaining fields are put unconditionally; a null argument becomes a null
                    // value, which HashMap accepts.
                    paramsMap.put("phone", phone);
                    paramsMap.put("avatar", avatar);
                    paramsMap.put("password", password);
                    paramsMap.put("userName", userName);
                    paramsMap.put("detail", detail);
                    paramsMap.put("sex", sex);
                    paramsMap.put("province", province);
                    paramsMap.put("city", city);
                    paramsMap.put("area", area);
                    paramsMap.put("idCard", idCard);
                    paramsMap.put("idCardFront", idCardFront);
                    paramsMap.put("idCardback", idCardback);
                    paramsMap.put("teacherCertificate", teacherCertificate);


                    // The call is bound to the view's lifecycle, and its scheduling is composed
                    // from RxSchedulers before subscribing.
                    Disposable disposable = RetrofitManager.getRetrofitManager().getApiService()
                            .register(paramsMap)
                            .compose(view.bindLifecycle())
                            .compose(RxSchedulers.rxFSchedulerHelper())
                            .subscribe(new Consumer<CommonResponse>() {
                                @Override
                                public void accept(CommonResponse response) throws Exception {
                                    //隐藏loading
                                    view.hideLoading();
                                    // When resultStatus is false, the user stays on this screen
                                    // and sees the server's errorMessage.
                                    if (response.resultStatus) {
                                        //跳转到主页
                                        view.showMainActivity();
                                    } else {
                                        //提示错误
                                        ToastUtil.showToast(response.errorMessage);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                // Errors reaching this consumer only hide loading and are logged;
                                // no toast is shown.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    //隐藏loading
                                    view.hideLoading();
                                    Log.e(TAG, "submit data is error: " + throwable.toString());
                                }
                            });
                    // Handed to the base presenter's addDisposable so the subscription is tracked
                    // with the presenter.
                    addDisposable(disposable);
                }

                @Override
                public void uploadFail(String errorMessage) {
                    view.hideLoading();
                    ToastUtil.showToast(errorMessage);
                }
            });

        } else {
            // With an empty list nothing is uploaded or sent and loading is never shown; only this
            // log line records it.
            Log.e(TAG, "fileList.size() < 0");
        }
    }

    //重新注册
    public void sendRegisBean() {
        // Requests the current user's earlier registration, keyed only by the userId from
        // getUserInfo, and passes resultData to showRegisBean; only the success path is overridden
        // here.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserInfo().userId);
        dataCompose(BaseApi.getApi().sendAgain(params),new BaseSubscriber<CommonResponse<RegisterAgainBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<RegisterAgainBean> t) {
                view.showRegisBean(t.resultData);
            }
        });
    }
    /**
     * Adds userId to the caller's map, changing it in place, and then either uploads files and
     * merges their values in or sends the map as it is. Keys the upload does not return keep the
     * caller's value. For example, if params already holds avatar and the result map only has
     * ID_CARD_FRONT to f.jpg, the request keeps that avatar and sets idCardFront to f.jpg.
     */
    public void sendAgainRegis(Activity activity,Map<String, Object> params, List<UploadFile> fileList) {
        params.put("userId", getUserInfo().userId);
        LogUtils.e(params.toString());
        // Unlike submit, an empty list is not treated as an error: it takes the else branch and
        // sends the parameters without uploading.
        if (fileList.size() > 0) {
            uploadFileMap(activity, fileList, new UploadFileMapCallback() {
                @Override
                public void uploadSuccessMap(Map<String, String> resMap) {
                    //遍历map中的键
                    for (Map.Entry<String, String> entry : resMap.entrySet()) {
                        switch (entry.getKey()) {
                            // REGIS_HEAD maps to avatar, so an uploaded head image replaces the
                            // caller's avatar value.
                            case "REGIS_HEAD":
                                params.put("avatar",entry.getValue());
                                break;
                            case "ID_CARD_FRONT":
                                params.put("idCardFront",entry.getValue());
                                break;
                            case "ID_CARD_BACK":
                                params.put("idCardback",entry.getValue());
                                break;
                            case "TEACHER_QUALIFICATION_CERTIFICATE":
                                params.put("teacherCertificate",entry.getValue());
                                break;
                            default:
                                break;
                        }
                    }
                    // Sent only from inside the upload success callback, so the request waits for
                    // the uploaded values. No loading indicator is shown around either step.
                    dataCompose(BaseApi.getApi().sendRegisAgain(params), new BaseSubscriber<CommonResponse<String>>(view) {
                        @Override
                        protected void onSuccess(CommonResponse<String> t) {
                              view.showMainActivity();
                        }
                    });

                }

                // When the upload fails, nothing is sent and the error message is shown.
                @Override
                public void uploadFail(String errorMessage) {
                    ToastUtil.showToast(errorMessage);
                }
            });

        } else {
            // Same request as the upload branch, with params holding only the caller's values plus
            // userId.
            dataCompose(BaseApi.getApi().sendRegisAgain(params), new BaseSubscriber<CommonResponse<String>>(view) {
                @Override
                protected void onSuccess(CommonResponse<String> t) {
                    view.showMainActivity();
                }
            });
        }
    }
}
