/*
 * Declares the callback that reports a batch upload as a key map on success, or an error text on
 * failure.
 */
package com.veldavio.qixing.teacher.module.imp;

import java.util.Map;

public interface UploadFileMapCallback {
    void uploadSuccessMap(Map<String, String> keyMaps);

    void uploadFail(String error);
}
