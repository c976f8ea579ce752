/*
 * Pairs a view that shows both notification switches with a presenter that changes one switch at a
 * time.
 */
package com.veldavio.qixing.teacher.module.mine.set.contract;

import com.veldavio.qixing.teacher.base.mvp.IBasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseView;

/**
 * 通知管理 Contract：私信通知与系统通知的开关
 */
public interface NotificationManagementContract {

    interface View extends IBaseView {
        /**
         * 开关保存后的状态（保存失败时为原来的状态）
         */
        void showNoticeStatus(boolean privateNotice, boolean systemNotice);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Each setter changes one switch, yet the view still receives both values.
         */
        void setPrivateNotice(boolean open);

        void setSystemNotice(boolean open);
    }
}
