/*
 * Presenter for the detail screen that adds nothing beyond BasePresenter and the empty
 * HelpDetailContract.Presenter.
 */
package com.veldavio.qixing.teacher.module.mine.help.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.module.mine.help.contract.HelpDetailContract;

public class HelpDetailPresenter extends BasePresenter<HelpDetailContract.View> implements HelpDetailContract.Presenter {
    private static final String TAG = "HelpCenterPresenter";
}
