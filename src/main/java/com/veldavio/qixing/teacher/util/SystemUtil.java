/*
 * Reads a process name from Linux's /proc/<pid>/cmdline and returns null when the file can't be
 * read.
 */
package com.veldavio.qixing.teacher.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 获取进程名称
 *
 */
public class SystemUtil {

    public static String getProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline ends in NUL bytes rather than a newline, and trim() drops every character at
            // or below U+0020, including NUL, so "com.app\0" becomes "com.app".
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Runs on both the success and failure paths, so the reader is closed either way.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
