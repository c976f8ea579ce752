/*
 * Wraps the SharedPreferences file of a given name and mode; each getInstance call makes a new
 * wrapper rather than returning a shared one.
 */
package com.veldavio.qixing.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名取得 SharedPreferences
 */
public class SharedPreferencesManager {

    private final SharedPreferences preferences;

    private SharedPreferencesManager(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    public static SharedPreferencesManager getInstance(Context context, String name, int mode) {
        return new SharedPreferencesManager(context, name, mode);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }
}
