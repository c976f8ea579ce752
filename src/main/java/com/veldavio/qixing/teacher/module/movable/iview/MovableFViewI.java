/*
 * Declares a view role that adds no methods to IBaseView.
 */
package com.veldavio.qixing.teacher.module.movable.iview;

import com.veldavio.qixing.teacher.base.mvp.IBaseView;

public interface MovableFViewI extends IBaseView {
}
