/*
 * Marker view contract that adds no methods to IBaseView.
 */
package com.veldavio.qixing.teacher.module.find.iview;

import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface MovingViewI extends IBaseView {
}
