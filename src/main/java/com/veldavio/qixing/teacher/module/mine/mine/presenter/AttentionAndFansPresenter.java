/*
 * Presenter for the attention-and-fans screen; it adds no members of its own, so all of its
 * behaviour comes from BasePresenter.
 */
package com.veldavio.qixing.teacher.module.mine.mine.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.module.mine.mine.contract.AttentionAndFansContract;

public class AttentionAndFansPresenter extends BasePresenter<AttentionAndFansContract.View> implements AttentionAndFansContract.Presenter {

}
