/*
 * Empty MVP contract for the attention-and-fans screen that only ties its presenter type to its
 * view type.
 */
package com.veldavio.qixing.teacher.module.mine.mine.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

  public interface AttentionAndFansContract {
      interface Presenter extends IBasePresenter<View> {}

      interface View extends IBaseView {}

      interface Model {
    }
}
