/*
 * Pairs a file name with its path. Both are set by the constructor and stay publicly writable.
 */
package com.veldavio.qixing.teacher.module.enity;

public class UploadFile {
    public String fileName;
    public String filePath;

    public UploadFile(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }
}
