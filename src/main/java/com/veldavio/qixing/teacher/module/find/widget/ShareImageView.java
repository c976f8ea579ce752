/*
 * Builds a view that inflates the share_view layout into itself and fills it with the bitmap and
 * title given to the constructor.
 */
package com.veldavio.qixing.teacher.module.find.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.veldavio.qixing.teacher.R;

public class ShareImageView extends RelativeLayout {
    private String mTitle ;
    private Bitmap mBitmap ;

    public ShareImageView(@NonNull Context context, Bitmap bitmap , String title) {
        super(context);
        // Both fields must be set before init runs, because init reads them.
        mBitmap = bitmap ;
        mTitle = title;
        init(context);
    }
    public void init(Context context) {
        // attachToRoot is true, so the inflated content is added to this layout and the returned v
        // is this view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.share_view, this, true);
        ImageView video_img=v.findViewById(R.id.video);
        TextView tv_title=v.findViewById(R.id.tv_title);
        // LayoutParams here resolves to RelativeLayout.LayoutParams through the superclass. The
        // width is the screen width in pixels and the height fills the parent.
        video_img.setLayoutParams(new LayoutParams(ScreenUtils.getScreenWidth(), LayoutParams.MATCH_PARENT));
        video_img.setImageBitmap(mBitmap);
        tv_title.setText(mTitle);
    }
}
