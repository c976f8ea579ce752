/*
 * Declares the view and presenter pair for the first registration step. In RegisterPresenter, a
 * passed code check calls the view's uploadAvatar, and the later avatar upload calls
 * showRegister2Activity with the uploaded result, so the steps run in that order.
 */
package com.veldavio.qixing.teacher.module.register.contract;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

import java.util.List;

public interface RegisterContract {

    /**
     * Callbacks the presenter invokes once server results arrive.
     */
    interface View extends IBaseView {
        /**
         * 注册完成，跳转到2
         *
         * @param filePath
         */
        void showRegister2Activity(String filePath);

        /**
         * 校验成功,上传头像
         */
        void uploadAvatar();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 手机号获取验证码
         *
         * @param phone
         */
        void sendSmsVerificationCode(String phone);

        /**
         * 上传头像
         *
         * @param selList 图片
         */
        void uploadAvatarPresenter(Activity activity, List<LocalMedia> selList);

        /**
         * 校验验证码
         *
         * @param code
         */
        void judgeSmsVerificationCode(String phone, String code);
    }
}
