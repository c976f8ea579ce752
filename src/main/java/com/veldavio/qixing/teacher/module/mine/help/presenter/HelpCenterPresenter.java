/*
 * Loads the help list for the help center view. help() passes the model's Flowable to dataCompose
 * together with a BaseSubscriber bound to the view. On success the result data is pushed to the
 * view, or the server's error message is shown as a toast.
 */
package com.veldavio.qixing.teacher.module.mine.help.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.module.mine.help.bean.HelpBean;
import com.veldavio.qixing.teacher.module.mine.help.contract.HelpCenterContract;
import com.veldavio.qixing.teacher.module.mine.help.model.HelpCenterModel;
import com.veldavio.qixing.teacher.util.ToastUtil;

import java.util.List;

public class HelpCenterPresenter extends BasePresenter<HelpCenterContract.View> implements HelpCenterContract.Presenter {
    private static final String TAG = "HelpCenterPresenter";
    /**
     * Created once in the constructor and reused for every help() call.
     */
    private final HelpCenterModel helpCenterModel;

    public HelpCenterPresenter() {
        helpCenterModel = new HelpCenterModel();
    }


    @Override
    public void help() {
        dataCompose(helpCenterModel.helpModel(), new BaseSubscriber<CommonResponse<List<HelpBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<HelpBean>> commonResponse) {
                // A null response, or one whose toString() is empty, is only logged, and the view
                // gets no update.
                if (commonResponse != null && !TextUtils.isEmpty(commonResponse.toString())) {
                    // isResultStatus() picks the branch; true passes getResultData() on unchanged,
                    // possibly null, which updateRvListView turns into an empty list.
                    if (commonResponse.isResultStatus()) {
                        view.updateRvListView(commonResponse.getResultData());
                    } else {
                        ToastUtil.showToast(commonResponse.getErrorMessage());
                    }

                } else {
                    Log.e(TAG, "help data is null");
                }
            }
        });
    }
}
