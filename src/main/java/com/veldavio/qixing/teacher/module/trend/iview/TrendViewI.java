/*
 * View interface that adds nothing to IBaseView.
 */
package com.veldavio.qixing.teacher.module.trend.iview;

import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface TrendViewI extends IBaseView {

}
