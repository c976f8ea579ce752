/*
 * Extends View but only provides newBitmap, which stacks one bitmap above another on a white
 * canvas at the top bitmap's width.
 */
package com.veldavio.qixing.teacher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

/**
 * 将两张图片上下拼接成一张（宽度取上图，下图按比例缩放）
 */
public class JointBitmapView extends View {

    public JointBitmapView(Context context) {
        super(context);
    }

    public Bitmap newBitmap(Bitmap top, Bitmap bottom) {
        int width = top.getWidth();
        // Keeps the lower image's aspect ratio: a 200x100 bottom image under a 400-wide top
        // becomes 200 high. A bottom image of zero width gets no space.
        int bottomHeight = bottom.getWidth() == 0 ? 0 : bottom.getHeight() * width / bottom.getWidth();
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottomHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, null, new Rect(0, top.getHeight(), width, top.getHeight() + bottomHeight), null);
        return result;
    }
}
