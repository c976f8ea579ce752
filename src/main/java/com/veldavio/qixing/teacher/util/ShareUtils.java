/*
 * Shares a web link or a bitmap to a third-party platform through the Umeng share SDK. Both public
 * entry points first request storage, location and phone-state permissions when the target is QQ,
 * then build a UMWeb or UMImage and start a ShareAction with a listener. A toast appears only
 * after a successful share to the platform whose enum name is "SINA"; other outcomes are logged or
 * ignored.
 */
package com.veldavio.qixing.teacher.util;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.StringUtils;
import com.veldavio.qixing.teacher.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 第三方分享类
 */
public class ShareUtils {

    /**
     * Shares url with title and content as text, and uses imgUrl as the thumbnail, or the bundled
     * share_logo drawable when imgUrl is empty.
     */
    public static void shareWeb(Activity activity,
                                String url,
                                String title,
                                String content,
                                String imgUrl,
                                int imgRes,
                                SHARE_MEDIA share_media) {

        if (share_media == SHARE_MEDIA.QQ) {
            // requestPermissions only shows the prompt and returns, so the share below goes ahead
            // without waiting for the user's answer.
            requestPermission(activity);
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题

        web.setDescription(content);//描述

        // StringUtils.isEmpty is true for null or zero length, so a whitespace-only imgUrl still
        // goes down the network-image branch.
        if (StringUtils.isEmpty(imgUrl)) {
            UMImage image = new UMImage(activity, R.drawable.share_logo);//本地图片
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);  //缩略图
        } else {
            UMImage thumb = new UMImage(activity, imgUrl);//网络图片
            thumb.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(thumb);  //缩略图
        }

        new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.e("第三方分享", "onResult");

                // Only a successful share whose platform enum name is exactly "SINA" shows the
                // toast; every other platform's success is only logged.
                if (platform.name().equals("SINA")) {
                    ToastUtil.showToast("分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        }).share();
    }

    /**
     * text is sent as the share text and text1 as the image description; the same bitmap also
     * serves as the thumbnail.
     */
    public static void shareImg(Activity activity,
                                Bitmap bitmap,
                                String text,
                                String text1,
                                SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.QQ) {
            requestPermission(activity);
        }

        UMImage image = new UMImage(activity, bitmap);//本地图片
        // thumb is the same object as image, not a scaled copy.
        UMImage thumb = image;
        image.setThumb(thumb);//缩略图
        image.setDescription(text1);//描述

        realShareImg(activity, image, text, text1, share_media);
    }

    private static void realShareImg(Activity activity, UMImage image, String text, String text1, SHARE_MEDIA share_media) {
        // This overload supplies a listener that logs each stage under the tag "第三方分享" and shows a
        // toast only for a successful share to the platform named "SINA".
        realShareImg(activity, image, text, text1, share_media, new UMShareListener() {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e("第三方分享", "onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.e("第三方分享", "onResult");

                if (platform.name().equals("SINA")) {
                    ToastUtil.showToast("分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Log.e("第三方分享", "onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Log.e("第三方分享", "onCancel");
            }
        });
    }

    private static void realShareImg(Activity activity,
                                     UMImage image,
                                     String text,
                                     String text1,
                                     SHARE_MEDIA share_media,
                                     UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(share_media)
                .withText(text)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Permissions are requested only on Android 6.0 (API 23) or later, since earlier versions
     * grant them at install; the answer comes back to the activity's onRequestPermissionsResult
     * with request code 123.
     */
    public static void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

            ActivityCompat.requestPermissions(activity, permissions, 123);
        }
    }
}
