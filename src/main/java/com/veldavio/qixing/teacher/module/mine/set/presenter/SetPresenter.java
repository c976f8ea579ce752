package com.veldavio.qixing.teacher.module.mine.set.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.module.mine.set.contract.SetContract;

/**
 * 设置页 Presenter
 */
public class SetPresenter extends BasePresenter<SetContract.View> implements SetContract.Presenter {
}
