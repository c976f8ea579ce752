/*
 * Gives each instance one OkHttpClient and one Retrofit, and creates the seven service proxies
 * from them during construction. The no-argument getRetrofitManager lazily builds a shared
 * singleton whose base URL comes from the api.url system property or a fallback. The URL overload
 * builds an independent instance on every call. The constructors must run in order: client first,
 * because the Retrofit builder reads the okHttpClient field, then Retrofit, then the services.
 * Every request passes headerInterceptor, which adds JSON content type, the app type and an
 * accessToken header read from Hawk.
 */
package com.veldavio.qixing.teacher.base.network;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.base.constant.ApiService;
import com.veldavio.qixing.teacher.base.constant.CommonService;
import com.veldavio.qixing.teacher.base.constant.FindService;
import com.veldavio.qixing.teacher.base.constant.HomeService;
import com.veldavio.qixing.teacher.base.constant.MessageService;
import com.veldavio.qixing.teacher.base.constant.SignService;
import com.veldavio.qixing.teacher.base.constant.UserService;
import com.veldavio.qixing.teacher.base.network.filter.LogInterceptor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 相关服务
 */
public class RetrofitManager {

    private static final String TAG = "RetrofitManager";

    private ApiService apiService;
    private SignService signService;
    private UserService userService;
    private MessageService messageService;
    private CommonService commonService;
    private HomeService homeService;
    private FindService findService;

    /**
     * volatile is required for double-checked locking, so another thread never sees a reference to
     * a partly constructed instance.
     */
    private static volatile RetrofitManager retrofitManager;

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    private RetrofitManager() {
        initOkHttpClient();
        // The api.url system property overrides the default base URL, and it is read only once,
        // when the singleton is created.
        initRetrofit(System.getProperty("api.url", "https://backend.example/"));
        initService();
    }

    /**
     * Requires retrofit to be set already; each getter below returns the proxy created here.
     */
    private void initService() {
        signService = retrofit.create(SignService.class);
        apiService = retrofit.create(ApiService.class);
        userService = retrofit.create(UserService.class);
        messageService = retrofit.create(MessageService.class);
        findService = retrofit.create(FindService.class);
        homeService = retrofit.create(HomeService.class);
        commonService = retrofit.create(CommonService.class);
    }

    private RetrofitManager(String url) {
        initOkHttpClient();
        initRetrofit(url);
        initService();
    }

    /**
     * 单例
     *
     * @return
     */
    public static RetrofitManager getRetrofitManager() {
        // 双重校验锁创建单例
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // constructing an instance.
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }

    /**
     * 按指定地址创建新实例
     *
     * @param url
     * @return
     */
    public static RetrofitManager getRetrofitManager(String url) {
        // The result is not stored in the singleton field, and each call builds a new client,
        // Retrofit and set of services.
        return new RetrofitManager(url);
    }

    /**
     * 初始化 Retrofit
     */
    private void initRetrofit(String apiUrl) {
        Retrofit.Builder builder = getRetrofitBuilder();
        retrofit = builder
                .baseUrl(apiUrl)
                .build();
    }

    /**
     * Must run after initOkHttpClient, since it passes the current okHttpClient field to the
     * builder.
     */
    private Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
    }

    /**
     * 初始化OkHTtpClient
     */
    private void initOkHttpClient() {
        if (okHttpClient == null) {
            // The disk cache holds 50 * 1024 * 1024 = 52,428,800 bytes under okhttp_cache on
            // external storage. headerInterceptor is an application interceptor, so it runs once
            // per call. LogInterceptor is a network interceptor, so it sees the headers added
            // upstream plus OkHttp's own, and it is skipped for responses served from cache.
            okHttpClient = new OkHttpClient.Builder()
                    .cache(new Cache(new File(Environment.getExternalStorageDirectory() + "/okhttp_cache/"), 50 * 1024 * 1024))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(headerInterceptor)
                    .addNetworkInterceptor(new LogInterceptor())
                    .build();
        }
    }

    // Request Header 统一设置content-type json格式传输
    private static final Interceptor headerInterceptor = new Interceptor() {
        // Runs before every request on this client and rebuilds the request with three added
        // headers.
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Hawk returns null when the key is absent, and TextUtils.isEmpty treats that as
            // empty.
            String accessToken = Hawk.get("accessToken");
            Request.Builder request = chain.request().newBuilder();// 头
            request.addHeader("Content-Type", "application/json");// 头
            request.addHeader("appType", "TEACHER");// 头
            if (TextUtils.isEmpty(accessToken)) {
                // Without a stored token, the fixed value "2" is sent as accessToken instead of
                // omitting the header.
                return chain.proceed(request.addHeader("accessToken", "2").build());
            } else {
                // Only the fact that a token was set is logged, not its value.
                Log.e(TAG, "head accessToken set");
                return chain.proceed(request.addHeader("accessToken", accessToken).build());
            }
        }
    };

    public ApiService getApiService() {
        return apiService;
    }

    public SignService getSignService() {
        return signService;
    }

    public UserService getUserService() {
        return userService;
    }

    public MessageService getMessageService() {
        return messageService;
    }

    public FindService getFindService() {
        return findService;
    }

    public HomeService getHomeService() {
        return homeService;
    }

    public CommonService getCommonService() {
        return commonService;
    }

    /**
     * 禁止Null输出
     *
     * @return ObjectMapper
     */
    private static ObjectMapper buildJackson() {
        // Configures Jackson to format dates as yyyy/MM/dd HH:mm:ss, to leave null fields and null
        // map values out of output, and to accept unescaped control characters inside JSON strings
        // when parsing.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setDateFormat(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));
        objectMapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
        return objectMapper;
    }

}
