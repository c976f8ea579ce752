package com.veldavio.qixing.teacher.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImageUtil {

    /**
     * Writes the bitmap as a JPEG into dir (made if missing); returns the file, or null when it
     * could not be written.
     */
    public static File saveBitMap(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("ImageUtil", "cannot create " + dir);
            return null;
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                Log.e("ImageUtil", "cannot encode " + file);
                return null;
            }
            return file;
        } catch (IOException e) {
            Log.e("ImageUtil", "cannot write " + file, e);
            return null;
        }
    }
}
