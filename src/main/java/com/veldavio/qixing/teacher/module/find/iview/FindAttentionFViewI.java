package com.veldavio.qixing.teacher.module.find.iview;

import com.veldavio.qixing.teacher.base.mvp.IBaseView;

/**
 * 关注
 */
public interface FindAttentionFViewI extends IBaseView {
}
