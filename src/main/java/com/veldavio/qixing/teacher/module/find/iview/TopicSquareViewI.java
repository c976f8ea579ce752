package com.veldavio.qixing.teacher.module.find.iview;

import com.veldavio.qixing.teacher.base.mvp.IBaseView;

/**
 * 话题广场
 */
public interface TopicSquareViewI extends IBaseView {
}
