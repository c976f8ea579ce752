/*
 * Holds the app's save-folder path, a "qixing" directory at the external storage root.
 */
package com.veldavio.qixing.teacher.constant;

import android.os.Environment;

import java.io.File;

public interface FileConstant {
    String SAVE = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qixing";

}
