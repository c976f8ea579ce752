/*
 * Requests a page of list items and forwards them to the list view's showMovable once the request
 * succeeds.
 */
package com.veldavio.qixing.teacher.module.movable.presenter;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.movable.bean.MovableBean;
import com.veldavio.qixing.teacher.module.movable.contract.MovableContract;
import com.veldavio.qixing.teacher.module.movable.model.MovableModel;

import java.util.List;

public class MovablePresenter extends BasePresenter<MovableContract.View> implements MovableContract.Presenter {

    private final MovableModel movableModel = new MovableModel();


    /**
     * Both ints go by position to exerciseMatch. The contract names them courseId and coursesType,
     * while this override names them page and courseType, so callers must follow the position
     * rather than either name.
     */
    @Override
    public void getExerciseMatch(int page, int courseType) {
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().exerciseMatch(page, courseType), new BaseSubscriber<CommonResponse<List<MovableBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<MovableBean>> listCommonResponse) {
                view.showMovable(listCommonResponse.resultData);
            }
        });
    }
}
