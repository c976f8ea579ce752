/*
 * Presents a screen whose contract declares no presenter methods. It holds a model instance and
 * adds no behaviour beyond BasePresenter.
 */
package com.veldavio.qixing.teacher.module.movable.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.module.movable.contract.MyMovableContract;
import com.veldavio.qixing.teacher.module.movable.model.MyMovableModel;

public class MyMovablePresenter extends BasePresenter<MyMovableContract.View> implements MyMovableContract.Presenter {

    private final MyMovableModel myMovableModel = new MyMovableModel();


}
