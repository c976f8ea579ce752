/*
 * Records the running Application in a static field during onCreate, so code that has no Context
 * can reach it.
 */
package com.veldavio.qixing.teacher.base;

import android.app.Application;

/**
 * 应用基类：保存全局的 Application 实例，供工具类读取资源等
 */
public class BaseApplication extends Application {

    private static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static BaseApplication getApplication() {
        return application;
    }
}
