/*
 * Logs each HTTP call that passes through this OkHttp interceptor: the method and URL, the request
 * body unless it is multipart, the response code, and the full response body as text. The Level
 * argument is not stored, so the output is the same for every instance.
 */
package com.pellania.medicine.http.interceptor;

import com.pellania.medicine.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 类描述：日志拦截器，输出请求地址、参数和返回结果
 */
public class HttpLoggerInterceptor implements Interceptor {

    private final static String TAG = "HttpLogger";

    public enum Level {
        /**
         * 输出请求地址、参数、返回状态和返回内容
         */
        BODY
    }

    public HttpLoggerInterceptor(Level level) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        RequestBody requestBody = request.body();
        // Multipart bodies are not logged. Any other body is written into a separate Buffer and
        // logged as UTF-8 text.
        if (requestBody != null && !(requestBody instanceof okhttp3.MultipartBody)) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + request.url());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // 读取后重建返回内容，调用方仍可再次读取
            MediaType contentType = responseBody.contentType();
            // string() reads the whole body into memory and closes it, so every response is fully
            // buffered before the caller sees it.
            String content = responseBody.string();
            Log.d(TAG, content);
            return response.newBuilder().body(ResponseBody.create(content, contentType)).build();
        }
        return response;
    }
}
