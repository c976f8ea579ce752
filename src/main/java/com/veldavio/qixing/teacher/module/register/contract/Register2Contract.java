/*
 * Declares the second registration step. The presenter either uploads the chosen images and
 * submits the sign-up fields, or, after a failed verification, loads the previous submission for
 * the view to show. It then resubmits the changed fields together with any new images. The view is
 * told when a submission succeeds so it can move on.
 */
package com.veldavio.qixing.teacher.module.register.contract;

import android.app.Activity;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.register.bean.RegisterAgainBean;

import java.util.List;
import java.util.Map;

/**
 * 注册第二步：上传证件图片并提交资料，或在认证未通过后修改资料重新提交
 */
public interface Register2Contract {

    interface View extends IBaseView {
        /**
         * 提交成功，进入审核状态页
         */
        void showMainActivity();

        /**
         * 重新提交时显示上次提交的资料
         */
        void showRegisBean(RegisterAgainBean registerAgainBean);
    }

    /**
     * sendAgainRegis takes its fields as a free-form map, while submit takes each field as a
     * separate string.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 上传图片后提交注册资料
         */
        void submit(Activity activity, List<UploadFile> fileList, String openid, String threeType, String phone,
                    String avatar, String password, String userName, String detail, String sex, String province,
                    String city, String area, String idCard, String idCardFront, String idCardback);

        /**
         * 读取上次提交的资料
         */
        void sendRegisBean();

        /**
         * 上传新选的图片后重新提交
         */
        void sendAgainRegis(Activity activity, Map<String, Object> params, List<UploadFile> fileList);
    }
}
