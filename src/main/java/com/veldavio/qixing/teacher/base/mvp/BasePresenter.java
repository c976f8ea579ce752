/*
 * Base presenter that holds one view between attachView and detachView, plus one
 * CompositeDisposable that collects the subscriptions it starts, so that detaching cancels them
 * all. Requests run through observe or dataCompose, which deliver on the main thread and end the
 * stream with the view's lifecycle. Both upload methods first fetch an STS token, then upload the
 * given files one at a time to Alibaba Cloud OSS and report the bare URLs to a callback:
 * uploadFileMap gives a map keyed by file name, and uploadFile gives a list in file order. The
 * logged-in user record is stored and read under the Hawk key "userInfo".
 */
package com.veldavio.qixing.teacher.base.mvp;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.network.BaseApi;
import com.veldavio.qixing.teacher.base.network.BaseSubscriber;
import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RxSchedulers;
import com.veldavio.qixing.teacher.module.enity.OssBean;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.imp.UploadFileCallback;
import com.veldavio.qixing.teacher.module.imp.UploadFileMapCallback;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.util.OSSUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * P层基类
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    /**
     * Null before attachView and after detachView. observe, dataCompose and both upload methods
     * dereference it without a check, so they need an attached view.
     */
    protected V view;
    /**
     * Created fresh in each attachView. Once detachView has disposed it, RxJava's
     * CompositeDisposable disposes anything added later at once, so a call made after detaching is
     * cancelled as soon as it is registered.
     */
    public CompositeDisposable compositeDisposable;

    @Override
    public void attachView(V view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        // Disposes every subscription added through addDisposable, including the ones made by
        // dataCompose, before the view goes: their doFinally still calls it.
        removeDisposable();
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public <T> Observable<T> observe(Observable<T> observable) {
        return observe(observable, false, "");
    }

    public <T> Observable<T> observe(Observable<T> observable, boolean showDialog) {
        return observe(observable, showDialog, "");
    }

    public <T> Observable<T> observe(Observable<T> observable, final boolean showDialog,final String message) {
        // showLoading runs on the subscribing thread when the subscription starts. doFinally runs
        // on completion, error or dispose, and it sits before observeOn, so hideLoading can run on
        // an io thread; the activity's hideLoading posts itself to the UI thread.
        return observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (showDialog) {
                            view.showLoading(message);
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (showDialog) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle());
    }

    /**
     * Applies RxSchedulers.rxFSchedulerHelper, then debounce keeps only the last of any items that
     * arrive less than one second apart. The stream is then bound to the view's lifecycle and
     * subscribed with baseSubscriber, and the result is registered so detachView cancels it too.
     */
    protected <T> void dataCompose(Flowable<T> api, BaseSubscriber<T> baseSubscriber) {
        Disposable subscribe = api
                .compose(RxSchedulers.<T>rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(view.bindLifecycle())
                .subscribeWith(baseSubscriber);
        addDisposable(subscribe);
    }

    /**
     * 添加disposable管理
     */
    public void addDisposable(Disposable d) {
        // Needs attachView first, because compositeDisposable is null until then.
        compositeDisposable.add(d);
    }

    /**
     * 解绑
     */
    public void removeDisposable() {
        // The null check lets detachView run even if attachView never did. A disposed composite
        // cannot be reused, which is why attachView creates a new one each time.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public UserInfoBean getUserInfo() {
        // Hawk returns null when no value is stored under the key, so the caller gets null when no
        // user has been saved.
        UserInfoBean myBean = Hawk.get("userInfo");
        if (myBean != null) {
            return myBean;
        }
        return null;
    }

    public void saveUserInfo(UserInfoBean bean) {
        // Overwrites any earlier record; getUserInfo reads it back under the same key.
        Hawk.put("userInfo", bean);
    }

    /**
     * 以Map的形式传递文件集合,上传文件到阿里云
     *
     * @param activity         上下文
     * @param objList          文件集合
     * @param uploadFileMapCallback 文件上传回调
     */
    public void uploadFileMap(Activity activity, List<UploadFile> objList, UploadFileMapCallback uploadFileMapCallback) {
        // The token request is tied to the view lifecycle and held in compositeDisposable. Errors
        // from it go to the consumer below, which calls uploadFail.
        Disposable disposable = BaseApi.getApi()
                // 获取oss密钥
                .getStsToken()
                .compose(view.bindLifecycle())
                .compose(RxSchedulers.<CommonResponse<OssBean>>rxFSchedulerHelper())
                .doOnNext(new Consumer<CommonResponse<OssBean>>() {
                    @Override
                    public void accept(CommonResponse<OssBean> response) throws Exception {
                        // The dialog is shown as soon as the token response arrives, before its
                        // content is checked, so each branch of the consumer below hides it again.
                        view.showLoading("");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the dialog when the token request fails; the error itself still
                        // reaches the second consumer passed to subscribe.
                        view.hideLoading();
                    }
                })
                .subscribe(new Consumer<CommonResponse<OssBean>>() {
                    @Override
                    public void accept(CommonResponse<OssBean> response) throws Exception {
                        // A response without resultData is handled as a failed credential fetch.
                        if (response.resultData != null) {
                            OssBean ossBean = response.resultData;
                            // The host is built from the region, so a region value r becomes
                            // r.aliyuncs.com.
                            String endpoint = ossBean.region + ".aliyuncs.com";
                            Map<String, String> map = new HashMap<>();
                            // A one-element array lets the anonymous consumer below increment the
                            // counter, since inner classes may only capture effectively final
                            // locals.
                            final int[] count = {0};
                            // concatMap uploads one file at a time in list order; each upload
                            // emits its file name with its URL, since the next upload may finish
                            // before the main thread takes this one. An empty list emits nothing,
                            // and neither callback fires.
                            addDisposable(Observable.fromIterable(objList)
                                    .concatMap(new Function<UploadFile, Observable<String[]>>() {
                                        @Override
                                        public Observable<String[]> apply(final UploadFile file) throws Exception {
                                            return Observable.create(new io.reactivex.ObservableOnSubscribe<String[]>() {
                                                @Override
                                                public void subscribe(final ObservableEmitter<String[]> emitter) throws Exception {
                                                    final OSSUtil client = OSSUtil.getInstance(activity,
                                                            ossBean.accessKeyId, ossBean.accessKeySecret, endpoint, ossBean.securityToken);
                                                    // The object key is the last path segment:
                                                    // /a/b/c.jpg gives c.jpg. A path with no slash is
                                                    // used whole, because lastIndexOf returns -1 and the
                                                    // substring starts at 0.
                                                    String objectKey = file.filePath.substring(file.filePath.lastIndexOf("/") + 1, file.filePath.length());
                                                    // Only isSuccess decides the outcome; result and msg
                                                    // from the callback are not read.
                                                    client.uploadFile(ossBean.bucket, objectKey, file.filePath, (isSuccess, result, msg) -> {
                                                        if (isSuccess) {
                                                            String url = client.getUrl(ossBean.bucket, objectKey);
                                                            try {
                                                                url = url.split("\\?")[0];
                                                            } catch (Exception e) {
                                                            }
                                                            emitter.onNext(new String[]{file.fileName, url});
                                                        } else {
                                                            // A failed upload still emits, with an empty URL.
                                                            // The count can therefore reach the list size, and
                                                            // uploadSuccessMap runs even when some or all
                                                            // uploads failed.
                                                            emitter.onNext(new String[]{file.fileName, ""});
                                                        }
                                                        // Completing the inner observable is what lets
                                                        // concatMap start the next file.
                                                        emitter.onComplete();
                                                    });
                                                }
                                            }).subscribeOn(Schedulers.io());
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String[]>() {
                                        @Override
                                        public void accept(String[] s) throws Exception {
                                            // Called for every result, so the first result already
                                            // dismisses the dialog.
                                            view.hideLoading();
                                            map.put(s[0], s[1]);
                                            // Example: files named a.jpg, a.jpg and b.jpg raise
                                            // count to 3 and call back with a map of two entries.
                                            count[0]++;
                                            // Entries are keyed by file name, so files that share
                                            // a name keep one entry; completion is counted per
                                            // result, not by the map size.
                                            if (count[0] == objList.size() && uploadFileMapCallback != null) {
                                                uploadFileMapCallback.uploadSuccessMap(map);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Any error ends the whole chain. Files not yet
                                            // uploaded are skipped, and uploadFail is called
                                            // instead of uploadSuccessMap.
                                            view.hideLoading();
                                            LogUtils.e(throwable.getMessage());
                                            if (uploadFileMapCallback != null) {
                                                uploadFileMapCallback.uploadFail("上传失败");
                                            }
                                        }
                                    }));
                        } else {
                            // Hides the dialog shown in doOnNext before reporting the missing
                            // credential.
                            view.hideLoading();
                            if (uploadFileMapCallback != null) {
                                uploadFileMapCallback.uploadFail("获取oss信息失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Reached when the token request itself fails; doOnError has already
                        // hidden the dialog.
                        LogUtils.e(e.getMessage());
                        if (uploadFileMapCallback != null) {
                            uploadFileMapCallback.uploadFail("获取oss信息失败");
                        }
                    }
                });

        // The token request and the inner upload chain are registered separately, so detachView
        // cancels whichever of them is still running.
        addDisposable(disposable);
    }

    /**
     * 以List形式传递文件集合,上传文件到阿里云
     *
     * @param activity         上下文
     * @param objList          文件集合
     * @param uploadFileCallback 文件上传回调
     */
    public void uploadFile(Activity activity, List<UploadFile> objList, UploadFileCallback uploadFileCallback) {
        // The token request goes through dataCompose, so it gets the debounce, the lifecycle
        // binding and registration. onSuccess then starts the upload chain, which is registered on
        // its own.
        dataCompose(BaseApi.getApi().getStsToken(), new BaseSubscriber<CommonResponse<OssBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<OssBean> response) {
                if (response.resultData != null) {
                    OssBean ossBean = response.resultData;
                    String endpoint = ossBean.region + ".aliyuncs.com";
                    // The dialog appears only once a usable credential has arrived. The
                    // null-resultData branch below reports failure without showing or hiding it.
                    view.showLoading("");
                    // URLs land in file order because concatMap uploads one file at a time. A
                    // failed file adds an empty string at its position.
                    List<String> dataList = new ArrayList<>();
                    BasePresenter.this.addDisposable(Observable.fromIterable(objList)
                            .concatMap(new Function<UploadFile, Observable<String>>() {
                                @Override
                                public Observable<String> apply(final UploadFile file) throws Exception {
                                    return Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
                                        @Override
                                        public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                            final OSSUtil client = OSSUtil.getInstance(activity,
                                                    ossBean.accessKeyId, ossBean.accessKeySecret, endpoint, ossBean.securityToken);

                                            // Unlike uploadFileMap, this uses the UploadFile's
                                            // fileName as the object key, not the last segment of
                                            // filePath.
                                            client.uploadFile(ossBean.bucket, file.fileName, file.filePath, (isSuccess, result, msg) -> {
                                                if (isSuccess) {
                                                    String url = client.getUrl(ossBean.bucket, file.fileName);
                                                    try {
                                                        url = url.split("\\?")[0];
                                                    } catch (Exception e) {

                                                    }
                                                    emitter.onNext(url);
                                                } else {
                                                    emitter.onNext("");
                                                }
                                                emitter.onComplete();
                                            });
                                        }
                                    }).subscribeOn(Schedulers.io());
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    view.hideLoading();
                                    dataList.add(s);
                                    // Example: with two files, uploadSuccess fires after the
                                    // second result arrives. An empty objList never calls back.
                                    if (dataList.size() == objList.size() && uploadFileCallback != null) {
                                        uploadFileCallback.uploadSuccess(dataList);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Any error ends the chain, so the remaining files are skipped
                                    // and the partly filled list is never passed on.
                                    view.hideLoading();
                                    LogUtils.e(throwable.getMessage());
                                    if (uploadFileCallback != null) {
                                        uploadFileCallback.uploadFail("上传失败");
                                    }
                                }
                            }));
                } else {
                    if (uploadFileCallback != null) {
                        uploadFileCallback.uploadFail("获取oss信息失败");
                    }
                }
            }
        });
    }
}
