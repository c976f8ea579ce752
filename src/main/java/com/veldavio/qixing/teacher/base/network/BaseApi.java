/*
 * Builds Retrofit instances that return RxJava2 types and decode bodies either through Gson or as
 * raw strings. Each builder call also creates a fresh OkHttpClient with 15-second connect, read
 * and write timeouts and a logging interceptor, so nothing is cached between calls. getApi does
 * not use these builders; it returns the ApiService held by the shared RetrofitManager singleton,
 * whose client and settings are configured separately.
 */
package com.veldavio.qixing.teacher.base.network;

import com.veldavio.qixing.teacher.base.constant.ApiService;
import com.veldavio.qixing.teacher.base.network.filter.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求操作基类
 */
public class BaseApi {

    public final static String BASE_URL = "http://service.example/";
    public final static String BASE_V1 = "v1/";

    /**
     * Gson maps response bodies to the declared return types, and the call adapter lets service
     * methods return RxJava2 types.
     */
    public static Retrofit getRetrofitByGsonConverter(String base_url) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(base_url)
                .client(getOkHttpInstance())
                .build();
    }

    /**
     * 针对JSON字符串形式返回值时
     *
     * @param baseUrl
     * @return
     */
    public static Retrofit getRetrofitByStringConverter(String baseUrl) {
        // The scalars converter hands the body back as a String, leaving any JSON parsing to the
        // caller.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(baseUrl)
                .client(getOkHttpInstance())
                .build();
    }

    public static ApiService getApi() {
        // Goes through the RetrofitManager singleton, so the first call triggers its construction.
        return RetrofitManager.getRetrofitManager().getApiService();
    }

    /**
     * 获取OkHttpClient 实例
     *
     * @return
     */
    private static OkHttpClient getOkHttpInstance() {
        // A new client per call means separate connection pools and no disk cache here.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);

        builder.addInterceptor(new LogInterceptor());
        return builder.build();
    }

}
