package com.veldavio.qixing.teacher.module.find.iview;

import com.veldavio.qixing.teacher.base.mvp.IBaseView;

/**
 * 发现
 */
public interface FindHomeFViewI extends IBaseView {
}
