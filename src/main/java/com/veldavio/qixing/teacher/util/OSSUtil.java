/*
 * Uploads local files to Alibaba Cloud OSS and builds signed download URLs through one shared
 * instance whose OSS client uses STS temporary credentials. getInstance has to run before
 * uploadFile or getUrl, because they use the client it stores. Each getInstance call replaces that
 * client with one built from its own arguments, so every holder of the instance uses the most
 * recent credentials. Uploads run asynchronously and report through OssUploadCallback.
 */
package com.veldavio.qixing.teacher.util;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.Date;

/**
 * 上传文件到阿里云OSS工具类
 */
public class OSSUtil {
    /**
     * Shared instance, created by the first getInstance call and never reset in this class.
     */
    private static OSSUtil util;

    /**
     * Null until getInstance sets it; overwritten on each later getInstance call.
     */
    private OSS oss;

    /**
     * 获取上传到OSS的工具类的实例
     *
     * @param context
     * @param accessKeyId
     * @param accessKeySecret
     * @param endpoint
     * @param securityToken
     * @return
     */
    public static OSSUtil getInstance(Activity context, String accessKeyId,
                                      String accessKeySecret, String endpoint, String securityToken) {
        // The first call builds the instance; later calls get the same instance with a client
        // rebuilt from their keys, endpoint and token.
        if (util == null) {
            synchronized (OSSUtil.class) {
                if (util == null) {
                    util = new OSSUtil();
                    util.oss = initOSS(context, accessKeyId, accessKeySecret, endpoint, securityToken);
                }
            }
        } else {
            synchronized (OSSUtil.class) {
                util.oss = initOSS(context, accessKeyId, accessKeySecret, endpoint, securityToken);
            }
        }
        return util;
    }

    private static OSS initOSS(Activity context, String accessKeyId, String accessKeySecret, String endpoint, String securityToken) {
        // The key pair and security token are fixed into this client, so new credentials take
        // effect only through another getInstance call.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        // The application context is passed so that the long-lived client keeps no reference to
        // the calling Activity.
        return new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
    }

    /**
     * oss上传文件
     *
     * @param bucketName
     * @param objectKey
     * @param uploadFilePath
     * @param callback
     */
    public void uploadFile(final String bucketName, final String objectKey, String uploadFilePath, final OssUploadCallback callback) {
        //第一步：构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);

        //可选择设置上传进度回调
        OSSProgressCallback<PutObjectRequest> progressCallback = new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        };
        // The progress callback is empty, so callers get no progress updates, only the final
        // result.
        put.setProgressCallback(progressCallback);

        //第二步：发送异步请求上传数据
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callback != null) {
                    callback.ossCallback(true, result, "");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // The message is the client exception text followed directly by the server's raw
                // message, with no separator; when neither exception is present it stays "".
                String info;
                if (clientExcepion != null) {
                    //客户端异常，如网络异常等
                    info = clientExcepion.getMessage();
                } else {
                    info = "";
                }
                if (serviceException != null) {
                    //服务端异常
                    info += serviceException.getRawMessage();
                }
                // Failure always passes a null PutObjectResult, while success passes the result
                // with an empty info string.
                if (callback != null) {
                    callback.ossCallback(false, null, info);
                }
            }
        });

    }


    /**
     * 上传回调接口
     */
    public interface OssUploadCallback {
        /**
         * result is true with a PutObjectResult after an upload succeeds, false with null and an
         * error text after it fails.
         */
        void ossCallback(boolean result, PutObjectResult putObjectResult, String info);
    }

    /**
     * 本方法用于在访问的某 Object 无公共读权限时，获取访问该 Object 的签名 URL。
     *
     * @param bucketName
     * @param objectKey
     */
    public String getUrl(String bucketName, String objectKey) {
        String constrainedUrl = null;
        // 签名 URL 在约10年后过期
        Date date = new Date(new Date().getTime() + 315360000000L);

        try {
            // The SDK takes the lifetime in seconds from now, about 315,360,000 here; since it is
            // measured against a second clock reading, it can be a few milliseconds short.
            constrainedUrl = oss.presignConstrainedObjectURL(bucketName, objectKey, (date.getTime() - new Date().getTime()) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when presigning throws, so callers have to check before using the URL.
        return constrainedUrl;
    }
}
