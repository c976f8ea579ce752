/*
 * Loads the entry form for an activity and submits a sign-up. Submission takes one of three paths.
 * sendParticipate puts a given URL into the map. eventRegistration uploads the selected media and
 * joins the returned URLs, or sends the map unchanged when nothing was selected. Every path ends
 * in sendRegistration, which on success shows a toast, posts a SignEvent on the default EventBus
 * and finishes SignUpActivity.
 */
package com.veldavio.qixing.teacher.module.movable.presenter;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.imp.UploadFileCallback;
import com.veldavio.qixing.teacher.module.movable.bean.EntryFormBean;
import com.veldavio.qixing.teacher.module.movable.bean.SignEvent;
import com.veldavio.qixing.teacher.module.movable.contract.SignUpContract;
import com.veldavio.qixing.teacher.module.movable.model.SignUpModel;
import com.veldavio.qixing.teacher.module.movable.view.activity.SignUpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SignUpPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.Presenter {

    private final SignUpModel signUpModel = new SignUpModel();


    @Override
    public void exerciseMatchEnrollmentForm(int activityId, String access_token) {
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().exerciseMatchEnrollmentForm(activityId, access_token), new BaseSubscriber<CommonResponse<EntryFormBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<EntryFormBean> netResponse) {
                view.showEntryFor(netResponse.resultData);
            }
        });
    }

    /**
     * Writes url into the caller's own map under programUrl, replacing any earlier value, then
     * submits without an upload.
     */
    public void sendParticipate(Map<String, Object> map, String url) {
        map.put("programUrl", url);
        sendRegistration(map);
    }

    @Override
    public void eventRegistration(Activity mContext, Map<String, Object> map, List<LocalMedia> selList) {
        // selList must not be null. An empty list skips the upload and submits the map as it
        // stands.
        if (selList.size() > 0) {
            List<UploadFile> uploadList = new ArrayList<>();
            for (LocalMedia media : selList) {
                UploadFile uploadFile;
                // From API 29 onward, the file is read from getAndroidQToPath. Below that, it is
                // read from getRealPath, falling back to getPath when that is null.
                if (Build.VERSION.SDK_INT >= 29){
                    // The name is getFileName when set, otherwise the text after the last slash,
                    // so /a/b/c.jpg gives c.jpg. A path with no slash gives lastIndexOf -1, so the
                    // whole path is used.
                    String name = media.getFileName() == null ? media.getAndroidQToPath().substring(media.getAndroidQToPath().lastIndexOf("/") + 1, media.getAndroidQToPath().length()) : media.getFileName();
                    uploadFile = new UploadFile(name, media.getAndroidQToPath());
                }else{
                    String realPathFromUri = media.getRealPath() == null ? media.getPath() : media.getRealPath();
                    String name  = media.getFileName() == null ? realPathFromUri.substring(realPathFromUri.lastIndexOf("/") + 1, realPathFromUri.length()) : media.getFileName();
                    uploadFile = new UploadFile(name, realPathFromUri);
                }
                uploadList.add(uploadFile);
            }
            // The loading indicator is shown before the upload starts, and the upload runs through
            // the inherited uploadFile.
            view.showLoading("");
            uploadFile(mContext, uploadList, new UploadFileCallback() {
                @Override
                public void uploadSuccess(List<String> urlList) {
                    StringBuilder builder = new StringBuilder();
                    for (String cover : urlList) {
                        builder.append(cover + ";");
                    }
                    // Each URL is followed by a semicolon and the last one is cut off, so [u1, u2]
                    // becomes u1;u2.
                    map.put("programUrl", builder.toString().substring(0, builder.toString().length() - 1));
                    // Width and height come only from the first selected item, however many files
                    // were chosen.
                    map.put("imageW", selList.get(0).getWidth());
                    map.put("imageH", selList.get(0).getHeight());
                    sendRegistration(map);

                }

                @Override
                public void uploadFail(String error) {

                }
            });

        } else {
            sendRegistration(map);
        }
    }

    /**
     * Sends the sign-up, whether its program URL was known, uploaded or absent.
     */
    private void sendRegistration(Map<String, Object> map) {
        dataCompose(BaseApi.getApi().eventRegistration(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse response) {
                view.showToast("报名成功");
                EventBus.getDefault().post(new SignEvent());
                ActivityUtils.finishActivity(SignUpActivity.class);
            }
        });
    }
}
