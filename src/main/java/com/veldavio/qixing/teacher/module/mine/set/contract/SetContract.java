/*
 * Declares the settings page's view and presenter pair, which add nothing to the base MVP view and
 * presenter interfaces.
 */
package com.veldavio.qixing.teacher.module.mine.set.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

/**
 * 设置页 Contract：缓存与退出登录都在页面内完成，没有接口请求
 */
public interface SetContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
