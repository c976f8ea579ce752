/*
 * Loads images into an ImageView through Glide with shared request options. General, file and GIF
 * loads use a placeholder, an error image and center crop. Circle loads use only a circle-crop
 * transform, with no placeholder. getOptionsNo gives the placeholder and error pair without
 * cropping, for callers that apply it themselves. Each call builds fresh options.
 */
package com.veldavio.qixing.teacher.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veldavio.qixing.teacher.R;

import java.io.File;

public class GlideUtils {

    /**
     * Center crop scales the image to fill the view and trims the overflow.
     */
    private static RequestOptions getOptions() {

        return new RequestOptions()
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_error)
                .centerCrop();
    }

    public static RequestOptions getOptionsNo() {

        return new RequestOptions()
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_error);
    }

    /**
     * The circle transform has no placeholder or error image, so the view stays as it is until the
     * load finishes.
     */
    private static RequestOptions getCircleOptions() {

        return RequestOptions.bitmapTransform(new CircleCrop());
    }

    /**
     * 加载图片
     */
    public static void setImageView(Context context, Object obj, ImageView iv) {
        // Glide.with ties the request to the context's lifecycle; obj may be any model Glide
        // accepts, such as a URL string, a Uri or a resource id.
        Glide.with(context)
                .load(obj)
                .apply(getOptions())
                .into(iv);
    }

    /**
     * 加载文件图片
     */
    public static void setImageView(Context context, File obj, ImageView iv) {
        // Chosen when the argument's static type is File; it applies the same options as the
        // Object overload.
        Glide.with(context)
                .load(obj)
                .apply(getOptions())
                .into(iv);
    }

    /**
     * gif 图片加载
     */
    public static void setGifImageView(Context context, int obj, ImageView iv) {
        // asGif decodes the resource id as an animated GIF; a non-GIF resource fails to load and
        // shows the error image.
        Glide.with(context)
                .asGif()
                .load(obj)
                .apply(getOptions())
                .into(iv);
    }

    /**
     * 加载圆图
     */
    public static void setCircleImageView(Context context, Object obj, ImageView iv) {
        Glide.with(context)
                .load(obj)
                .apply(getCircleOptions())
                .into(iv);
    }

}
