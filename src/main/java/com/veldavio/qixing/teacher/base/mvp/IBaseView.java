package com.veldavio.qixing.teacher.base.mvp;

import androidx.annotation.StringRes;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * view层的基类接口
 */

public interface IBaseView {

    /**
     * 页面显示提交加载框
     */
    void showLoading(String msg);

    /**
     * 页面显示提交加载框
     */
    void showLoading(@StringRes int msgId);

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 显示错误页面
     */
    void showError();

    /**
     * 轻量级的消息提示，让用户知道操作或数据更新的结果，比如：网络提示等
     */
    void showToast(String msg);

    /**
     * 与Activity绑定的生命周期
     */
    <Life> LifecycleTransformer<Life> bindLifecycle();
}
