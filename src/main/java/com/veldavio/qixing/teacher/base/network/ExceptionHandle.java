/*
 * Turns a throwable into a user-facing message by testing its type against a fixed chain of
 * instanceof checks. HTTP errors are further split by status code. Anything unmatched gets a
 * generic fallback text. Only the throwable itself is tested, never its cause.
 */
package com.veldavio.qixing.teacher.base.network;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ExceptionHandle {


    private static final String CONNECT_EXCEPTION = "网络连接异常，稍后重试";
    private static final String SOCKET_TIMEOUT_EXCEPTION = "服务器响应超时，稍后重试";
    private static final String SSL_EXCEPTION = "证书验证失败";
    private static final String UNKNOWN_EXCEPTION = "域名解析失败";
    private static final String JSON_EXCEPTION = "解析错误";
    private static final String HTTP_EXCEPTION = "请求失败";
    private static final String HTTP_504_EXCEPTION = "网络异常，请检查您的网络状态";
    private static final String HTTP_404_EXCEPTION = "请求的地址不存在";
    private static final String TOTAL_EXCEPTION = "返回异常";

    public static String handleException(Throwable t) {
        String errorMsg;

        // instanceof also matches subclasses, so any subtype of these exceptions maps to the same
        // message.
        if (t instanceof SocketTimeoutException) {//请求超时
            errorMsg = SOCKET_TIMEOUT_EXCEPTION;

        } else if (t instanceof ConnectException) {//网络连接异常
            errorMsg = CONNECT_EXCEPTION;

        } else if (t instanceof HttpException) {//请求失败
            HttpException httpException = (HttpException) t;
            // For example, status 504 gives the network-check text, 404 gives the missing-address
            // text, and 500 falls through to the generic request-failed text.
            if (httpException.code() == 504) {
                errorMsg = HTTP_504_EXCEPTION;

            } else if (httpException.code() == 404) {
                errorMsg = HTTP_404_EXCEPTION;

            } else {

                errorMsg = HTTP_EXCEPTION;
            }

        } else if (t instanceof UnknownHostException) {//域名解析失败
            errorMsg = UNKNOWN_EXCEPTION;

        } else if (t instanceof JsonParseException) {//解析错误
            errorMsg = JSON_EXCEPTION;

        } else if (t instanceof SSLHandshakeException) {//证书验证失败
            errorMsg = SSL_EXCEPTION;

        } else {//返回异常
            // This branch is reached, for example, by a NullPointerException, or by a known
            // exception wrapped in another type.
            errorMsg = TOTAL_EXCEPTION;
        }
        return errorMsg;
    }
}
