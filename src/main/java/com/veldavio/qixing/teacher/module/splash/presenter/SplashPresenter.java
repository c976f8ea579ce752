/*
 * Requests the splash ad through BaseApi's sendScreen. dataCompose runs the call with a
 * BaseSubscriber bound to the view, and on success it passes resultData to the activity's
 * showSplash.
 */
package com.veldavio.qixing.teacher.module.splash.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.splash.SplashActivity;
import com.veldavio.qixing.teacher.module.splash.bean.SplashBean;

public class SplashPresenter extends BasePresenter<SplashActivity> {

  public void sendScreen() {
    dataCompose(BaseApi.getApi().sendScreen(), new BaseSubscriber<CommonResponse<SplashBean>>(view, false) {
      @Override
      protected void onSuccess(CommonResponse<SplashBean> response) {
        // resultData may be null; showSplash then does nothing.
        view.showSplash(response.resultData);
      }
    });
  }
}
