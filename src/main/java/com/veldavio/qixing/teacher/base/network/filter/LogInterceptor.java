package com.veldavio.qixing.teacher.base.network.filter;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 请求拦截器
 *
 */

public class LogInterceptor implements Interceptor {

    /**
     * Fallback charset, used when the request body's content type declares none.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        StringBuffer httpRequestLog = new StringBuffer();

        //请求
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String body = null;
        if (requestBody != null) {
            // The body is serialized into an in-memory Buffer so that it can be read as text for
            // the log.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(UTF8) gives the charset declared in the content type, or UTF-8 when the
                // type names none.
                charset = contentType.charset(UTF8);
            }

            // Reading from a clone leaves the original buffer's bytes in place.
            body = buffer.clone().readString(charset);
            if (!TextUtils.isEmpty(body)) {
            }
        }
        // body is still null when the request has no body, so the log then shows "null" as the
        // parameters.
        httpRequestLog.append(" \n" + "请求方式：==> " + request.method())
                .append("\n" + "url：" + request.url())
                .append("\n" + "请求头：" + request.headers())
                .append("\n" + "请求参数: " + body);

        //响应
        Response response = chain.proceed(request);
        String url = request.url().toString();

        String resultString = "";

        // This runs only after chain.proceed has returned; if proceed throws, nothing is logged
        // and the exception propagates.
        httpRequestLog.append("\n" + "收到响应: code ==> " + response.code())
                .append("\n" + "Response: " + resultString);

        Log.e("网络请求", httpRequestLog.toString());

        return response;
    }

    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        // x is advanced inside the loop body, because an escape consumes two or six characters
        // rather than one.
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    // Each hex digit shifts the value left by four bits. For 0041, the value goes
                    // 0, 0, 4, then 4*16+1 = 65, which is 'A'. Any non-hex character raises
                    // IllegalArgumentException.
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    // Only t, r, n and f are translated; any other character after a backslash,
                    // such as a quote or a second backslash, is kept as itself.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }
}
