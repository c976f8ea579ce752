/*
 * Presenter contract: attachView binds a view, and detachView releases it.
 */
package com.veldavio.qixing.teacher.base.mvp;

/**
 * present层的基类接口
 */

public interface IBasePresenter<T extends IBaseView> {

    void attachView(T view);

    void detachView();

}
