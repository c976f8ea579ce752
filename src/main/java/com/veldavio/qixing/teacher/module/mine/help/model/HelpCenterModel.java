/*
 * Supplies the help list by returning the help() Flowable from the user service held by
 * RetrofitManager, with no mapping or caching of its own.
 */
package com.veldavio.qixing.teacher.module.mine.help.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.mine.help.bean.HelpBean;
import com.veldavio.qixing.teacher.module.mine.help.contract.HelpCenterContract;

import io.reactivex.Flowable;

import java.util.List;

public class HelpCenterModel implements HelpCenterContract.Model {

    @Override
    public Flowable<CommonResponse<List<HelpBean>>> helpModel() {
        return RetrofitManager.getRetrofitManager().getUserService().help();
    }
}
