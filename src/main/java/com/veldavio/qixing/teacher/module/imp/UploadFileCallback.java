/*
 * Declares the callback that reports a batch file upload: a list of keys on success, or an error
 * text.
 */
package com.veldavio.qixing.teacher.module.imp;

import java.util.List;

public interface UploadFileCallback {
    void uploadSuccess(List<String> keys);

    void uploadFail(String error);
}
