/*
 * Opens the PictureSelector gallery for the media type given by mode, with camera, preview and
 * compression turned on, and passes the chosen LocalMedia items to the caller's listener.
 */
package com.veldavio.qixing.teacher.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.veldavio.qixing.teacher.widget.image.GlideEngine;

/**
 * 选择图片
 */
public class PictureSelectorUtils {
    private static final String TAG = "PictureSelector";

    /**
     * mode goes straight to openGallery, and maxSelectNum caps both the image count and the video
     * count.
     */
    public static void showPhone(Activity activity, int mode, int maxSelectNum, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        PictureSelector.create(activity)
                .openGallery(mode)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(2)//多选
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isCamera(true)// 是否显示拍照按钮
                .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .maxVideoSelectNum(maxSelectNum)
                .imageSpanCount(4)// 每行显示个数
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isPreviewImage(true) //是否可预览图片
                .isPreviewVideo(true) //是否可播放视频
                .isCompress(true)// 是否压缩
                .videoQuality(0)//视频录制质量 0 or 1
                .synOrAsy(true)//同步true或异步false 压缩 默认同步 (如果开启loader动画可能不会关闭)
                .isAndroidQTransform(true)
                .isWithVideoImage(true)
                .forResult(onResultCallbackListener);//结果回调
    }
}
