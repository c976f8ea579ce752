/*
 * Declares the callback that reports whether saving and uploading an image succeeded or failed.
 */
package com.veldavio.qixing.teacher.module.imp;

public interface SaveBitmapCallback {
    void uploadSuccess(String imgUrl, String localPath);

    void uploadFail(String error);
}
